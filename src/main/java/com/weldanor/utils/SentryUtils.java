/*
 * Both methods write the error to logcat first, then report it to Sentry inside withScope. The
 * title, message and extras therefore attach only to this one captured exception.
 */
package com.weldanor.utils;

import android.content.Context;
import android.util.Log;

import io.sentry.Sentry;

import java.util.Map;

/**
 * Logs an error and reports it to Sentry. No DSN is set here, so Sentry stays off and only the
 * log remains.
 */
public class SentryUtils {

    private static final String TAG = "SENTRY";

    public static void logSentryDefaultError(Context context, Throwable throwable, String title, String message) {
        Log.e(TAG, title + ": " + message, throwable);
        Sentry.withScope(scope -> {
            // String.valueOf stores a null title or message as "null" instead of failing.
            scope.setExtra("title", String.valueOf(title));
            scope.setExtra("message", String.valueOf(message));
            Sentry.captureException(throwable);
        });
    }

    public static void logSentryHttpError(Context context, Throwable throwable, String title, String message,
                                          Map<String, String> extras) {
        // The extras map's entries appear in the logcat line too.
        Log.e(TAG, title + ": " + message + " " + extras, throwable);
        Sentry.withScope(scope -> {
            scope.setExtra("title", String.valueOf(title));
            scope.setExtra("message", String.valueOf(message));
            // Each extra becomes its own scope entry under its map key.
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                scope.setExtra(extra.getKey(), String.valueOf(extra.getValue()));
            }
            Sentry.captureException(throwable);
        });
    }
}
