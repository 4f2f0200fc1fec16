package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.weldanor.utils.R;
import com.weldanor.utils.SentryUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The embedded drug database: one file named by the db_name string. When the file is missing and
 * has_db is true it is created from the SQL asset the app ships. A closed connection (callers may
 * close what they are handed) is opened again on the next getDb.
 */
public class DataBase {

    private static final String TAG = "DATABASE";
    private static final String ASSET_SUFFIX = ".sql";

    private static DataBase instance = null;

    private final Context context;
    private final String name;
    private SQLiteDatabase db;

    private DataBase(Context context) {
        this.context = context.getApplicationContext();
        this.name = this.context.getString(R.string.db_name);
    }

    public static synchronized DataBase getInstance(Context context) {
        if (instance == null) {
            instance = new DataBase(context);
        }
        return instance;
    }

    /**
     * True when the database answers a query.
     */
    public static boolean isOpen(Context context, DataBase dataBase) {
        SQLiteDatabase database = dataBase == null ? null : dataBase.getDb();
        if (database == null) {
            return false;
        }
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM sqlite_master", null)) {
            return cursor.moveToFirst();
        } catch (RuntimeException e) {
            Log.w(TAG, "database can't be read", e);
            return false;
        }
    }

    /**
     * The open database, or null when the file can't be opened.
     */
    public synchronized SQLiteDatabase getDb() {
        if (db != null && db.isOpen()) {
            return db;
        }
        File file = context.getDatabasePath(name);
        try {
            if (!file.exists() && context.getResources().getBoolean(R.bool.has_db)) {
                create(file);
            }
            // No error handler deletes a damaged file here: isOpen reports it and the caller
            // rebuilds it.
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE,
                    dbObj -> Log.e(TAG, "damaged database " + dbObj.getPath()));
        } catch (RuntimeException | IOException e) {
            SentryUtils.logSentryDefaultError(context, e, "błąd otwierania bazy", file.getPath());
            db = null;
        }
        return db;
    }

    /**
     * Drops the file and creates it again from the shipped data.
     */
    public synchronized void rebuild() {
        if (db != null) {
            db.close();
            db = null;
        }
        SQLiteDatabase.deleteDatabase(context.getDatabasePath(name));
        getDb();
    }

    private void create(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        SQLiteDatabase.deleteDatabase(temp);
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(temp, null);
        database.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(name + ASSET_SUFFIX), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (statement.length() == 0 && (line.trim().isEmpty() || line.startsWith("--"))) {
                    continue;
                }
                statement.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    database.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("can't move " + temp + " to " + file);
        }
    }
}
