package com.zaldeto.arccustomerapp.view.starter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen this part of the app opens; its content lies outside it.
 */
public class FCListingActivity extends AppCompatActivity {
}
