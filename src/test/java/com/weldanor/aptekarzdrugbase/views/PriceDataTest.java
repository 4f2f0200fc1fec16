package com.weldanor.aptekarzdrugbase.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.weldanor.utils.db.model.Price;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caption and attachment a price row of the details screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceDataTest {

    private static PriceView.PriceData data(String label, String value, String dName, String xDescr) {
        Context context = RuntimeEnvironment.getApplication();
        return PriceView.PriceData.fromPrice(new Price(label, null, value, dName, xDescr), context);
    }

    @Test
    public void captionsFollowNameLevelAndOffLabelIndications() {
        PriceView.PriceData full = data("100%", "18.40", null, "");
        assertEquals("", full.caption);
        assertEquals("18.40 zł", full.price);
        assertNull(full.attachment);
        assertEquals("We wszystkich zarejestrowanych wskazaniach", data("30%", "5.52", null, "").caption);
        assertEquals("Pacjenci po przeszczepach narządów", data("B", "0", "Pacjenci po przeszczepach narządów", "").caption);

        PriceView.PriceData programme = data("CHB", "0", "Program lekowy: RZS", "B.12");
        assertEquals("Program lekowy: RZS\n\nWskazania pozarejestracyjne:\nB.12", programme.caption);
        assertEquals("bezpłatny", programme.price);
        assertEquals("Załącznik: B.12", programme.attachment);
        assertEquals("Załącznik: C.14", data("CHB", "0", "Chemioterapia: jądra", "C.14").attachment);

        assertEquals("We wszystkich zarejestrowanych wskazaniach\n\nPoziom odpłatności C: lek bezpłatny dla kobiet w ciąży.",
                data("C", "0", null, "").caption);
        PriceView.PriceData senior = data("S", "X", "", "zakrzepica");
        assertEquals("We wszystkich zarejestrowanych wskazaniach\n\nPoziom odpłatności S: lek bezpłatny dla osób po"
                + " 75. roku życia.\n\nWskazania pozarejestracyjne:\nzakrzepica", senior.caption);
        assertEquals("brak danych", senior.price);
    }
}
