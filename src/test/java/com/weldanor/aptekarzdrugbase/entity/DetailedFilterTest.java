/*
 * Checks DetailedFilter's defaults and checks that each setter reaches the preferences. After each
 * change it clears the singletons and asks getInstance for a fresh instance, which must read the
 * stored value back. forget runs before and after each test, and next() does the same in mid-test
 * to act as a new start of the app.
 */
package com.weldanor.aptekarzdrugbase.entity;

import static com.weldanor.aptekarzdrugbase.entity.DetailedFilter.State.ALL;
import static com.weldanor.aptekarzdrugbase.entity.DetailedFilter.State.NO;
import static com.weldanor.aptekarzdrugbase.entity.DetailedFilter.State.YES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldanor.aptekarzdrugbase.ListScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * DetailedFilter's states as stored in the preferences and read back by the next instance.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailedFilterTest {

    @Before
    @After
    public void forget() {
        ListScreen.forgetSingletons();
    }

    /** The instance a new start of the app makes from what is stored. */
    private static DetailedFilter next() {
        ListScreen.forgetSingletons();
        return DetailedFilter.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaultsSearchNamesAndInnsWithNothingNarrowed() {
        DetailedFilter filter = next();
        assertTrue(filter.isNh() && filter.isInn());
        assertFalse(filter.isAtc() || filter.isCompany() || filter.isMiddleSearch());
        assertEquals(ALL, filter.getRefund());
        assertEquals(ALL, filter.getRecipe());
        assertEquals(NO, filter.getAvailability());
        assertNull(filter.getPregnant());
        assertFalse(filter.isAdvanced());
        assertFalse(filter.isDetailFilter());
    }

    @Test
    public void everyStoredStateReadsBack() {
        // Each refund state is paired with a different recipe state (YES with NO, NO with ALL, ALL
        // with YES), so the two stored values cannot be confused by the checks.
        for (DetailedFilter.State state : DetailedFilter.State.values()) {
            DetailedFilter filter = next();
            filter.setRefund(state);
            filter.setRecipe(state == YES ? NO : state == NO ? ALL : YES);
            // isChanged is true on the instance whose setters were just called, before anything is
            // reread.
            assertTrue(filter.isChanged());
            DetailedFilter read = next();
            assertEquals(state, read.getRefund());
            assertEquals(state == YES ? NO : state == NO ? ALL : YES, read.getRecipe());
        }
        DetailedFilter filter = next();
        filter.setRefund(ALL);
        filter.setRecipe(ALL);
        // Names off with INN left on, plus company and middle search on, checks that these
        // switches are stored apart from each other.
        filter.setNh(false);
        filter.setCompany(true);
        filter.setMiddleSearch(true);
        filter.setAvailibility(ALL);
        DetailedFilter read = next();
        assertFalse(read.isNh());
        assertTrue(read.isInn() && read.isCompany() && read.isMiddleSearch());
        // availability keeps one flag: ALL reads back as NO, and only YES narrows
        assertEquals(NO, read.getAvailability());
        // Company, middle search and availability set to ALL do not make the filter advanced; only
        // availability YES below does.
        assertFalse(read.isAdvanced());
        read.setAvailibility(YES);
        // Each next() call drops the instance again, so availability, isAdvanced and
        // isDetailFilter are each read from storage.
        assertEquals(YES, next().getAvailability());
        assertTrue(next().isAdvanced());
        assertTrue(next().isDetailFilter());
    }

    @Test
    public void pregnancyCategoriesReadBackAndOffRestoresAllFive() {
        DetailedFilter filter = next();
        filter.setPregnant(new HashSet<>(Arrays.asList("B", "X")));
        // Exactly the chosen letters come back, B and X, compared as a set regardless of order.
        assertEquals(new HashSet<>(Arrays.asList("B", "X")), next().getPregnant());
        assertTrue(next().isAdvanced());

        // on with no letter narrows nothing
        next().setPregnant(new HashSet<>());
        // An empty set stays apart from null: it reads back as empty, not as off.
        assertEquals(Collections.emptySet(), next().getPregnant());
        assertFalse(next().isAdvanced());

        next().setPregnant(null);
        assertNull(next().getPregnant());
        // With the switch off, the category list still offers all five letters.
        assertEquals(new HashSet<>(Arrays.asList("A", "B", "C", "D", "X")), next().getPregnacyCategories());
    }
}
