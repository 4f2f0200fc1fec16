/*
 * Drives MainActivity's Info screen under Robolectric and checks the outcome through dialog
 * fragments found by tag, toasts and the app's external files directory. Each download test
 * follows one path: the confirm dialog, then a progress dialog held under TASK, then a result
 * dialog under TASK plus "1". The helpers tapDownload, startDownload and confirm must run in that
 * order, because each one looks up what the previous one left showing. Before each test, the setup
 * mounts external storage and registers its free space. The search-settings test changes the
 * shared DetailedFilter and turns middle search back off in finally.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.utils.updateDbWithReminders.UpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * The Info screen's button downloads the descriptions file (confirm, progress, result); then a
 * description only that file holds opens. Its search settings open the filter panel in a
 * dialog, and what is chosen there holds in the drug list.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentAptekarzTest {

    /**
     * Tag of the worker's dialog fragment, built from the nested class name. Under this tag it
     * holds the progress dialog, and under the same tag plus "1" it holds the result dialog.
     */
    private static final String TASK = InfoFragmentAptekarz.class.getName() + "$HttpWorkerExtracterProc";

    /**
     * External files directory of the app, set fresh before each test, where the downloaded
     * descriptions file must end up.
     */
    private File dir;

    /** Host configuration: the external storage is mounted with the machine's free space. */
    @Before
    public void mountExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // ShadowStatFs.registerStats takes int block counts, so the block count is clamped to
        // Integer.MAX_VALUE. A usable space worth more than 2,147,483,647 blocks is reported as
        // exactly that many.
        int free = (int) Math.min(Integer.MAX_VALUE, dir.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
        // Without this registration, StatFs queries on the files directory would not see the
        // host's free space.
        ShadowStatFs.registerStats(dir, free, free, free);
    }

    /** Info screen from the start, its download button tapped. */
    private static MainActivity tapDownload() {
        return tapDownload(TestApp.start(null));
    }

    /**
     * Lets a caller pass an activity it built itself, as the rebuild test does with its
     * ActivityController.
     */
    private static MainActivity tapDownload(MainActivity main) {
        main.findViewById(R.id.bSettings).performClick();
        // The settle between the taps lets the switch to the Info screen finish, so that
        // b_gen_icon can be found in the view tree.
        TestApp.settle();
        main.findViewById(R.id.b_gen_icon).performClick();
        TestApp.settle();
        return main;
    }

    /** Answers yes to the confirm dialog and returns the result dialog's message. */
    private static CharSequence confirm(MainActivity main) {
        startDownload(main);
        TestApp.settle();
        // Once the download has settled, the progress dialog must be gone. Only the result
        // fragment, tagged TASK plus "1", remains.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(TASK));
        DialogFragment result = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(TASK + "1");
        // Returns the result dialog's message rather than asserting on it, so each test can
        // compare it with its own success or error caption.
        return shadowOf((AlertDialog) result.getDialog()).getMessage();
    }

    /** Answers yes to the confirm dialog: the progress dialog shows while the download runs. */
    private static void startDownload(MainActivity main) {
        // The confirm dialog is looked up by the fragment's public tag, so this lookup fails with
        // a NullPointerException if the tap did not open it.
        AlertDialog ask = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(InfoFragmentAptekarz.ASK_FOR_UPDATE_TAG)).getDialog();
        assertEquals(main.getString(R.string.doYouReallyWantToGetData), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs just one task rather than settling, so the download has begun but not finished, and
        // the progress dialog can still be seen.
        shadowOf(getMainLooper()).runOneTask(); // the click's message: the download starts
        // Commits the pending add of the progress dialog fragment, without which
        // findFragmentByTag(TASK) would still return null.
        main.getSupportFragmentManager().executePendingTransactions();
        DialogFragment progress = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(TASK);
        assertTrue(progress.getDialog() instanceof ProgressDialog);
    }

    @Test
    public void downloadsTheDescriptionsFileThatThenDescribesAGroup() {
        MainActivity main = tapDownload();
        assertEquals(main.getString(R.string.captionsActual), confirm(main));
        // The directory must list exactly one name. No temporary file may be left behind beside
        // the finished lxdb_widget.
        assertEquals(Arrays.asList("lxdb_widget"), Arrays.asList(dir.list()));

        // Drug 501's description has sections that only the downloaded file holds, so they show
        // that the file is now in use.
        assertEquals(Arrays.asList("Dawkowanie: <b>500 mg</b> co 8 godzin przez 7 dni.",
                "Działania niepożądane: Biegunka, bóle brzucha.",
                "Wskazania: Zakażenia bakteryjne dróg oddechowych (opis z pobranego pliku)."),
                DrugDescriptionFragmentTest.sections(DrugDescriptionFragmentTest.open(501, R.id.show_desc)));

        // server out of reach: gid 1 comes from the file now
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a description can come only from the local file, which shows the
        // file is read offline too.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("Dawkowanie: 1 tabletka do 3 razy na dobę.",
                "Wskazania: Leczenie bólu (opis z pobranego pliku)."),
                DrugDescriptionFragmentTest.sections(DrugDescriptionFragmentTest.open(101, R.id.show_desc)));
    }

    @Test
    public void aFileTheServerLacksEndsInTheErrorDialog() {
        // the test-database flag names a file the server does not have: 404
        UpdateActivity.setDbTestDb(RuntimeEnvironment.getApplication(), true, "missing");
        MainActivity main = tapDownload();
        assertEquals(main.getString(R.string.captionsDownloadError), confirm(main));
        // A failed download must leave the directory empty, with neither a partial file nor a
        // temporary file.
        assertEquals(0, dir.list().length);
    }

    @Test
    public void aScreenRebuiltDuringTheDownloadKeepsNoProgressDialog() {
        // setup() takes the activity through create, start and resume before the Info screen is
        // reached.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        TestApp.settle();
        startDownload(tapDownload(controller.get()));
        // rotated: the old screen cancels its download, and the new one has none
        controller.recreate();
        TestApp.settle();
        assertTrue(controller.get().getActiveFragment() instanceof InfoFragmentAptekarz);
        // After the rebuild the Info screen is back, but no fragment sits under TASK, so neither a
        // progress dialog nor a worker dialog has been restored.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(TASK));
    }

    @Test
    public void withoutNetworkOnlyAToastShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the download button stop at the connectivity check.
        shadowOf(manager).setActiveNetworkInfo(null);
        tapDownload();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noInternetConnection),
                ShadowToast.getTextOfLatestToast());
        // The toast is the only feedback: no confirm dialog may open.
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing may be written at all, so the file's absence is checked directly.
        assertFalse(new File(dir, "lxdb_widget").exists());
    }

    @Test
    public void searchSettingsDialogChangesTheListsSearch() {
        // The filter is a process-wide singleton: start from its defaults (names and INNs, no
        // middle search) and leave middle search off.
        DetailedFilter filter = DetailedFilter.getInstance(RuntimeEnvironment.getApplication());
        filter.setNh(true);
        filter.setCompany(false);
        filter.setMiddleSearch(false);
        try {
            MainActivity main = TestApp.start(null);
            main.findViewById(R.id.bSettings).performClick();
            TestApp.settle();
            // bAptekarzUpdate opens the search settings as a plain AlertDialog, so the dialog is
            // found through ShadowAlertDialog rather than by a fragment tag.
            main.findViewById(R.id.bAptekarzUpdate).performClick();

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            View details = dialog.findViewById(R.id.detFilter);
            // The detailed filter panel starts hidden, and choosing rbDet is what reveals it.
            assertEquals(View.GONE, details.getVisibility());
            dialog.findViewById(R.id.rbDet).performClick();
            assertEquals(View.VISIBLE, details.getVisibility());
            dialog.findViewById(R.id.rbMiddYes).performClick();
            // The positive button applies the middle-search choice to the shared filter.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Back leads from the Info screen to the drug list, whose own rbMiddYes must now be
            // checked as well.
            main.onBackPressed();
            TestApp.settle();
            DrugListFragment list = (DrugListFragment) main.getActiveFragment();
            assertTrue(((Checkable) list.getView().findViewById(R.id.rbMiddYes)).isChecked());
            SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.svSearch).getActionView();
            search.setQuery("lek", false);
            TestApp.settle();
            // found inside the names only with middle search
            assertEquals(Arrays.asList("Amoksilek", "Gastrolek"), TestApp.names(list.getAdapter()));
        } finally {
            // The DetailedFilter singleton outlives this test, so middle search is switched off
            // even when an assertion fails.
            filter.setMiddleSearch(false);
        }
    }
}
