/*
 * Supplies drug description text for a group id, from the main database when it has a description,
 * otherwise from a widget database file in the app's external files folder, or over HTTPS.
 * getDescr first refreshes the static storage flags and path through setAvailability, then passes
 * whichever SQLiteDatabase it chose to getDescrFromDevice, which formats the rows of table z. As
 * an HttpFileProc, an instance finishes a widget database download by renaming or deleting the
 * temporary file, and the renamed file is the one getDescr later opens.
 */
package com.weldanor.aptekarzdrugbase.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.SqlUtils;
import com.weldanor.utils.db.UpdateUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class DescrUtil implements HttpFileProc {

    // pliki bd widgetu
    public static final String DATABASE_NAME = "lxdb_widget";
    private static final String DESCRIPTIONS_DB_NAME = "lxdb_widget";
    /**
     * Set by setAvailability only while storage is mounted; it points at lxdb_widget inside
     * getExternalFilesDir(null), the same name onResult renames the download to.
     */
    public static String databaseFilePath;
    /* Checks if external storage is available for read and write */
    private static boolean mExternalStorageAvailable = false;
    /**
     * These flags are static and set only in setAvailability. A mounted card with too little space
     * is readable but not writeable.
     */
    private static boolean mExternalStorageWriteable = false;
    public static String storageDirectory;
    private Context context;

    public DescrUtil(Context context) {
        this.context = context;
    }

    private static void setAvailability(final Context context) {
        //sprawdzenie dostępności karty
        String state = Environment.getExternalStorageState();

        Log.i("DESCRIPTIONS_INFO STATE", state);

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read the media, and write it when there is room for the widget file
            mExternalStorageAvailable = true;
            // A mounted card counts as writeable only when isEnoughSpace finds room for the widget
            // file.
            mExternalStorageWriteable = isEnoughSpace(context);
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
            return;
        }

        // Only reached for mounted or read-only media, because every other state returns above.
        File file = context.getExternalFilesDir(null);
        storageDirectory = file.toString();
        databaseFilePath = storageDirectory + File.separator + DATABASE_NAME;
    }

    private static boolean isEnoughSpace(final Context context) {

        File file = context.getExternalFilesDir(null);

        StatFs statFs = new StatFs(file.getPath());

        long fileMBytes = 1048576;

        // Free bytes are turned into MB by dividing by 1048576; for example 100000 free blocks of
        // 4096 bytes is about 390.6 MB.
        double availableSpace = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / (double) fileMBytes;
        Log.i("STORAGE_INFO", String.format("There is %s MB available", availableSpace));

        double widgetDbFileSize = 47D;
        // The file is taken as 47 MB with 6 MB of margin, so more than 53 MB must be free; exactly
        // 53 gives false.
        return availableSpace > (widgetDbFileSize + 6);
    }

    public static String getDescr(final Context context, final int groupId) {

        Log.i("DESCRIPTIONS_INFO", String.format("getDescr(%d)", groupId));
        setAvailability(context);

        DB db = DB.getInstance(context);
        // The main database wins when it holds a description for the group; the widget file is
        // only tried otherwise.
        if (db != null && db.hasDrugDescription(context, groupId)) {
            SQLiteDatabase database = DB.getInstance(context).getDb().getDb();
            if (database != null)
                return getDescrFromDevice(context, groupId, database);
        }

        // Without readable storage databaseFilePath may not be current, so the method returns an
        // empty string instead.
        if (!mExternalStorageAvailable)
            return "";

        File dbFile = new File(databaseFilePath);
        if (dbFile.exists()) {
            // The widget database is opened here and closed here; the main one stays open.
            try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFilePath, null)) {
                return getDescrFromDevice(context, groupId, database);
            }
        }
        return "";
    }

    private static String getDescrFromDevice(final Context context, final int groupId, final SQLiteDatabase database) {
        setAvailability(context);

        // groupId is an int, so joining it into the SQL gives a plain number; rows are returned in
        // ix order.
        String sql = "SELECT caption, value, ix FROM z WHERE gid=" + groupId + " ORDER BY ix";

        StringBuilder sb = new StringBuilder();

        if (SqlUtils.isTableExists(database, "z")) {
            try (Cursor cursor = database.rawQuery(sql, null);) {
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and an empty string is returned.
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    // Each row becomes one line "#z#0#" + caption + "#" + value + "#x#"; a caption
                    // A with value B gives "#z#0#A#B#x#".
                    sb.append("#z#0#").append(cursor.getString(0)).append("#").append(cursor.getString(1)).append("#x#\n");
                    cursor.moveToNext();
                }
            }
        } else {
            // null, unlike the empty string for a group with no rows, means the z table is
            // missing, and getDescr passes it on to its caller.
            return null;
        }

        return sb.toString();
    }

    /**
     * Returns the trimmed response body on HTTP 200, and an empty string with no network, on any
     * other status or after an IOException, which is logged and sent through SentryUtils with the
     * group id and URL.
     */
    public static String getDescrFromInternet(final Context context, final int groupId) {

        HttpsURLConnection connection = null;

        String urlStr = UpdateUtils.Application.getDescrFromInternetUrl(context, groupId);
        Log.d("DRUG_DESCR", urlStr);

        try {

            URL url = null;
            StringBuilder jsonResults = new StringBuilder();

            if (com.weldanor.utils.Utils.isNetworkAvailable(context)) {

                try {
                    url = new URL(urlStr);
                    connection = (HttpsURLConnection) url.openConnection();
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestMethod("GET");
                    connection.connect();

                    StringBuilder sb = new StringBuilder();

                    int HttpResult = connection.getResponseCode();

                    if (HttpResult == HttpsURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(
                                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));

                        String line = null;
                        while ((line = br.readLine()) != null) {
                            // Line breaks dropped by readLine are put back as "\n"; the trailing
                            // one is removed by trim.
                            sb.append(line + "\n");
                        }
                        br.close();
                        return jsonResults.append(sb.toString()).toString().trim();
                    }
                } catch (IOException e) {
                    Log.e("DescrError", e.getMessage(), e);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("gid", String.valueOf(groupId));
                    map.put("url", urlStr);
                    SentryUtils.logSentryHttpError(context, e, "Pobieranie opisów", "Błąd pobierania opisów leków z internetu.", map);
                }
            }
            return "";
        } finally {

            // The finally block disconnects on every path, including the early return of the body.
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    public void onResult(boolean result) {
        // The download is expected in lxdb_widget_temp; success renames it to lxdb_widget, the
        // file getDescr opens, and failure deletes it.
        final File file = new File(context.getExternalFilesDir(null), "lxdb_widget_temp");
        Log.i("FILE_DESCR_INFO", file.exists() + "");

        if (result) {
            Log.d("RENAME_SUCCESS", String.valueOf(file.renameTo(new File(context.getExternalFilesDir(null), "lxdb_widget"))));
        } else {
            Log.d("DELETE_SUCCESS", String.valueOf(file.delete()));
        }
    }
}
