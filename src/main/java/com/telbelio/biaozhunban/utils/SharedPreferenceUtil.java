/*
 * Wraps one private preferences file named config. The save and the read each pick the typed
 * accessor from the runtime type of the value or the default.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储: one preferences file for the logged-in user and the app's settings. The stored type
 * follows the value (saveData) or the default (getData): Integer, Boolean or String.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "config";

    /**
     * Opened on each call; MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, such as Long or Float, is stored as its toString text and must be
            // read back with a String default. A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes in the background and reports no failure, but a getData right after it
        // already sees the new value.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            // Reading a key saved with another type throws ClassCastException, e.g. getData(ctx,
            // "id", 0) on a value saved as the string "5".
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A null default reads the key as a string, with null when it is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void removeOutKey(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
