package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.db.model.Banner;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Queries of the embedded database that every app shares.
 */
public class DB {

    private static final String SELECT_SPECIAL_GIDS = "SELECT gid FROM promoted";
    private static final String SELECT_BANNER = "SELECT gid, ourl, text FROM banner ORDER BY id LIMIT 1";

    protected DataBase db;

    public DB(Context context) {
        db = DataBase.getInstance(context);
    }

    public DataBase getDb() {
        return db;
    }

    /**
     * The caller closes the cursor.
     */
    public Cursor execute(Context context, String sql) {
        return db.getDb().rawQuery(sql, null);
    }

    /**
     * The first column of the first row, or null when there is none or the query fails.
     */
    public String executeForString(Context context, String sql) {
        try (Cursor cursor = execute(context, sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SQLException | NullPointerException e) {
            SentryUtils.logSentryDefaultError(context, e, "błąd zapytania", sql);
            return null;
        }
    }

    /**
     * Gids of the promoted groups; none when the database can't be read.
     */
    public Collection<Integer> getSpecialGids(Context context) {
        Collection<Integer> gids = new ArrayList<>();
        try (Cursor cursor = execute(context, SELECT_SPECIAL_GIDS)) {
            while (cursor.moveToNext()) {
                gids.add(cursor.getInt(0));
            }
        } catch (SQLException | NullPointerException e) {
            Log.w("DB", "no promoted groups", e);
        }
        return gids;
    }

    /**
     * The banner of the database, or null when it has none.
     */
    public Banner getSmallAdvert(Context context) {
        try (Cursor cursor = execute(context, SELECT_BANNER)) {
            if (cursor.moveToFirst()) {
                int gid = cursor.isNull(0) ? -1 : cursor.getInt(0);
                return new Banner(gid, cursor.getString(1), cursor.getString(2));
            }
        } catch (SQLException | NullPointerException e) {
            Log.w("DB", "no banner", e);
        }
        return null;
    }
}
