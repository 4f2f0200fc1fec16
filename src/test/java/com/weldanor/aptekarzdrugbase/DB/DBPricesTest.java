package com.weldanor.aptekarzdrugbase.DB;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.entity.Price;
import com.weldanor.aptekarzdrugbase.entity.Prices;
import com.weldanor.utils.db.embeded.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices and ATC descriptions DB gives a version, from the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class DBPricesTest {

    private static DrugVersion version(int gid, int vid) {
        Context context = RuntimeEnvironment.getApplication();
        return DB.getInstance(context).loadDrugs(context, gid, vid).get(0);
    }

    /**
     * Each price as "label value [d name] [x description]".
     */
    private static List<String> prices(int gid, int vid) {
        Prices prices = version(gid, vid).getPrices();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < prices.Size(); i++) {
            Price p = prices.Get(i);
            shown.add(p.getXsName() + " " + p.getValue() + " [" + p.getDName() + "] [" + p.getXDescr() + "]");
        }
        return shown;
    }

    @Test
    public void priceStringsAreFourFieldsAPriceAndOtherLengthsGiveNone() {
        // xs|value|d|x: -1 is the full price, xs 3 is "30%" with its description.
        assertEquals(List.of("100% 18.40 [null] []", "30% 5.52 [null] []"), prices(1, 101));
        assertEquals("Odpłatność 30% limitu", version(1, 101).getPrices().Get(1).getXsDescr());
        assertEquals(List.of("100% X [null] []"), prices(10, 1001));
        // '' is one field; five fields are no price either.
        assertEquals(List.of(), prices(10, 1002));
        SQLiteDatabase db = DataBase.getInstance(RuntimeEnvironment.getApplication()).getDb();
        db.execSQL("UPDATE v SET prices = ? WHERE vid = ?", new Object[]{"-1|4.99|-1|-1|3", 1002});
        try {
            assertEquals(List.of(), prices(10, 1002));
            assertEquals(0, version(10, 1002).getPricesList().size());
        } finally {
            db.execSQL("UPDATE v SET prices = ? WHERE vid = ?", new Object[]{"", 1002});
        }
    }

    @Test
    public void fullPriceBecomesChbForDrugProgrammesAloneDependingOnOrder() {
        assertEquals(List.of("CHB 0 [Program lekowy: leczenie chorych z aktywną postacią reumatoidalnego zapalenia stawów] [B.12]"),
                prices(8, 802));
        assertEquals("CHB", prices(11, 1101).get(0).split(" ")[0]);
        // A programme and then a price with no d entry: that price clears the flag (and keeps no
        // text of the programme's).
        assertEquals(List.of("100% 0 [Program lekowy: leczenie chorych z aktywną postacią reumatoidalnego zapalenia stawów] [B.12]",
                "R 3.20 [null] []"), prices(8, 803));
        // The same two prices the other way round.
        assertEquals(List.of("R 3.20 [null] []",
                "CHB 0 [Program lekowy: leczenie chorych z aktywną postacią reumatoidalnego zapalenia stawów] [B.12]"),
                prices(8, 804));
        // Chemotherapy beside another d entry, and d entries that are no programme.
        assertEquals("100%", prices(11, 1102).get(0).split(" ")[0]);
        assertEquals(List.of("100% 45.60 [Eradykacja Helicobacter pylori w chorobie wrzodowej] []",
                "30% 13.68 [Eradykacja Helicobacter pylori w chorobie wrzodowej] []"), prices(3, 301));
    }

    @Test
    public void offLabelDescriptionsBelongToTheirOwnPrice() {
        assertEquals(List.of("100% 8.90 [null] []",
                "R 3.20 [null] [Profilaktyka zakrzepicy u chorych po zabiegach naczyniowych]",
                "S 0 [null] [Profilaktyka zakrzepicy u chorych po zabiegach naczyniowych]"), prices(5, 502));
    }

    @Test
    public void withoutAVidEveryVersionIsLoadedUnderItsOwnId() {
        Context context = RuntimeEnvironment.getApplication();
        List<DrugVersion> all = DB.getInstance(context).loadDrugVersion(context, null);
        assertEquals(48, all.size());
        for (DrugVersion version : all) {
            assertEquals(version.getName(), DB.getInstance(context).loadDrugs(context, version.getGid(), version.getId()).get(0).getName());
        }
    }

    @Test
    public void combinedAtcCodeIsDescribedByItsParts() {
        assertEquals("Omeprazol + Amoksycylina", version(3, 301).getAtcDescr());
        assertEquals("", version(10, 1001).getAtcDescr());
        // The a table's code with a space still matches.
        assertEquals("Paracetamol", version(6, 601).getAtcDescr());
    }
}
