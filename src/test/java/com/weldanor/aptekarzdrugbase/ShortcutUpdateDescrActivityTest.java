/*
 * Checks ShortcutUpdateDescrActivity as the launcher's static shortcut starts it, using the intent
 * read from the shortcuts XML resource. With a network, the download writes a non-empty
 * descriptions file and shows a result dialog whose OK finishes the activity. Without one, the
 * activity shows a toast. A download task pointed at a port with no server then ends in the error
 * dialog, whose OK also finishes it.
 */
package com.weldanor.aptekarzdrugbase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;

import com.weldanor.aptekarzdrugbase.utils.DescrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

/**
 * The launcher's static shortcut downloads the descriptions at once; the result's OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutUpdateDescrActivityTest {

    /**
     * The android: attributes of the shortcut XML are looked up in this namespace.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The shortcut's intent, as the launcher builds it from xml/shortcuts. */
    private static Intent shortcutIntent() throws Exception {
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts);
        // The empty loop advances the parser to the first start tag named intent.
        while (xml.next() != XmlResourceParser.START_TAG || !"intent".equals(xml.getName())) {
        }
        // The action and an explicit component are taken from the tag's action, targetPackage and
        // targetClass attributes, as a launcher would.
        return new Intent(xml.getAttributeValue(ANDROID, "action")).setClassName(
                xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass"));
    }

    private static ShortcutUpdateDescrActivity start() throws Exception {
        Intent intent = shortcutIntent();
        // Fails if the shortcut XML names another activity.
        assertEquals(ShortcutUpdateDescrActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShortcutUpdateDescrActivity.class, intent).setup().get();
    }

    /** Checks the result dialog's message and taps its OK. */
    private static void answer(int message) {
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(result).getMessage());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK click posted, so the finish it causes is visible to the next
        // assert.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void downloadsAtOnceAndOkCloses() throws Exception {
        ShortcutUpdateDescrActivity activity = start();
        TestApp.settle();
        assertTrue(new File(activity.getExternalFilesDir(null), DescrUtil.DATABASE_NAME).length() > 0);
        assertFalse(activity.isFinishing());
        answer(R.string.captionsActual);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkAToastAndAnUnreachableServerEndsInTheErrorDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity is expected to show the no-internet toast rather
        // than download.
        shadowOf(manager).setActiveNetworkInfo(null);
        ShortcutUpdateDescrActivity activity = start();
        assertEquals(activity.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());

        int port;
        // Port 0 makes the system pick a free port, which the try closes again. The download aimed
        // at it then has no server to reach.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        new GetDescrAsyncTask(new DescrUtil(activity), activity).execute("https://localhost:" + port + "/x.bz2");
        TestApp.settle();
        answer(R.string.captionsDownloadError);
        assertTrue(activity.isFinishing());
    }
}
