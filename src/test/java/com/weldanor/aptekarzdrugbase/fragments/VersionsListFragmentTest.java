/*
 * Opens groups in MainActivity under Robolectric and reads the version rows of
 * VersionsListFragment through their view ids. It checks the text fields, the price labels with
 * their colours, and the INN spinner, whose choice applies to every row. It also builds a
 * DrugVersionAdapter directly to check how a row is rebound when its view is recycled. The other
 * tests cover the indication dialog, found by the fragment's class name as tag, and the
 * prescription intents. The last of these is run with activity checking on, so that an intent no
 * program answers ends in a toast.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.Screens;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.aptekarzdrugbase.adapters.DrugVersionAdapter;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The group screen's versions, the indication dialog, the prescription buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionsListFragmentTest {

    /**
     * Reads a TextView in a row as a String, throwing if the id is absent or not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Assumes a solid colour background, so a drawable that is not a ColorDrawable makes the
        // cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void groupScreenShowsEachVersionWithInnInTheChosenLanguage() {
        MainActivity activity = TestApp.start(null);
        ListView rows = Screens.openGroup(activity, 1);
        assertTrue(activity.getActiveFragment() instanceof VersionsListFragment);
        assertEquals(NavigationLevel.SECOND, activity.getCurrentLevel(true));
        // Group 1 has three versions, and each one is laid out as a child of the ListView.
        assertEquals(3, rows.getChildCount());

        View row = rows.getChildAt(0);
        assertEquals("Gastrolek", text(row, R.id.drugName));
        assertEquals("kapsułki dojelitowe twarde", text(row, R.id.kind));
        assertEquals("20 mg", text(row, R.id.dose));
        assertEquals("28 kaps.", text(row, R.id.box));
        assertEquals("Wisłomed S.A.", text(row, R.id.company));
        assertEquals("omeprazole", text(row, R.id.inn));
        assertEquals("Rp", text(row, R.id.indic));
        assertEquals(ContextCompat.getColor(activity, R.color.indic_color_10563193),
                background(row.findViewById(R.id.indic)));
        ViewGroup prices = row.findViewById(R.id.pvPrices);
        assertEquals(2, prices.getChildCount());
        View full = prices.getChildAt(0);
        assertEquals("100%", text(full, R.id.tvPriceLabel));
        assertEquals("18.40 zł", text(full, R.id.tvPriceValue));
        assertEquals(ContextCompat.getColor(activity, R.color.a_100_color), background(full.findViewById(R.id.tvPriceLabel)));
        View thirty = prices.getChildAt(1);
        assertEquals("30%", text(thirty, R.id.tvPriceLabel));
        assertEquals(ContextCompat.getColor(activity, R.color.a_30_color), background(thirty.findViewById(R.id.tvPriceLabel)));

        // One row's spinner switches every row: Latin, then Polish, then back to English.
        String[] names = {"omeprazole", "omeprazol", "omeprazolum"};
        // Each choice is also an index into names: 2 gives "omeprazolum", 1 gives "omeprazol" and
        // 0 gives "omeprazole".
        for (int choice : new int[]{2, 1, 0}) {
            ((Spinner) rows.getChildAt(1).findViewById(R.id.sInn)).setSelection(choice);
            // Lays the list out again, so every row is rebound and shows the new choice before the
            // checks.
            Screens.layout(activity);
            for (int i = 0; i < 3; i++) {
                assertEquals(names[choice], text(rows.getChildAt(i), R.id.inn));
            }
        }
    }

    @Test
    public void aRecycledRowShowsAndIsSelectedAsItsNewVersion() {
        MainActivity activity = TestApp.start(null);
        // Group 1 adds three versions at positions 0 to 2, so position 3 is the first version of
        // group 10, Nerwomix.
        ArrayList<DrugVersion> versions = DB.getInstance(activity).loadDrugs(activity, 1);
        versions.addAll(DB.getInstance(activity).loadDrugs(activity, 10));
        DrugVersionAdapter adapter = new DrugVersionAdapter(activity, false);
        adapter.setData(versions);
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, null);
        assertEquals("20 mg", text(row, R.id.dose));
        // the row scrolls out and comes back as Nerwomix, which has no dose
        adapter.getView(3, row, null);
        assertEquals("Nerwomix", text(row, R.id.drugName));
        // The dose is cleared to "", so the previous version's "20 mg" does not stay behind.
        assertEquals("", text(row, R.id.dose));
        // Nerwomix has no INN, so its INN field takes no tap
        assertFalse(row.findViewById(R.id.inn).performClick());
        adapter.setSelected(3);
        // The row showing the selected position is disabled, and selecting another position
        // enables it again.
        assertFalse(row.isEnabled());
        adapter.setSelected(0);
        assertTrue(row.isEnabled());
    }

    @Test
    public void indicationSymbolTapShowsItsNameAndDescription() {
        MainActivity activity = TestApp.start(null);
        ListView rows = Screens.openGroup(activity, 1);
        // Row 1 has the OTC indication, and tapping its symbol opens the dialog.
        rows.getChildAt(1).findViewById(R.id.indic).performClick();
        TestApp.settle();

        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VersionsListFragment.class.getName());
        AlertDialog dialog = (AlertDialog) shown.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Wskazanie: OTC", shadowOf(dialog).getTitle().toString());
        assertEquals("Lek wydawany bez przepisu lekarza.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void prescriptionButtonsStartThePrescriptionProgramOrSayThereIsNone() {
        MainActivity activity = TestApp.start(null);
        Screens.openGroup(activity, 8);
        activity.findViewById(R.id.prescription_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.weldanor.prescription.MAKE_PRESCRIPTION", started.getAction());
        // The group screen's button sends only the GID; the version screen adds the VID as well.
        assertEquals(8, started.getIntExtra("GID", 0));

        Screens.openVersion(activity, 802);
        activity.findViewById(R.id.makePrescription).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.weldanor.prescription.MAKE_PRESCRIPTION", started.getAction());
        assertEquals(8, started.getIntExtra("GID", 0));
        assertEquals(802, started.getIntExtra("VID", 0));

        // No program answers the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.makePrescriptionDescr).performClick();
        // Nothing is recorded as started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Brak programu do wystawiania recept", ShadowToast.getTextOfLatestToast());
    }
}
