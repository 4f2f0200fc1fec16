/*
 * Builds DrugVersion objects with paired comma-separated warning ids and names, and checks the two
 * Utils methods that split them: one picks out the availability id with its name, the other
 * returns the remaining warning names.
 */
package com.weldanor.aptekarzdrugbase.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.weldanor.aptekarzdrugbase.entity.DrugVersion;

import org.junit.Test;

/**
 * The availability warning (2000001 to 2000003) and the other warnings of a version.
 */
public class AvailabilityTest {

    /**
     * Ids and names are matched by their position in the two lists.
     */
    private static DrugVersion warned(String ids, String names) {
        DrugVersion version = new DrugVersion(1, "Lek");
        version.setWarnsIds(ids);
        version.setWarns(names);
        return version;
    }

    @Test
    public void availabilityIsTheFirstPrefixedIdWithOneCharacterLeft() {
        // The space before 2000002 still matches, and its name is the second one, "czasowo
        // niedostępny". The later 2000003 is ignored because only the first match counts.
        assertArrayEquals(new String[]{"2000002", "czasowo niedostępny"},
                Utils.drugAvailableKeyWithDescription(warned("1000001, 2000002,2000003", "laktoza,czasowo niedostępny,niedostępny")));
        // Seven digits left after the prefix is no availability.
        assertNull(Utils.drugAvailableKeyWithDescription(warned("20000011,1000002", "a,b")));
        assertNull(Utils.drugAvailableKeyWithDescription(warned("1000001,1000002", "laktoza,pojazdy")));
        // Null ids and names give null rather than an exception.
        assertNull(Utils.drugAvailableKeyWithDescription(warned(null, null)));
    }

    @Test
    public void warningsLeaveOutEveryPrefixedId() {
        assertArrayEquals(new String[]{"laktoza", "pojazdy"},
                Utils.drugWarnsDescriptionsButAvailability(warned("1000001,2000001,1000002,20000011", "laktoza,dostępny,pojazdy,x")));
        // Blank ids and names give an empty array rather than null.
        assertArrayEquals(new String[0], Utils.drugWarnsDescriptionsButAvailability(warned(" ", " ")));
    }
}
