package com.zaldeto.arccustomerapp.view.dashboard.profile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen this part of the app opens; its content lies outside it.
 */
public class NotificationsActivity extends AppCompatActivity {
}
