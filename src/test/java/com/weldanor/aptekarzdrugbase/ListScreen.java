package com.weldanor.aptekarzdrugbase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;

import java.util.Arrays;
import java.util.List;

/**
 * The drug list as a user meets it: the search field, the rows on screen, the names listed.
 */
public final class ListScreen {

    private ListScreen() {
    }

    /**
     * Drops the process-wide DetailedFilter and InternalDBHelper, which outlive a test under
     * Robolectric while the preferences and files they read do not: the next getInstance reads
     * this test's, as at a new start of the app.
     */
    public static void forgetSingletons() {
        try {
            java.lang.reflect.Field f = DetailedFilter.class.getDeclaredField("filter");
            f.setAccessible(true);
            f.set(null, null);
            f = InternalDBHelper.class.getDeclaredField("instance");
            f.setAccessible(true);
            if (f.get(null) != null) {
                ((InternalDBHelper) f.get(null)).close();
            }
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The action bar's search field of the screen in front, opened (if shut) as a tap on its icon
     * does: a collapsible item expands, else the field opens in place.
     */
    public static SearchView search(Activity activity) {
        android.view.MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.svSearch);
        SearchView search = (SearchView) item.getActionView();
        if (search.isIconified() && !item.expandActionView()) {
            search.setIconified(false);
        }
        return search;
    }

    /**
     * Taps the text (groupName, inn) where a row on the tall screen of Screens.layout shows it: the touch goes to
     * the text when it is clickable, else to the row around it.
     */
    public static void tap(MainActivity activity, int id, String text) {
        Screens.layout(activity);
        ListView list = activity.findViewById(R.id.listViewGroups);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view.isShown() && view.getText().toString().equals(text)) {
                View touched = view;
                while (!touched.isClickable()) {
                    touched = (View) touched.getParent();
                }
                touched.performClick();
                TestApp.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Asserts the names the adapter lists, once its filter (on its own thread) has published.
     */
    public static void assertShows(DrugListAdapter adapter, String... names) {
        List<String> expected = Arrays.asList(names);
        TestApp.settle();
        for (int i = 0; i < 500 && !TestApp.names(adapter).equals(expected); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(expected, TestApp.names(adapter));
    }
}
