/*
 * Inspects the embedded database's schema: whether a table exists and whether it has a given
 * column.
 */
package com.weldanor.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldanor.utils.db.embeded.DataBase;

public class SqlUtils {

    public static boolean isColumnExist(DataBase dataBase, String table, String column) {
        SQLiteDatabase database = dataBase.getDb();
        if (database == null || !isTableExists(database, table)) {
            return false;
        }
        // LIMIT 0 returns no rows, but the cursor still lists the column names; getColumnIndex
        // gives -1 for a missing one.
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return cursor.getColumnIndex(column) != -1;
        }
    }

    public static boolean isTableExists(SQLiteDatabase database, String table) {
        try (Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
