/*
 * Checks the descriptions file helpers on the app's external files directory under Robolectric.
 * Util.extractBZIPFile unpacks a bzip2 stream into the temp file and reports percentages to a
 * callback. DescrUtil.onResult then either renames that temp file to the database name or deletes
 * it.
 */
package com.weldanor.aptekarzdrugbase.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded descriptions file: unpacked into the temp file with progress, then put in place
 * or dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DescriptionsFileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final File dir = context.getExternalFilesDir(null);

    @Test
    public void extractReportsPercentOfTheExpectedSize() throws Exception {
        // 1/32 of the expected 54,874,112 bytes: 3.125%
        byte[] data = new byte[1714816];
        for (int i = 0; i < data.length; i++) {
            // Filling with i % 251 gives bytes that vary along the whole array, so a wrongly
            // placed chunk would fail the byte comparison.
            data[i] = (byte) (i % 251);
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (BZip2CompressorOutputStream out = new BZip2CompressorOutputStream(packed)) {
            out.write(data);
        }
        List<Integer> progress = new ArrayList<>();
        // progress::add collects every percentage the extraction reports, in order.
        Util.extractBZIPFile(context, new ByteArrayInputStream(packed.toByteArray()), progress::add);

        // Progress starts at 0, ends at 3 and never goes down in between.
        assertEquals(0, (int) progress.get(0));
        assertEquals(3, (int) progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
        // The unpacked bytes must land unchanged in the temp file, not in the final database file.
        assertArrayEquals(data, Files.readAllBytes(new File(dir, Util.DESCRIPTIONS_DB_TEMP_NAME).toPath()));
    }

    @Test
    public void onResultRenamesTheTempFileOrDeletesIt() throws Exception {
        File temp = new File(dir, Util.DESCRIPTIONS_DB_TEMP_NAME);
        File file = new File(dir, DescrUtil.DATABASE_NAME);
        Files.write(temp.toPath(), new byte[]{1});
        // A true result moves the temp file's contents into the database file.
        new DescrUtil(context).onResult(true);
        assertFalse(temp.exists());
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));

        Files.write(temp.toPath(), new byte[]{2});
        // A false result deletes the temp file and leaves the earlier database file, still holding
        // 1, untouched.
        new DescrUtil(context).onResult(false);
        assertFalse(temp.exists());
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));
    }
}
