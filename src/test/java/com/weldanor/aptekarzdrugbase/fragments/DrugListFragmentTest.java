/*
 * Starts MainActivity with one start extra, goes back a given number of times, and reads the list
 * fragment's arguments to see which extras were cleared once acted on. The INN case instead
 * follows the list's rows across a visit to a group and the return, before and after the reset
 * action.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The list's arguments: a group, a version or a name opens its screen once (not again when back
 * brings the list to the front); an INN filters the list on every return until the reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugListFragmentTest {

    /**
     * Integer values go in as int extras and all others as strings; any other value type fails the
     * String cast.
     */
    private static MainActivity startAndComeBack(String key, Object value, int backs) {
        Intent intent = new Intent();
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else intent.putExtra(key, (String) value);
        MainActivity main = TestApp.start(intent);
        for (int i = 0; i < backs; i++) {
            main.onBackPressed();
            TestApp.settle();
        }
        return main;
    }

    private static Bundle listArguments(MainActivity main) {
        assertTrue(main.getActiveFragment() instanceof DrugListFragment);
        return main.getActiveFragment().getArguments();
    }

    @Test
    public void groupVersionAndNameActOnceInnEveryTime() {
        Bundle arguments = listArguments(startAndComeBack("GID_QUERY", 9, 1));
        // The group id is set to -1 once the group has opened, so bringing the list back does not
        // open group 9 again.
        assertEquals(-1, arguments.getInt("GID_QUERY"));

        // Two backs are needed to reach the list from a version; both the version id and its group
        // id are then -1.
        arguments = listArguments(startAndComeBack("VID_QUERY", 102, 2));
        assertEquals(-1, arguments.getInt("VID_QUERY"));
        assertEquals(-1, arguments.getInt("GID_QUERY"));

        arguments = listArguments(startAndComeBack("DRUG_NAME", "Gastrolek", 1));
        // A name is cleared to an empty string rather than to -1.
        assertEquals("", arguments.getString("DRUG_NAME"));

        MainActivity main = startAndComeBack("INN_QUERY", "omeprazol", 0);
        DrugListFragment list = (DrugListFragment) main.getActiveFragment();
        // Filtering "" shows all 22 rows while the INN argument is still set; the argument
        // reapplies the INN filter on the next return.
        list.getAdapter().getFilter().filter("");
        TestApp.settle();
        assertEquals(22, list.getAdapter().getCount());
        ListView groups = main.findViewById(R.id.listViewGroups);
        // Tapping row 0 opens that group, and back brings the list to the front, where the INN
        // filter is applied again.
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.llRow).performClick();
        TestApp.settle();
        main.onBackPressed();
        TestApp.settle();
        assertEquals(Arrays.asList("Helikombi", "Gastrolek", "Helikombi"), TestApp.names(list.getAdapter()));

        // the reset button ends the INN filter, also for later returns
        shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.resetSearchButt, 0);
        TestApp.settle();
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.llRow).performClick();
        TestApp.settle();
        main.onBackPressed();
        TestApp.settle();
        // After the reset, the same visit and return leave all 22 rows.
        assertEquals(22, list.getAdapter().getCount());
    }
}
