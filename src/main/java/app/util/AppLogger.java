/*
 * Writes each message at error level under one fixed tag. String.valueOf turns a null message into
 * the text "null".
 */
package app.util;

import android.util.Log;

public class AppLogger {

    public static void log(String message) {
        Log.e("AppLogger", String.valueOf(message));
    }
}
