/*
 * Starts MainActivity afresh for each test and drives its list adapter's filter directly, with the
 * DetailedFilter instance that supplies the narrowing options. Singletons are cleared before and
 * after each test, so settings changed here are not read from memory by the next test. After each
 * filter call, assertShows compares the names listed, including promoted copies on top.
 */
package com.weldanor.aptekarzdrugbase.adapters;

import static com.weldanor.aptekarzdrugbase.ListScreen.assertShows;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanor.aptekarzdrugbase.ListScreen;
import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * The filter of the drug list's adapter (in MainActivity) and the rows and sections it gives.
 * A query equal to the last one is not run again, so each step below filters another text.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugListAdapterTest {

    private MainActivity activity;
    private DrugListAdapter adapter;
    private DetailedFilter settings;

    @Before
    public void start() {
        ListScreen.forgetSingletons();
        activity = TestApp.start(null);
        adapter = TestApp.listAdapter(activity);
        settings = DetailedFilter.getInstance(activity);
    }

    @After
    public void forget() {
        ListScreen.forgetSingletons();
    }

    @Test
    public void advancedFilterDropsOnlyTheOppositeStateAndNeedsAQuery() {
        settings.setRefund(DetailedFilter.State.NO);
        // Gastrolek is refunded in some versions only (ALL) and stays; Glukowal is refunded
        adapter.getFilter().filter("g");
        assertShows(adapter, "Gastrolek");
        // An empty query brings back all 22 rows although refund is still NO, so advanced
        // narrowing applies only alongside a typed query.
        adapter.getFilter().filter("");
        assertEquals(22, TestApp.names(adapter).size());

        settings.setRefund(DetailedFilter.State.ALL);
        settings.setRecipe(DetailedFilter.State.YES);
        // Alerkaps needs no prescription; Helikombi comes by its INN's "amoksycylina"
        adapter.getFilter().filter("a");
        // Helikombi appears twice: once as the promoted copy on top and once in its own letter
        // section.
        assertShows(adapter, "Helikombi", "Amoksilek", "Artrewis", "Helikombi");

        settings.setRecipe(DetailedFilter.State.ALL);
        settings.setPregnant(Collections.singleton("D"));
        // Bolofen is C and D, Gastrolek and Helikombi (by INN omeprazol) are not D
        adapter.getFilter().filter("o");
        assertShows(adapter, "Onkowis");
        adapter.getFilter().filter("b");
        assertShows(adapter, "Bolofen", "Bolofen");

        // Setting null switches pregnancy narrowing off before availability is tried on its own.
        settings.setPregnant(null);
        settings.setAvailibility(DetailedFilter.State.YES);
        // the suspension of Bolofen is not available
        adapter.getFilter().filter("bo");
        assertShows(adapter, "Bolofen");
    }

    @Test
    public void innSearchMatchesTheStartOfEachPartOfACombinedInn() {
        // "amoksy" matches the start of amoksycylina whether it stands alone or follows the plus
        // in a combined INN. "ycylina" matches nothing, because middle search is off by default.
        adapter.getFilter().filter("amoksy");
        assertShows(adapter, "Helikombi", "Amoksilek", "Helikombi");
        adapter.getFilter().filter("ycylina");
        assertShows(adapter);

        // With INN search off in the settings, "omepr" lists nothing. setByInn(true) on the
        // adapter restores INN matching, and a different query text is then filtered so that it
        // actually runs.
        settings.setInn(false);
        adapter.getFilter().filter("omepr");
        assertShows(adapter);
        adapter.setByInn(true);
        adapter.getFilter().filter("omeprazol");
        assertShows(adapter, "Helikombi", "Gastrolek", "Helikombi");
    }

    @Test
    public void aGroupRemovedOrAddedDuringASearchLeavesThatSearchWorking() {
        adapter.getFilter().filter("ter");
        assertShows(adapter, "Termopar");
        // removeDrug(9) returns the removed group, so addDrug can put the same object back; "ter"
        // is filtered after each change and must still list Termopar.
        DrugGroup magnowis = adapter.removeDrug(9);
        adapter.getFilter().filter("ter");
        assertShows(adapter, "Termopar");
        adapter.addDrug(magnowis);
        adapter.getFilter().filter("ter");
        assertShows(adapter, "Termopar");
    }

    @Test
    public void promotedRowsHideUnderTwentyRowsAndSectionsFollowTheList() {
        ListView list = activity.findViewById(R.id.listViewGroups);
        // With no query, row 0 is a shown promoted copy under the "*" header. Row 1 is still in
        // "*", so it shows no header. Row 2 opens "0-9".
        View top = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, top.findViewById(R.id.llRow).getVisibility());
        assertEquals("*", ((TextView) top.findViewById(R.id.sectionName)).getText().toString());
        assertEquals("0-9", ((TextView) adapter.getView(2, null, list).findViewById(R.id.sectionName)).getText().toString());
        assertEquals(View.GONE, adapter.getView(1, null, list).findViewById(R.id.sectionName).getVisibility());

        adapter.getFilter().filter("amoksy");
        assertShows(adapter, "Helikombi", "Amoksilek", "Helikombi");
        // Three hits are fewer than twenty, so the promoted Helikombi keeps position 0 but its row
        // is hidden. Amoksilek at position 1 becomes the first visible row, under "A".
        assertEquals(View.GONE, adapter.getView(0, null, list).findViewById(R.id.llRow).getVisibility());
        View row = adapter.getView(1, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llRow).getVisibility());
        assertEquals("A", ((TextView) row.findViewById(R.id.sectionName)).getText().toString());
        assertEquals(Arrays.asList("*", "A", "H"), Arrays.stream(adapter.getSections()).map(String::valueOf)
                .collect(java.util.stream.Collectors.toList()));
        // "*" is still a section although its row is hidden. Section 2 ("H") starts at position 2,
        // and position 1 belongs to section 1 ("A").
        assertEquals(2, adapter.getPositionForSection(2));
        assertEquals(1, adapter.getSectionForPosition(1));
    }
}
