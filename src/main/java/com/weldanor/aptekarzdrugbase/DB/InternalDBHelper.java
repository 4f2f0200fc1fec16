/*
 * Keeps two sets of group ids, favourites and pinned, in two one-column SQLite tables of the same
 * shape. Each public get, check, put and remove method passes its table name to one shared private
 * helper. A single process-wide instance is built on the application context, so every caller
 * shares one open helper. Reads return a comma-joined string rather than a list, and writes go
 * straight to the database.
 */
package com.weldanor.aptekarzdrugbase.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's own small database: the gids of favourite groups and of groups pinned as launcher
 * shortcuts.
 */
public class InternalDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "internal.db";
    private static final int DATABASE_VERSION = 1;
    private static final String FAVS = "favs";
    private static final String PINNED = "pinned";
    private static final String GID = "gid";

    /**
     * Created lazily under the class lock in getInstance, then reused for the rest of the process.
     */
    private static InternalDBHelper instance = null;

    private InternalDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized InternalDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to the activity that
            // first asked for it.
            instance = new InternalDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // gid is the primary key, so a set never holds a group twice; inserting an existing gid
        // makes insert return -1.
        db.execSQL("CREATE TABLE " + FAVS + " (" + GID + " INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + PINNED + " (" + GID + " INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Favourite gids joined with ",", or "" when there are none.
     */
    public String getFavs() {
        return getGids(FAVS);
    }

    public boolean checkIfIsFav(int gid) {
        return contains(FAVS, gid);
    }

    /**
     * The row id of the insert, -1 when it failed.
     */
    public long putFav(int gid) {
        return put(FAVS, gid);
    }

    public void removeFav(int gid) {
        remove(FAVS, gid);
    }

    /**
     * Pinned gids joined with ",", or "" when there are none.
     */
    public String getPinned() {
        return getGids(PINNED);
    }

    public boolean checkIfIsPinned(int gid) {
        return contains(PINNED, gid);
    }

    public long putPinned(int gid) {
        return put(PINNED, gid);
    }

    public void removePinned(int gid) {
        remove(PINNED, gid);
    }

    private String getGids(String table) {
        StringBuilder gids = new StringBuilder();
        // Sorted by gid ascending, so stored rows 17 and 3 come out as "3,17"; an empty table
        // yields "".
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{GID}, null, null, null, null, GID)) {
            while (cursor.moveToNext()) {
                if (gids.length() > 0) {
                    gids.append(',');
                }
                gids.append(cursor.getInt(0));
            }
        }
        return gids.toString();
    }

    private boolean contains(String table, int gid) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{GID}, GID + " = ?",
                new String[]{String.valueOf(gid)}, null, null, null)) {
            // A gid is present exactly when the filtered query yields at least one row.
            return cursor.moveToFirst();
        }
    }

    private long put(String table, int gid) {
        ContentValues values = new ContentValues();
        values.put(GID, gid);
        // SQLiteDatabase.insert reports a failure, such as a duplicate gid, as -1 instead of
        // throwing.
        return getWritableDatabase().insert(table, null, values);
    }

    private void remove(String table, int gid) {
        // Deleting a gid that is not stored changes nothing and raises no error.
        getWritableDatabase().delete(table, GID + " = ?", new String[]{String.valueOf(gid)});
    }
}
