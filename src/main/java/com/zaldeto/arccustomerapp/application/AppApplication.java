/*
 * Runs before any screen and sets up the singletons the screens rely on. Its public static fields
 * are shared across the whole process and go back to these defaults whenever the process restarts.
 */
package com.zaldeto.arccustomerapp.application;

import android.app.Application;

import com.ydl.fitnessseason.R;

import java.util.Date;

import app.util.ApiKeyStore;
import app.util.AppPreferences;

/**
 * Holds the app-wide flags and check-in state the screens read, and sets up preferences and the
 * API key at start.
 */
public class AppApplication extends Application {

    public static boolean isNewDesign = true;
    public static boolean isDarkTheme = false;
    public static boolean secureMode = false;
    public static boolean calorieGoalOnly = false;
    public static boolean resetApiKeyOnLogout = true;

    public static String trainerId = "";
    public static String checkInId = "";
    public static boolean isCheckedIn = false;
    /**
     * checkInDate starts as null, unlike the other check-in fields, which start with values.
     */
    public static Date checkInDate;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first: AppPreferences.getInstance() returns null until init runs, and
        // requests read the stored user id from it.
        AppPreferences.init(this);
        // The key comes from a string resource and is set before any screen is created, so
        // requests made by screens carry it rather than the initial empty key.
        ApiKeyStore.getInstance().setKey(getString(R.string.YDL_API_KEY));
    }
}
