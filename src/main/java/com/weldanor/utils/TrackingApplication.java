/*
 * Writes each analytics event or screen view as an info line under the TRACKING tag; nothing else
 * is recorded.
 */
package com.weldanor.utils;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the analytics service (not rebuilt here): every event and screen is only logged.
 */
public class TrackingApplication {

    private static final String TAG = "TRACKING";

    public static void trackerEvent(String category, String action) {
        Log.i(TAG, String.format("event %s / %s", category, action));
    }

    public static void trackerEvent(String category, String action, String label) {
        Log.i(TAG, String.format("event %s / %s / %s", category, action, label));
    }

    public static void trackerEvent(String category, String action, String label, long value) {
        // Uses the Polish locale from Utils to format the numeric value, independent of the device
        // locale.
        Log.i(TAG, String.format(Utils.PL, "event %s / %s / %s / %d", category, action, label, value));
    }

    public static void trackScreen(Activity activity, Fragment fragment, String name) {
        // Logs the fragment's simple class name next to the given screen name.
        Log.i(TAG, String.format("screen %s (%s)", name, fragment.getClass().getSimpleName()));
    }
}
