/*
 * Drives MainActivity under Robolectric through TestApp.start and checks which screen and content
 * each entry path leads to: a banner tap, the launch extras and their precedence, back from each
 * level, recovery from a corrupt database file, and a shortcut extra that must not act again on
 * resume. The private helpers read the screen in front: version ids from the group list's adapter,
 * text from the active fragment's view, and names from the drug list's adapter. Each action is
 * followed by TestApp.settle so queued work finishes before the asserts. The database test
 * overwrites the file of the process-wide DataBase and rebuilds it in finally, so later tests
 * still get a working database.
 */
package com.weldanor.aptekarzdrugbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldanor.aptekarzdrugbase.adapters.DrugVersionAdapter;
import com.weldanor.aptekarzdrugbase.fragments.DrugListFragment;
import com.weldanor.aptekarzdrugbase.fragments.InfoFragmentAptekarz;
import com.weldanor.aptekarzdrugbase.fragments.VersionDetailsFragment;
import com.weldanor.aptekarzdrugbase.fragments.VersionsListFragment;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The banner, the launch extras, back, the database fallback and the rules of the launch: which
 * extra wins, and the shortcut extra acting once.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Pairs are read as key, value, key, value. Integer and Boolean values become typed extras and
     * any other value is cast to String. For example, extras("VID_QUERY", 102, "GID_QUERY", 9)
     * gives two int extras. An odd count of arguments fails on reading i + 1.
     */
    private static Intent extras(Object... keysAndValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) intent.putExtra((String) keysAndValues[i], (Integer) value);
            else if (value instanceof Boolean) intent.putExtra((String) keysAndValues[i], (Boolean) value);
            else intent.putExtra((String) keysAndValues[i], (String) value);
        }
        return intent;
    }

    /** Version ids the group screen in front lists. */
    private static List<Integer> versions(MainActivity main) {
        // The cast holds only while the group screen is in front, since that is where
        // listViewDrugs carries a DrugVersionAdapter.
        DrugVersionAdapter adapter = (DrugVersionAdapter) ((ListView) main.findViewById(R.id.listViewDrugs)).getAdapter();
        List<Integer> ids = new ArrayList<>();
        // Ids are taken in adapter order, so the asserts also check the order of the rows.
        for (int i = 0; i < adapter.getCount(); i++) ids.add(adapter.getItem(i).getId());
        return ids;
    }

    private static String text(MainActivity main, int id) {
        // The lookup is limited to the active fragment's view, so a view with the same id in a
        // fragment behind it is not read.
        return ((TextView) main.getActiveFragment().getView().findViewById(id)).getText().toString();
    }

    private static List<String> listNames(MainActivity main) {
        // Valid only while DrugListFragment is the active fragment, as the cast requires.
        return TestApp.names(((DrugListFragment) main.getActiveFragment()).getAdapter());
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        // Settling lets the fragment change that back starts finish before the caller inspects the
        // screen.
        TestApp.settle();
    }

    /** The view under the content: the banner's place. */
    private static ViewGroup bannerPlace(MainActivity main) {
        // The banner's place is taken to be the sibling directly after the content view in the
        // content's parent, at the content's index plus one.
        ViewGroup column = (ViewGroup) main.findViewById(R.id.content).getParent();
        return (ViewGroup) column.getChildAt(column.indexOfChild(main.findViewById(R.id.content)) + 1);
    }

    @Test
    public void bannerUnderTheContentOpensItsDrug() {
        MainActivity main = TestApp.start(null);
        TextView banner = (TextView) bannerPlace(main).getChildAt(0);
        assertEquals("Poznaj Magnowis", banner.getText().toString());

        banner.performClick();
        // A banner tap starts a new MainActivity rather than changing this one. Starting that
        // intent opens the group screen, whose versions are 901 and 902.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity opened = TestApp.start(next);
        assertTrue(opened.getActiveFragment() instanceof VersionsListFragment);
        assertEquals(Arrays.asList(901, 902), versions(opened));
    }

    @Test
    public void bannerWithOnlyAnOutsideAddressOpensThatAddress() {
        MainActivity main = TestApp.start(null);
        // A banner with id -1 and only an address must open the address as ACTION_VIEW. The final
        // assert checks that no second activity, such as a MainActivity, was also started.
        main.onAdvertClicked(new Banner(-1, "https://localhost:8443/promocja", "Promocja"), true);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://localhost:8443/promocja", next.getDataString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void launchExtrasOpenWhatTheyName() {
        MainActivity main = TestApp.start(extras("GID_QUERY", 9));
        assertEquals(NavigationLevel.SECOND, main.getCurrentLevel(true));
        assertEquals(Arrays.asList(901, 902), versions(main));

        // VID_QUERY 102 opens the details at the third level. Back then lands on that version's
        // group (101, 102, 103), so the group screen sits beneath the details.
        main = TestApp.start(extras("VID_QUERY", 102));
        assertTrue(main.getActiveFragment() instanceof VersionDetailsFragment);
        assertEquals(NavigationLevel.THIRD, main.getCurrentLevel(true));
        assertEquals("Gastrolek", text(main, R.id.name));
        assertEquals("20 mg", text(main, R.id.doseDetails));
        assertEquals("14 kaps.", text(main, R.id.boxDetails));
        assertEquals("12.99 zł", text(main, R.id.tvPriceValue));
        assertEquals("OTC", text(main, R.id.indic_sign));
        // the INN pages come from the version's own id
        assertEquals(3, ((ViewPager) main.findViewById(R.id.innPager)).getAdapter().getCount());
        back(main);
        assertEquals(Arrays.asList(101, 102, 103), versions(main));

        // A DRUG_NAME that names a group opens that group. "Bolofen" instead stays on the first
        // level with the list narrowed to two rows of that name.
        main = TestApp.start(extras("DRUG_NAME", "Gastrolek"));
        assertEquals(Arrays.asList(101, 102, 103), versions(main));
        main = TestApp.start(extras("DRUG_NAME", "Bolofen"));
        assertEquals(NavigationLevel.FIRST, main.getCurrentLevel(true));
        assertEquals(Arrays.asList("Bolofen", "Bolofen"), listNames(main));

        // executeSearch only starts an activity, so the intent it left behind is started here to
        // see the list the query gives.
        SplashActivity.executeSearch("omeprazol", main);
        main = TestApp.start(shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList("Helikombi", "Gastrolek", "Helikombi"), listNames(main));

        main = TestApp.start(extras("CLOSE_KEY", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backGoesUpOneLevelAndFromInfoToTheList() {
        MainActivity main = TestApp.start(null);
        ListView groups = main.findViewById(R.id.listViewGroups);
        // getView with no view to reuse builds a fresh row. Its llRow click listener opens the
        // group just as a tap on a shown row would.
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.llRow).performClick();
        TestApp.settle();
        ListView drugs = main.findViewById(R.id.listViewDrugs);
        drugs.getAdapter().getView(0, null, drugs).performClick();
        TestApp.settle();
        assertTrue(main.getActiveFragment() instanceof VersionDetailsFragment);

        back(main);
        assertTrue(main.getActiveFragment() instanceof VersionsListFragment);
        back(main);
        assertTrue(main.getActiveFragment() instanceof DrugListFragment);

        main.findViewById(R.id.bSettings).performClick();
        TestApp.settle();
        // Settings opens the info screen. Back from there returns to the list and does not finish
        // the activity.
        assertTrue(main.getActiveFragment() instanceof InfoFragmentAptekarz);
        back(main);
        assertTrue(main.getActiveFragment() instanceof DrugListFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void junkDatabaseIsRebuiltFromTheShippedData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // DataBase is a process singleton: its file is the one the app opened first.
        DataBase dataBase = DataBase.getInstance(app);
        File file = new File(dataBase.getDb().getPath());
        // The open handle is closed first, so the junk written next is what the app finds on its
        // next open.
        dataBase.getDb().close();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("no database, only junk: 0123456789abcdef0123456789abcdef".getBytes());
        }
        // After the overwrite, isOpen reports false, which is the condition the fallback in the
        // app reacts to.
        assertFalse(DataBase.isOpen(app, dataBase));

        // Callbacks registered on the application count every activity created from here on,
        // including the first start.
        List<Activity> created = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        try {
            TestApp.start(null);
            // recreated once after the rebuild, and the new screen shows the list and the banner
            assertEquals(2, created.size());
            // The second created activity is the one made after the rebuild. Its 22 rows and its
            // banner show that the data came back.
            MainActivity main = (MainActivity) created.get(1);
            assertEquals(22, TestApp.listAdapter(main).getCount());
            assertEquals("Poznaj Magnowis", ((TextView) bannerPlace(main).getChildAt(0)).getText().toString());
        } finally {
            // the singleton outlives this test: leave it a good database even when this fails
            dataBase.rebuild();
        }
    }

    @Test
    public void startFragmentPrefersVidThenGidThenInnWithName() {
        // VID_QUERY wins over GID_QUERY, so the details of 102 show. Back then leads to 102's own
        // group, not to group 9.
        MainActivity main = TestApp.start(extras("VID_QUERY", 102, "GID_QUERY", 9));
        assertEquals("14 kaps.", text(main, R.id.boxDetails));
        back(main);
        assertEquals(Arrays.asList(101, 102, 103), versions(main));

        // GID_QUERY wins over both DRUG_NAME and INN_QUERY.
        main = TestApp.start(extras("GID_QUERY", 9, "DRUG_NAME", "Gastrolek", "INN_QUERY", "ibuprofen"));
        assertEquals(Arrays.asList(901, 902), versions(main));

        // With both a name and an INN, the name Gastrolek does not open its group. The first level
        // shows the list the INN query yields.
        main = TestApp.start(extras("DRUG_NAME", "Gastrolek", "INN_QUERY", "ibuprofen"));
        assertEquals(NavigationLevel.FIRST, main.getCurrentLevel(true));
        assertEquals(Arrays.asList("Bolofen", "Bolofen"), listNames(main));
    }

    @Test
    public void shortcutExtraActsOnce() {
        // The intent carries a group, the shortcut flag and a name together, so one test sees both
        // what the launch opens and what is left after it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtras(extras("GID_QUERY", 9, "FROM_APP_SHORTCUT", true, "DRUG_NAME", "Magnowis"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        TestApp.settle();
        MainActivity main = controller.get();
        // The shortcut flag is removed from the intent once it has been used, and the group screen
        // is the single back stack entry.
        assertFalse(main.getIntent().hasExtra("FROM_APP_SHORTCUT"));
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        back(main);
        // Pausing and resuming after back must not reopen the group from the extras still on the
        // intent, so the list stays in front with an empty back stack.
        controller.pause().resume();
        TestApp.settle();
        assertTrue(main.getActiveFragment() instanceof DrugListFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
