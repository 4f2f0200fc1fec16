package com.weldanor.aptekarzdrugbase.utils;

import android.content.Context;

import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.utils.SentryUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * Różne przydatne metody
 * <p/>
 */
public class Util {




    /**
     * File name in app-specific external storage that extractBZIPFile writes to; each extraction
     * overwrites the previous file.
     */
    public static final String DESCRIPTIONS_DB_TEMP_NAME = "lxdb_widget_temp";

    public static String app = "widget";

    /**
     * Czyta dane z podanego strumienia
     *
     * @param in Strumień do czytania
     * @return Przeczytane dane
     * @throws IOException Błąd wejścia/wyjścia
     */
    public static byte[] read(final InputStream in) throws IOException {
        final byte[] buffer = new byte[4096];
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // With a non-empty buffer, read returns at least 1 or -1, so the loop ends only at end of
        // stream. An empty stream gives an empty array. The stream is left open for the caller to
        // close.
        int len;
        while ((len = in.read(buffer)) > 0) {
            baos.write(buffer, 0, len);
        }
        return baos.toByteArray();
    }

    /**
     * Tworzy String z podanej tablicy byte
     *
     * @param bytes Tablica z zawartością
     * @return Tworzony String
     */
    public static String mkString(final Context context, byte[] bytes) {
        // Null or zero-length input returns "" without decoding. Any failure is reported to Sentry
        // and also yields "", so callers never get null.
        try {
            if (bytes != null && bytes.length != 0) {
                return new String(bytes, StandardCharsets.UTF_8);
            }
            return "";
        } catch (Exception t) {
            SentryUtils.logSentryDefaultError(context, t, "błąd Stringa", "Błąd przekształcania byte[] w stringa");
        }
        return "";
    }


    /**
     *
     * @param context
     * @return true jeśli jesteśmy online, false jeśli nie
     * Method replaced with: com.weldanor.utils.Utils.isNetworkAvailable(context)
     */
    @Deprecated
    public static boolean isNetworkAvailable(final Context context) {
        return com.weldanor.utils.Utils.isNetworkAvailable(context);
    }


    /**
     * Add or drop one drug from the favorites database. According to the current state of the database, drugs are
     * added or removed but only if the parameter (add) is true. Depending on whether the specified drug was in the database,
     * adding will happen. If this happens then true, if not then false.
     * If add parameter is false, then drugs will not be added or dropped, and method will return current state (is drug is in db - true,
     * if not - false)
     *
     * @param context Context of application or activity
     * @param id      ID of the drug form the database
     * @return true if is best (db contains entry added now or earlier), false if drug is not in database
     */
    public static boolean toggleBest(final Context context, final int id, final boolean add) {
        // With add true the stored state flips and the new state is returned. With add false
        // nothing is written and the current state is returned.
        boolean isBest = InternalDBHelper.getInstance(context).checkIfIsFav(id);
        if (add) {
            if (isBest) {
                InternalDBHelper.getInstance(context).removeFav(id);
                return false;
            } else {
                long ret = InternalDBHelper.getInstance(context).putFav(id);
                // A putFav result of -1 counts as a failed insert, so the drug is reported as not
                // a favourite.
                return ret == -1 ? false : true;
            }
        } else {
            return isBest;
        }
    }

    /**
     * Add or drop one drug from the pinned database. According to the current state of the database, drugs are
     * added or removed but only if the parameter (add) is true. Depending on whether the specified drug was in the database,
     * adding will happen. If this happens then true, if not then false.
     * If add parameter is false, then drugs will not be added or dropped, and method will return current state (is drug is in db - true,
     * if not - false)
     *
     * @param context Context of application or activity
     * @param id      ID of the drug form the database
     * @return true if is pinned (db contains entry added now or earlier), false if drug is not in database
     */
    public static boolean togglePinned(final Context context, final int id, final boolean add) {
        boolean isPinned = InternalDBHelper.getInstance(context).checkIfIsPinned(id);
        if (add) {
            if (isPinned) {
                InternalDBHelper.getInstance(context).removePinned(id);
                return false;
            } else {
                long ret = InternalDBHelper.getInstance(context).putPinned(id);
                // Same contract as putFav: -1 means the insert failed.
                return ret == -1 ? false : true;
            }
        } else {
            return isPinned;
        }
    }

    /**
     * Extracts the file form the BZIP format
     *
     * @param context  Context of activity
     * @param inFile   Input file
     * @param  listener On progress listener (in percent)
     * @throws IOException Thrown when an I/O error occurs
     */
    public static void extractBZIPFile(final Context context, InputStream inFile, OnProgressListener<Integer> listener)
            throws IOException {
        final File baseDir = context.getExternalFilesDir(null);
        final File tmpDescFile = new File(baseDir, DESCRIPTIONS_DB_TEMP_NAME);
        // Expected uncompressed size in bytes. Progress is measured against it, not against the
        // compressed input. Example: after 27,437,056 bytes the listener gets 50. The value is not
        // clamped, so a larger output reports more than 100.
        final double descriptionsDBSizeBytes = 5.4874112E07;
        double percentProgress = 0;
        // Both streams are closed on every path, a failed read or write included. Closing bzIn
        // also closes inFile.
        try (InputStream bzIn = new BZip2CompressorInputStream(inFile);
             FileOutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(tmpDescFile), tmpDescFile)) {
            byte[] buffer = new byte[4096];

            int n = 0;
            while ((n = bzIn.read(buffer)) > 0) {
                percentProgress += n;
                // Called once per chunk read, so the same percent can repeat. listener must not be
                // null.
                listener.setProgress((int)((100 * percentProgress) / descriptionsDBSizeBytes));
                out.write(buffer, 0, n);
            }
        }
    }


}
