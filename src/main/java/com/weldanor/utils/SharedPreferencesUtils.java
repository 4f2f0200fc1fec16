/*
 * Reads and writes single string or boolean values of the default shared preferences; the getters
 * return the given default when the key is absent.
 */
package com.weldanor.utils;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Reads and writes single values of the default shared preferences.
 */
public class SharedPreferencesUtils {

    public static String getPreferencesStringValue(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPreferencesStringValue(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPreferencesBooleanValue(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPreferencesBooleanValue(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
