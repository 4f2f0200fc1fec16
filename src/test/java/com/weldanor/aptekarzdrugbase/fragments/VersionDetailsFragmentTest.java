/*
 * Opens a drug version's details in MainActivity under Robolectric, mostly through the Screens
 * helpers: first a group, then one of its versions. One test checks every field, the price row and
 * its attachment intent, the availability text and icon, and the INN pager for three versions. It
 * goes back twice between them to reach a new group. The other tests check the tablet options
 * menu, the folding dosage headers, and a tap on the INN page. That tap opens either the drug list
 * or the favourites list, depending on where the group was opened from. The favourites it adds are
 * removed again in finally.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.ListScreen;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.Screens;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * A version's details, opened from its row on the group screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionDetailsFragmentTest {

    /**
     * Reads a TextView's text as a String. It throws if the id is missing or is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheVersionItsPricesAndAvailability() {
        MainActivity activity = TestApp.start(null);
        Screens.openGroup(activity, 8);
        // Version 802 belongs to group 8, so the group screen has to be open before the version
        // row can be tapped.
        Screens.openVersion(activity, 802);
        assertTrue(activity.getActiveFragment() instanceof VersionDetailsFragment);
        // The details screen is the third navigation level, below the list and the group.
        assertEquals(NavigationLevel.THIRD, activity.getCurrentLevel(true));
        View screen = activity.getActiveFragment().getView();
        assertEquals("Artrewis", text(screen, R.id.name));
        assertEquals("roztwór do wstrzykiwań", text(screen, R.id.kind_dose_box));
        assertEquals("10 mg/ml", text(screen, R.id.doseDetails));
        assertEquals("1 amp.-strzyk. 1 ml", text(screen, R.id.boxDetails));
        // A drug programme's only price: CHB, free, with its attachment.
        ViewGroup prices = activity.findViewById(R.id.pdvPrices);
        assertEquals(1, prices.getChildCount());
        View price = prices.getChildAt(0);
        assertEquals("CHB", text(price, R.id.tvPriceLabel));
        assertEquals("bezpłatny", text(price, R.id.tvPriceValue));
        assertEquals("Program lekowy", text(price, R.id.tvPriceLabelDescr));
        assertTrue(text(price, R.id.tvCaption).startsWith("Program lekowy: leczenie chorych"));
        price.findViewById(R.id.bAttachment).performClick();
        // Tapping the attachment button starts an ACTION_VIEW intent, and Robolectric records it
        // instead of opening it.
        Intent attachment = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, attachment.getAction());
        assertEquals("https://localhost:8443/zalaczniki/B.12", attachment.getDataString());

        assertEquals("L04AX03:  Metotreksat", text(screen, R.id.atc));
        assertEquals("Wisłomed S.A.", text(screen, R.id.company));
        assertEquals("Rp", text(screen, R.id.indic_sign));
        assertEquals("Lek wydawany z przepisu lekarza.", text(screen, R.id.indic_descr));
        assertEquals("Lek dostępny w hurtowniach", text(screen, R.id.tvAvailibility));
        // getCreatedFromResId shows which drawable resource the icon was loaded from, since the
        // Drawable object cannot be compared directly.
        assertEquals(R.drawable.available,
                shadowOf(((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("podskórnie lub domięśniowo", text(screen, R.id.tvRoad));
        assertEquals("Lek cytotoksyczny - stosować środki ochrony osobistej\nPrzechowywać w lodówce (2-8°C)",
                text(screen, R.id.tvWarns));
        // For this version the short dosage header is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.dosages_header_short).getVisibility());
        // The INN pager has three pages here, one per language form of the substance name.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.innPager)).getAdapter().getCount());

        // "Lz": the availability says the drug is for hospitals only.
        activity.onBackPressed();
        // Two back presses are needed: the first returns from the details to the group, and the
        // second leaves the group.
        activity.onBackPressed();
        TestApp.settle();
        Screens.openGroup(activity, 11);
        Screens.openVersion(activity, 1101);
        screen = activity.getActiveFragment().getView();
        assertEquals("Lek stosowany wyłącznie w lecznictwie zamkniętym", text(screen, R.id.tvAvailibility));
        assertEquals(R.drawable.nonelz,
                shadowOf(((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());

        // A substance with no Polish name: English and Latin pages only.
        activity.onBackPressed();
        activity.onBackPressed();
        TestApp.settle();
        Screens.openGroup(activity, 19);
        Screens.openVersion(activity, 1901);
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.innPager)).getAdapter();
        // With no Polish name there are two pages, so page 1 is the Latin one rather than the
        // third page.
        assertEquals(2, pages.getCount());
        assertEquals("INN ŁAC", pages.getPageTitle(1).toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h1000dp")
    public void aSmallTabletsMenuHoldsEachItemOnce() {
        // The GID_QUERY and VID_QUERY extras open the version details straight away, without the
        // taps through the group.
        MainActivity activity = TestApp.start(new Intent().putExtra("GID_QUERY", 1).putExtra("VID_QUERY", 102));
        assertTrue(activity.getActiveFragment() instanceof VersionDetailsFragment);
        // With the sw600dp qualifiers the menu must hold exactly five items, so a count above five
        // means some item was added twice.
        assertEquals(5, shadowOf(activity).getOptionsMenu().size());
    }

    @Test
    public void dosageHeadersFoldTheirDosage() {
        MainActivity activity = TestApp.start(null);
        Screens.openGroup(activity, 1);
        Screens.openVersion(activity, 101);
        View shortDosage = activity.findViewById(R.id.dosages_short);
        View fullDosage = activity.findViewById(R.id.dosages_full);
        // The short dosage is the text shown first, before any header is tapped.
        assertEquals("20 mg raz na dobę rano", ((TextView) shortDosage).getText().toString());
        activity.findViewById(R.id.dosages_header_short).performClick();
        // Tapping the short header swaps the two dosage views: the short one is hidden and the
        // full one is shown.
        assertEquals(View.GONE, shortDosage.getVisibility());
        assertEquals(View.VISIBLE, fullDosage.getVisibility());
        activity.findViewById(R.id.dosages_header_full).performClick();
        assertEquals(View.GONE, fullDosage.getVisibility());
        // Tapping the short header again after the full one was folded brings the short dosage
        // back.
        activity.findViewById(R.id.dosages_header_short).performClick();
        assertEquals(View.VISIBLE, shortDosage.getVisibility());
    }

    /**
     * Taps the name on the English page, which is the one shown.
     */
    private static Fragment tapInnPage(MainActivity activity) {
        ViewGroup pages = activity.findViewById(R.id.innPager);
        // ViewPager keeps neighbouring pages attached as children, so the loop looks for the page
        // whose title reads "omeprazole" rather than taking a fixed child.
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView name = pages.getChildAt(i).findViewById(R.id.innTitle);
            if (name != null && name.getText().toString().equals("omeprazole")) {
                // Taps at the vertical middle of the title, which needs a laid-out view. If no
                // page matches, nothing is tapped and the details fragment is returned.
                Screens.tap(activity, name, name.getHeight() / 2f);
                break;
            }
        }
        return activity.getActiveFragment();
    }

    @Test
    public void innPageTapListsTheGroupsWithThatInn() {
        MainActivity activity = TestApp.start(null);
        Screens.openGroup(activity, 1);
        Screens.openVersion(activity, 101);
        Fragment list = tapInnPage(activity);
        assertTrue(list instanceof DrugListFragment);
        // The list is given the Polish form "omeprazol" as its INN argument, although the English
        // title was the one tapped.
        assertEquals("omeprazol", list.getArguments().getString(DrugListFragment.INN));
        // Helikombi appears twice in the expected rows, so assertShows is given each row in order,
        // duplicates included.
        ListScreen.assertShows(TestApp.listAdapter(activity), "Helikombi", "Gastrolek", "Helikombi");

        // From the favourites, the favourites with that INN.
        InternalDBHelper favourites = InternalDBHelper.getInstance(RuntimeEnvironment.getApplication());
        // Groups 1 and 4 become favourites in the app's internal database, which outlives the
        // test, so finally removes them again.
        favourites.putFav(1);
        favourites.putFav(4);
        try {
            activity.findViewById(R.id.bFav).performClick();
            TestApp.settle();
            Screens.openGroup(activity, 1);
            Screens.openVersion(activity, 101);
            // the description knows it was opened from the favourites
            activity.findViewById(R.id.show_desc).performClick();
            TestApp.settle();
            // A description opened from the favourites carries a FAV argument set to true.
            assertTrue(activity.getActiveFragment().getArguments().getBoolean("FAV"));
            activity.onBackPressed();
            TestApp.settle();
            // Lays the screen out again after going back, so the pager's titles have a height
            // before tapInnPage taps their middle.
            Screens.layout(activity);
            list = tapInnPage(activity);
            // From the favourites, the same tap opens FavouritiesDrugsFragment, which lists only
            // favourites with that INN: of groups 1 and 4 only Gastrolek.
            assertTrue(list instanceof FavouritiesDrugsFragment);
            assertEquals("omeprazol", list.getArguments().getString("INN"));
            ListScreen.assertShows(TestApp.listAdapter(activity), "Gastrolek");
            // the reset lists every favourite, also after a visit to a group
            shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.resetSearchButt, 0);
            ListScreen.assertShows(TestApp.listAdapter(activity), "Bolofen", "Gastrolek");
            Screens.openGroup(activity, 4);
            activity.onBackPressed();
            TestApp.settle();
            // Visiting group 4 and going back must still show both favourites, not the list
            // filtered by INN again.
            ListScreen.assertShows(TestApp.listAdapter(activity), "Bolofen", "Gastrolek");
        } finally {
            favourites.removeFav(1);
            favourites.removeFav(4);
        }
    }
}
