/*
 * Runs the app under Robolectric from the splash to the main drug list, and checks the list's
 * rows, its section index and the side menu's tabs. The second test edits the promoted table of
 * the database singleton directly and restores the rows in a finally block. It shows that a
 * promoted group sharing a name with the row next to it is marked by kind. TestApp supplies the
 * start, settling and adapter helpers that both tests use.
 */
package com.weldanor.aptekarzdrugbase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.views.MenuView;
import com.weldanor.utils.db.embeded.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * The splash, then the drug list of the shipped database with the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheListOfEveryGroupWithPromotedOnesOnTop() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the paused main looper by two seconds runs what the splash scheduled within
        // that time. The shadow then records the next activity instead of launching it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash's own intent is reused, so MainActivity starts with whatever extras the
        // splash put in it; settle lets its background loading reach the adapter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestApp.settle();

        DrugListAdapter adapter = TestApp.listAdapter(main);
        // 20 groups, and the 2 promoted ones again on top
        assertEquals(22, adapter.getCount());
        // Positions 0 and 1 are the promoted copies, and they form the "*" section. The 15
        // sections that follow run in list order: "0-9" and then the letters.
        assertTrue(adapter.getItem(0).isSpecial() && adapter.getItem(1).isSpecial());
        assertEquals(Arrays.asList("*", "0-9", "A", "B", "E", "G", "H", "M", "N", "O", "P", "S", "T", "W", "Z"),
                Arrays.stream(adapter.getSections()).map(String::valueOf).collect(java.util.stream.Collectors.toList()));

        // The labels are compared with getString, so the check does not depend on the language of
        // the resources.
        assertEquals(main.getString(R.string.search), ((Button) main.findViewById(R.id.bSearch)).getText().toString());
        assertEquals(main.getString(R.string.fav), ((Button) main.findViewById(R.id.bFav)).getText().toString());
        assertEquals(main.getString(R.string.about), ((Button) main.findViewById(R.id.bSettings)).getText().toString());

        // the tab shown is disabled, and enabled again once another tab is shown
        MenuView menu = new MenuView(main);
        // A MenuView built apart from the activity's layout is enough to check that the shown tab
        // is disabled.
        menu.selectTab(R.id.bFav);
        assertFalse(menu.findViewById(R.id.bFav).isEnabled());
        menu.selectTab(R.id.bSearch);
        assertTrue(menu.findViewById(R.id.bFav).isEnabled());
        assertFalse(menu.findViewById(R.id.bSearch).isEnabled());
    }

    /** Promoted Bolofen (gid 7) follows the unpromoted Bolofen 4: only its own copy shows kind. */
    @Test
    public void aPromotedGroupSharingTheNameOfAnUnpromotedNeighbourShowsItsKind() {
        SQLiteDatabase db = DataBase.getInstance(RuntimeEnvironment.getApplication()).getDb();
        // Moving promoted gid 3 to 2 and 17 to 7 makes groups 2 and 7 the promoted pair, so the
        // top rows read Amoksilek, then Bolofen.
        db.execSQL("UPDATE promoted SET gid = ? WHERE gid = ?", new Object[]{2, 3});
        db.execSQL("UPDATE promoted SET gid = ? WHERE gid = ?", new Object[]{7, 17});
        // The finally block moves the rows back (2 to 3, 7 to 17) even when an assertion fails.
        try {
            // The activity starts only after the update, so its list is built from the changed
            // table.
            DrugListAdapter adapter = TestApp.listAdapter(TestApp.start(null));
            assertEquals(Arrays.asList("Amoksilek", "Bolofen"), TestApp.names(adapter).subList(0, 2));
            assertFalse(adapter.getItem(0).isWithKind());
            assertTrue(adapter.getItem(1).isWithKind());
        } finally {
            db.execSQL("UPDATE promoted SET gid = ? WHERE gid = ?", new Object[]{3, 2});
            db.execSQL("UPDATE promoted SET gid = ? WHERE gid = ?", new Object[]{17, 7});
        }
    }
}
