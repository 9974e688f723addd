/*
 * Wraps one private SharedPreferences file in a singleton. init() must run before any
 * getInstance() call, because getInstance() returns null until then.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in member's stored values.
 */
public class AppPreferences {

    public static final String USER_ID = "userId";
    public static final String CUSTOMER_USER_ID = "customerUserId";

    private static AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so the singleton keeps no activity alive; calling init
        // again replaces the instance.
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
