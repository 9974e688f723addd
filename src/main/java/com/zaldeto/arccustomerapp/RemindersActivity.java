package com.zaldeto.arccustomerapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen this part of the app opens; its content lies outside it.
 */
public class RemindersActivity extends AppCompatActivity {
}
