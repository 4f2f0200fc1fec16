/*
 * Turns Price values into PriceView.PriceData through a small helper and checks the caption, price
 * and attachment text each case yields. The second test feeds one list to
 * PricesDetailsView.setPrices twice, then null, then a read-only view of it. After each call it
 * checks the child count, and it checks that the list itself keeps its size and order.
 */
package com.weldanor.aptekarzdrugbase.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.weldanor.utils.db.model.Price;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The price rows of the details screen: the caption and attachment each shows, and the list
 * they are built from.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceDataTest {

    /**
     * The second Price argument is null in every case here.
     */
    private static PriceView.PriceData data(String label, String value, String dName, String xDescr) {
        Context context = RuntimeEnvironment.getApplication();
        return PriceView.PriceData.fromPrice(new Price(label, null, value, dName, xDescr), context);
    }

    @Test
    public void captionsFollowNameLevelAndOffLabelIndications() {
        // Label 100% with no name gives an empty caption, the value with " zł" appended and no
        // attachment.
        PriceView.PriceData full = data("100%", "18.40", null, "");
        assertEquals("", full.caption);
        assertEquals("18.40 zł", full.price);
        assertNull(full.attachment);
        // Label 30% with no name falls back to the all-indications caption; a name, as with B,
        // becomes the caption as it stands.
        assertEquals("We wszystkich zarejestrowanych wskazaniach", data("30%", "5.52", null, "").caption);
        assertEquals("Pacjenci po przeszczepach narządów", data("B", "0", "Pacjenci po przeszczepach narządów", "").caption);

        // A programme name with a non-empty last argument adds the off-label block after a blank
        // line, plus an attachment line; value 0 shows as bezpłatny.
        PriceView.PriceData programme = data("CHB", "0", "Program lekowy: RZS", "B.12");
        assertEquals("Program lekowy: RZS\n\nWskazania pozarejestracyjne:\nB.12", programme.caption);
        assertEquals("bezpłatny", programme.price);
        assertEquals("Załącznik: B.12", programme.attachment);
        assertEquals("Załącznik: C.14", data("CHB", "0", "Chemioterapia: jądra", "C.14").attachment);
        // A null last argument still gives an attachment, with nothing after the prefix.
        assertEquals("Załącznik: ", data("CHB", "0", "Program lekowy: RZS", null).attachment);

        // Levels C and S append their note after the fallback caption, and S's off-label text
        // follows that; an empty name counts like a null one.
        assertEquals("We wszystkich zarejestrowanych wskazaniach\n\nPoziom odpłatności C: lek bezpłatny dla kobiet w ciąży.",
                data("C", "0", null, "").caption);
        PriceView.PriceData senior = data("S", "X", "", "zakrzepica");
        assertEquals("We wszystkich zarejestrowanych wskazaniach\n\nPoziom odpłatności S: lek bezpłatny dla osób po"
                + " 75. roku życia.\n\nWskazania pozarejestracyjne:\nzakrzepica", senior.caption);
        // Value X yields brak danych instead of a price.
        assertEquals("brak danych", senior.price);
    }

    @Test
    public void detailsRowsComeFromACopyOfTheGivenPrices() {
        PricesDetailsView view = new PricesDetailsView(RuntimeEnvironment.getApplication());
        List<Price> prices = new ArrayList<>(Arrays.asList(new Price("30%", null, "5.52", null, ""),
                new Price("100%", null, "18.40", null, "")));
        // The second call with the same list still leaves two rows, so each call replaces the
        // earlier rows.
        view.setPrices(prices);
        view.setPrices(prices);
        // The caller's list keeps its size and order after both calls.
        assertEquals(2, prices.size());
        assertEquals("30%", prices.get(0).getPriceLabel());
        assertEquals(2, view.getChildCount());
        view.setPrices(null);
        assertEquals(0, view.getChildCount());
        // A read-only list is accepted, so setPrices does not write into the list it is given.
        view.setPrices(Collections.unmodifiableList(prices));
        assertEquals(2, view.getChildCount());
    }
}
