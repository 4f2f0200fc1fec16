/*
 * Opens a version's details through MainActivity's start extras, taps the view that shows the
 * description, and reads the sections from the expandable list. When there are no sections it
 * finds the "info" dialog instead. Groups 1, 3 and 6 cover the server, the shipped database and
 * neither, and group 1 is then opened again with no network. A second test feeds raw text to
 * parseResponse directly.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.aptekarzdrugbase.entity.Description;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A version's "show description" opens the group's sections with the package picture, from the
 * server, else the shipped database; none gives the "no description" dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DrugDescriptionFragmentTest {

    /** Opens version vid's details from the start and taps the view that shows the description. */
    static MainActivity open(int vid, int tapped) {
        // The group id is the version id divided by 100 in integer arithmetic, so version 101
        // opens group 1 and 601 opens group 6.
        Intent extras = new Intent().putExtra("GID_QUERY", vid / 100).putExtra("VID_QUERY", vid);
        MainActivity main = TestApp.start(extras);
        main.findViewById(tapped).performClick();
        TestApp.settle();
        // Each tapped view must lead to DrugDescriptionFragment once background loading has
        // settled.
        assertTrue(main.getActiveFragment() instanceof DrugDescriptionFragment);
        return main;
    }

    /** "caption: text" of each section shown. */
    static List<String> sections(MainActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.elvDescrContents))
                .getExpandableListAdapter();
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Only child 0 of each group is read, trimmed, so each section is expected to hold its
            // text as one child.
            sections.add(adapter.getGroup(i) + ": " + String.valueOf(adapter.getChild(i, 0)).trim());
        }
        return sections;
    }

    static FragmentDialogUtil.TextDialog noDescriptionDialog(MainActivity main) {
        // The dialog is looked up by its "info" tag; null means no such dialog was added.
        return (FragmentDialogUtil.TextDialog) main.getSupportFragmentManager().findFragmentByTag("info");
    }

    @Test
    public void showsServerSectionsElseShippedOnesElseTheNoDescriptionDialog() {
        MainActivity main = open(101, R.id.show_desc);
        assertEquals(Arrays.asList(
                "Dawkowanie: Dorośli: 1 tabletka do 3 razy na dobę; dawka < 5 mg na kg masy ciała u dzieci.",
                "Działania niepożądane: <i>Rzadko</i>: nudności, wysypka.",
                "Wskazania: Leczenie bólu o <b>łagodnym</b> i umiarkowanym nasileniu (opis z serwera)."),
                sections(main));
        ExpandableListView list = main.findViewById(R.id.elvDescrContents);
        // getGroupView is called directly with no view to reuse, to check that section 0's header
        // holds a visible package picture with a drawable set.
        ImageView picture = list.getExpandableListAdapter().getGroupView(0, false, null, list)
                .findViewById(R.id.package_image_desc_up);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
        assertNull(noDescriptionDialog(main));

        // gid 3's sections come from the app's own database, which stays open for the app
        SQLiteDatabase database = DataBase.getInstance(RuntimeEnvironment.getApplication()).getDb();
        main = open(301, R.id.titleLayoutClicable);
        assertEquals(4, sections(main).size());
        assertTrue(database.isOpen());
        assertTrue(sections(main).get(3).startsWith("Wskazania: Eradykacja <i>Helicobacter pylori</i>"));

        // Group 6 has a description in neither place, so the dialog gets the inform title and the
        // no_drug_desc text through its arguments.
        main = open(601, R.id.show_desc);
        FragmentDialogUtil.TextDialog dialog = noDescriptionDialog(main);
        assertEquals(main.getString(R.string.inform), dialog.getArguments().getString("TITLE"));
        assertEquals(main.getString(R.string.no_drug_desc), dialog.getArguments().getString("TEXT"));
        assertTrue(dialog.getDialog().isShowing());

        // server out of reach: gid 1 has no other description yet
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNotNull(noDescriptionDialog(open(101, R.id.show_desc)));
    }

    @Test
    public void parseResponseSkipsShortRecordsKeepsAnEmptyTextAndFoldsDuplicates() {
        DrugDescriptionFragment fragment = new DrugDescriptionFragment();
        // Fields are split by "#". The record holding "short" has one field fewer and is dropped,
        // the repeated A record gives one entry, and B's empty text is kept.
        Collection<Description> parsed = fragment.parseResponse(
                "#z#0#A#one#x#\n#z#0#short#x#\n#z#0#A#one#x#\n#z#0#B##x#\n#z#0#C#three#x#");
        List<String> found = new ArrayList<>();
        for (Description d : parsed) {
            found.add(d.getCaption() + "=[" + d.getValue() + "]");
        }
        // Sorting makes the check independent of the returned collection's iteration order.
        found.sort(null);
        assertEquals(Arrays.asList("A=[one ]", "B=[ ]", "C=[three]"), found);
        // Whitespace alone gives an empty collection, not an error.
        assertTrue(fragment.parseResponse(" \n").isEmpty());
    }
}
