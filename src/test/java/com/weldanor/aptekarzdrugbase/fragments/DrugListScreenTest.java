/*
 * Exercises the drug list screen through its widgets: the SearchView, the options menu's reset and
 * heart, the filter panel's buttons, taps on row fields and the Favourites tab. ListScreen's
 * helpers find the search field, tap rows by their text and check the listed names. Singletons are
 * cleared before and after each test, and in mid-test where a fresh start must read stored
 * settings. Some tests keep the ActivityController to pause, resume or recreate the screen.
 * Favourites are written through InternalDBHelper, keyed by group id.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static com.weldanor.aptekarzdrugbase.ListScreen.assertShows;
import static com.weldanor.aptekarzdrugbase.ListScreen.tap;
import static com.weldanor.aptekarzdrugbase.ListScreen.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.SearchView;

import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.aptekarzdrugbase.ListScreen;
import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.aptekarzdrugbase.views.FilterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search, the filter panel, the INN tap and favourites, from the drug list of MainActivity, as a
 * user does them.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugListScreenTest {

    @Before
    @After
    public void forget() {
        ListScreen.forgetSingletons();
    }

    /**
     * Clicks run in the given order, which matters where one button's reaction depends on another
     * button's state.
     */
    private static void click(MainActivity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private static boolean checked(MainActivity activity, int id) {
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    /** Search from the start of a name, reset, and the query kept over a group visit and a pause. */
    @Test
    public void searchFieldFiltersResetsAndKeepsItsQuery() {
        // The controller is kept so the same activity can be paused, stopped and resumed later in
        // the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        TestApp.settle();
        MainActivity activity = controller.get();
        DrugListAdapter adapter = TestApp.listAdapter(activity);
        SearchView search = search(activity);
        // The field is not submitted, yet the text change alone narrows the list to Magnowis.
        search.setQuery("mag", false);
        assertShows(adapter, "Magnowis");

        // The reset menu item empties the field and brings back all 22 rows.
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.resetSearchButt, 0);
        assertEquals("", search.getQuery().toString());
        assertEquals(22, TestApp.names(adapter).size());

        search.setQuery("ter", false);
        assertShows(adapter, "Termopar");
        tap(activity, R.id.groupName, "Termopar");
        activity.onBackPressed();
        TestApp.settle();
        // The field is looked up again after the return, instead of keeping the reference taken
        // earlier.
        search = search(activity);
        assertEquals("ter", search.getQuery().toString());
        assertShows(adapter, "Termopar");

        controller.pause().stop();
        // whatever the field holds meanwhile, resume puts the stored query back
        search.setQuery("", false);
        controller.restart().start().resume();
        assertEquals("ter", search.getQuery().toString());
        assertShows(adapter, "Termopar");
    }

    /** A rebuilt screen (as on rotation) filters each list by its restored query. */
    @Test
    public void aRebuiltScreenFiltersByTheRestoredQuery() {
        // Groups 6 and 9 are stored as favourites, so the Favourites tab has rows to filter after
        // its own rebuild.
        InternalDBHelper.getInstance(RuntimeEnvironment.getApplication()).putFav(6);
        InternalDBHelper.getInstance(RuntimeEnvironment.getApplication()).putFav(9);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        TestApp.settle();
        search(controller.get()).setQuery("mag", false);
        // recreate rebuilds the activity as on rotation; "mag" must come back from the saved state
        // and be applied to the new list.
        controller.recreate();
        TestApp.settle();
        assertShows(TestApp.listAdapter(controller.get()), "Magnowis");

        click(controller.get(), R.id.bFav);
        TestApp.settle();
        search(controller.get()).setQuery("ter", false);
        controller.recreate();
        TestApp.settle();
        // The rebuilt screen reopens the Favourites tab, and "ter" keeps Termopar out of
        // favourites 6 and 9.
        assertTrue(controller.get().getActiveFragment() instanceof FavouritiesDrugsFragment);
        assertShows(TestApp.listAdapter(controller.get()), "Termopar");
    }

    /** The panel's buttons narrow the list, stay independent, and are there at the next start. */
    @Test
    public void filterPanelNarrowsTheListAndPersists() {
        MainActivity activity = TestApp.start(null);
        DrugListAdapter adapter = TestApp.listAdapter(activity);
        // the last main button checked refuses to go off
        click(activity, R.id.rbInn, R.id.rbNh);
        assertTrue(checked(activity, R.id.rbNh));
        // The detail button reveals the detailed panel, which holds middle search, company and the
        // narrowing buttons.
        click(activity, R.id.rbDet);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detFilter).getVisibility());
        // With middle search, "wis" matches inside names. With company search on, a group can also
        // match by something other than its name, as Gastrolek does here.
        click(activity, R.id.rbMiddYes, R.id.rbCompany);
        SearchView search = search(activity);
        search.setQuery("wis", false);
        assertShows(adapter, "Artrewis", "Gastrolek", "Magnowis", "Nastrolin", "Onkowis");

        // "yes" checked leaves the refunded groups out; a group of either state stays
        click(activity, R.id.rbRefundYes);
        // The query alternates between "wis" and "wi" because a text equal to the last query is
        // not filtered again.
        search.setQuery("wi", false);
        assertShows(adapter, "Gastrolek", "Magnowis");
        // A second click on the same button unchecks it, which returns refund to ALL; the next
        // start below confirms it is off.
        click(activity, R.id.rbRefundYes);

        // After these clicks only D and X remain checked, as the next start confirms, and they
        // keep Artrewis and Onkowis.
        click(activity, R.id.rbPreg, R.id.rbPregA, R.id.rbPregB, R.id.rbPregC);
        search.setQuery("wis", false);
        assertShows(adapter, "Artrewis", "Onkowis");

        // Clearing the singletons makes the new start read every panel setting from storage.
        ListScreen.forgetSingletons();
        MainActivity next = TestApp.start(null);
        assertTrue(checked(next, R.id.rbNh) && checked(next, R.id.rbMiddYes) && checked(next, R.id.rbCompany));
        assertTrue(checked(next, R.id.rbPreg) && !checked(next, R.id.rbInn));
        assertTrue(checked(next, R.id.rbPregD) && checked(next, R.id.rbPregX));
        assertFalse(checked(next, R.id.rbPregA) || checked(next, R.id.rbPregC) || checked(next, R.id.rbRefundYes));
        search(next).setQuery("wis", false);
        assertShows(TestApp.listAdapter(next), "Artrewis", "Onkowis");
    }

    /** The panel tells its listener of each change, with the filter as the buttons set it. */
    @Test
    public void filterPanelTellsItsListenerOfEachChange() {
        // The panel is built apart from the activity's layout; its listener receives the filter
        // after each click.
        FilterView panel = new FilterView(TestApp.start(null));
        List<Boolean> middleSearch = new ArrayList<>();
        panel.setOnValueChangeListener(filter -> middleSearch.add(filter.isMiddleSearch()));
        panel.findViewById(R.id.rbMiddYes).performClick();
        panel.findViewById(R.id.rbMiddYes).performClick();
        // Two clicks on the same button switch middle search on and then off, with one call each.
        assertEquals(Arrays.asList(true, false), middleSearch);
    }

    /** A panel given the filter that another panel changed shows it whole. */
    @Test
    public void aPanelGivenTheFilterShowsItsPregnancyCategoriesAndSwitch() {
        MainActivity activity = TestApp.start(null);
        FilterView list = new FilterView(activity);
        list.findViewById(R.id.rbPreg).performClick();
        // Both panels change the one DetailedFilter that getInstance returns; setFilter makes the
        // first panel redraw from what the second changed.
        FilterView settings = new FilterView(activity);
        settings.findViewById(R.id.rbPregA).performClick();
        list.setFilter(DetailedFilter.getInstance(activity));
        // Unchecking A on the other panel is carried over by setFilter, and turning the switch off
        // there is carried over the same way.
        assertFalse(((Checkable) list.findViewById(R.id.rbPregA)).isChecked());
        settings.findViewById(R.id.rbPreg).performClick();
        list.setFilter(DetailedFilter.getInstance(activity));
        assertFalse(((Checkable) list.findViewById(R.id.rbPreg)).isChecked());
    }

    /** A tap on a row's INN lists the groups with it, also with INN search off. */
    @Test
    public void innTapFiltersByThatInn() {
        MainActivity activity = TestApp.start(null);
        DrugListAdapter adapter = TestApp.listAdapter(activity);
        click(activity, R.id.rbInn);
        tap(activity, R.id.inn, "amoksycylina");
        assertShows(adapter, "Helikombi", "Amoksilek", "Helikombi");

        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.resetSearchButt, 0);
        assertEquals(22, TestApp.names(adapter).size());
        // A combined INN lists only the groups with that whole combination: here both Helikombi
        // rows, without Amoksilek or Gastrolek.
        tap(activity, R.id.inn, "omeprazol + amoksycylina");
        assertShows(adapter, "Helikombi", "Helikombi");
    }

    /** The heart stores the group, the Favourites tab lists and searches it, unmarking drops it. */
    @Test
    public void heartMarksFavouriteAndFavouritesTabListsIt() {
        MainActivity activity = TestApp.start(null);
        search(activity).setQuery("ter", false);
        assertShows(TestApp.listAdapter(activity), "Termopar");
        tap(activity, R.id.groupName, "Termopar");
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The heart shows on a group's screen, and performing it stores group 6 and checks that
        // screen's cbFav box.
        assertTrue(menu.findItem(R.id.favHeart).isVisible());
        menu.performIdentifierAction(R.id.favHeart, 0);
        assertTrue(InternalDBHelper.getInstance(activity).checkIfIsFav(6));
        assertTrue(checked(activity, R.id.cbFav));

        // Back returns to the list before switching to the Favourites tab.
        activity.onBackPressed();
        click(activity, R.id.bFav);
        TestApp.settle();
        assertTrue(activity.getActiveFragment() instanceof FavouritiesDrugsFragment);
        DrugListAdapter favourites = TestApp.listAdapter(activity);
        assertShows(favourites, "Termopar");
        search(activity).setQuery("mag", false);
        // The tab's search narrows only its own rows: "mag" finds nothing, though Magnowis is in
        // the full list.
        assertShows(favourites);
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.resetSearchButt, 0);
        assertShows(favourites, "Termopar");

        tap(activity, R.id.groupName, "Termopar");
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.favHeart, 0);
        // Unmarking on the group's screen removes group 6, so the Favourites list is empty after
        // back.
        assertFalse(InternalDBHelper.getInstance(activity).checkIfIsFav(6));
        activity.onBackPressed();
        TestApp.settle();
        assertShows(TestApp.listAdapter(activity));
    }
}
