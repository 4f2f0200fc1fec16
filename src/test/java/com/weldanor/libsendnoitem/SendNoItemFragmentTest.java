/*
 * Drives the running app to the missing-drug report screen from the options menu and checks the
 * empty-name toast. It then sends a filled-in report and reads the server's reports file to find
 * it. Last, it goes through Settings to Info and expects the same kind of fragment at level
 * SECOND. TestApp.settle follows each action before anything is checked.
 */
package com.weldanor.libsendnoitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A missing drug is reported from the list's menu and from the Info screen; the stub server
 * records what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SendNoItemFragmentTest {

    @Test
    public void reportFromListMenuAndInfoScreen() throws Exception {
        MainActivity main = TestApp.start(null);
        // Fires the menu item by its id as if tapped.
        shadowOf(main).getOptionsMenu().performIdentifierAction(com.weldanor.aptekarzdrugbase.R.id.noDrugButt, 0);
        TestApp.settle();
        assertTrue(main.getActiveFragment() instanceof SendNoItemFragment);
        assertEquals(NavigationLevel.SECOND, main.getCurrentLevel(true));

        // Sending with no name typed shows the emptyDrugName toast.
        main.findViewById(R.id.newDrugButton).performClick();
        TestApp.settle();
        assertEquals(main.getString(com.weldanor.utils.R.string.emptyDrugName), ShadowToast.getTextOfLatestToast());

        // The nanosecond suffix makes the name unique, so the check below can't match a report
        // from an earlier run.
        String name = "Brakolek " + System.nanoTime();
        ((EditText) main.findViewById(R.id.newDrugName)).setText(name);
        ((EditText) main.findViewById(R.id.newDrugEmail)).setText("apteka@example.pl");
        main.findViewById(R.id.newDrugButton).performClick();
        TestApp.settle();
        // The reports file below is read only after the thanks toast appears.
        assertEquals(main.getString(com.weldanor.utils.R.string.thanks), ShadowToast.getTextOfLatestToast());
        // the server's reports file lies beside the certificates the test run trusts
        File certs = new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile();
        // The path is var/reports.jsonl under the parent of the trust store's folder; the whole
        // file is read as UTF-8 text.
        String reports = new String(Files.readAllBytes(
                new File(certs.getParentFile(), "var/reports.jsonl").toPath()), StandardCharsets.UTF_8);
        // The match relies on the exact key order and the ", " and ": " spacing of the stored
        // line.
        assertTrue(reports.contains("{\"name\": \"" + name + "\", \"email\": \"apteka@example.pl\", \"type\": \"DRUG\""));

        main.findViewById(com.weldanor.aptekarzdrugbase.R.id.bSettings).performClick();
        TestApp.settle();
        main.findViewById(com.weldanor.libaptekarzseries.R.id.bInfo).performClick();
        TestApp.settle();
        assertTrue(main.getActiveFragment() instanceof SendNoItemFragment);
        assertEquals(NavigationLevel.SECOND, main.getCurrentLevel(true));
    }
}
