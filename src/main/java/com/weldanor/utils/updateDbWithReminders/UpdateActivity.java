/*
 * Stores in shared preferences whether updates use a test database, and that database's name. The
 * two keys are written together and read separately.
 */
package com.weldanor.utils.updateDbWithReminders;

import android.content.Context;

import com.weldanor.utils.SharedPreferencesUtils;

/**
 * Keeps whether updates are taken from the server's test database, and its name.
 */
public class UpdateActivity {

    private static final String TEST_DB = "UPDATE_TEST_DB";
    private static final String TEST_DB_NAME = "UPDATE_TEST_DB_NAME";

    /**
     * Each call overwrites both values.
     */
    public static void setDbTestDb(Context context, boolean testDb, String name) {
        SharedPreferencesUtils.setPreferencesBooleanValue(context, TEST_DB, testDb);
        SharedPreferencesUtils.setPreferencesStringValue(context, TEST_DB_NAME, name);
    }

    public static boolean isDbTestDb(Context context) {
        return SharedPreferencesUtils.getPreferencesBooleanValue(context, TEST_DB, false);
    }

    public static String getDbTestDbName(Context context) {
        // Returns an empty string when no name was ever stored.
        return SharedPreferencesUtils.getPreferencesStringValue(context, TEST_DB_NAME, "");
    }
}
