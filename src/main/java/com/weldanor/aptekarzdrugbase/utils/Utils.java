package com.weldanor.aptekarzdrugbase.utils;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Utils {

    /**
     * Availability ids are this prefix followed by one character, as in the three keys below.
     */
    private static final String AVAILIBILITY_PREFIX = "200000";

    public static final String AVAILABLE_KEY = "2000001";
    public static final String UNAVAILABLE_3W_KEY = "2000002";
    public static final String UNAVAILABLE_KEY = "2000003";
    public static final String NONE_KEY = "none";
    public static final String NONE_LZ_KEY = "none_lz";

    /**
     * Built once in the static block. getColorResource hands out these shared instances, so
     * writing to their fields changes every later lookup.
     */
    private static Map<String, AvailibilityBundle> cache = new HashMap<>();

    static {
        AvailibilityBundle available = new AvailibilityBundle();
        available.iconRes = R.drawable.available;
        available.iconBgRes = R.color.avGreen;
        available.textBgRes = R.color.avTextBg;
        cache.put(AVAILABLE_KEY, available);

        AvailibilityBundle unav3w = new AvailibilityBundle();
        unav3w.iconRes = R.drawable.tunavailable;
        unav3w.iconBgRes = R.color.avOrange;
        unav3w.textBgRes = android.R.color.transparent;
        cache.put(UNAVAILABLE_3W_KEY, unav3w);

        AvailibilityBundle unav = new AvailibilityBundle();
        unav.iconRes = R.drawable.unavailable;
        unav.iconBgRes = R.color.avRed;
        unav.textBgRes = R.color.avTextBg2;
        cache.put(UNAVAILABLE_KEY, unav);

        AvailibilityBundle none = new AvailibilityBundle();
        none.iconRes = R.drawable.none;
        none.iconBgRes = R.color.avBlue;
        none.textBgRes = R.color.avTextBg;
        cache.put(NONE_KEY, none);

        AvailibilityBundle none_lz = new AvailibilityBundle();
        none_lz.iconRes = R.drawable.nonelz;
        none_lz.iconBgRes = R.color.avGray;
        none_lz.textBgRes = android.R.color.transparent;
        cache.put(NONE_LZ_KEY, none_lz);
    }

    /**
     * Get key and description of the Drug availability. Returns [availablity key, availability description]
     *
     * @param version Drug version
     * @return array of key and description or null if not present
     */
    public static String[] drugAvailableKeyWithDescription(final DrugVersion version) {
        // Ids and descriptions are parallel comma-separated lists. Entry i of warns describes
        // entry i of warnsIds, so warns must have at least as many entries.
        String[] warnsIds = splitWarns(version);
        String[] warnsDesc = splitWarns(version.getWarns());
        String[] ret = new String[2];
        for (int i = 0; i < warnsIds.length; i++) {
            String  id =  warnsIds[i];
            // Match when the id contains the prefix and exactly one character is left once every
            // occurrence is removed and the rest trimmed. Example: " 2000001" leaves "1", so
            // "2000001" is returned with the description at the same index. The first match wins.
            if (StringUtils.contains(id,  AVAILIBILITY_PREFIX) && StringUtils
                    .trimToEmpty(StringUtils.remove(id, AVAILIBILITY_PREFIX)).length() == 1) {
                ret[0] = StringUtils.trimToEmpty(id);
                ret[1] = warnsDesc[i];
                return ret;
            }
        }
        return null;
    }

    /**
     * Get the notices (warns descriptions) for this drug, but the avaliability parameter is omitted
     *
     * @param version Drug version
     * @return array of notices or empty array
     */
    public static String[] drugWarnsDescriptionsButAvailability(final DrugVersion version) {
        String[] warnsIds = splitWarns(version);
        String[] warnsDesc = splitWarns(version.getWarns());
        List<String> ret = new ArrayList<>();
        for (int i = 0; i < warnsIds.length; i++) {
            String  id =  warnsIds[i];
            // Any id containing the prefix is dropped, whether or not it passes the one-character
            // test used for the availability key.
            if (!StringUtils.contains(id,  AVAILIBILITY_PREFIX)) {
                ret.add(warnsDesc[i]);
            }
        }
        String[] arrRet = new String[ret.size()];
        arrRet = ret.toArray(arrRet);
        return arrRet;
    }

    private static String[] splitWarns(DrugVersion version) {
        return splitWarns(version.getWarnsIds());
    }

    private static String[] splitWarns(String warnsIds) {
        // Null or whitespace-only input gives an empty array. Entries are not trimmed, and split
        // drops trailing empty entries, so "a,b," gives two items.
        if(StringUtils.isBlank(warnsIds)){
            return new String[0];
        } else {
            String[] split = warnsIds.split(",");
            return split;
        }
    }

    /**
     * Gets icon and colors for specified availiblility key
     *
     * @param id Availability key
     * @return Element of colors and icon for this avaliability key or default one
     */
    public static AvailibilityBundle getColorResource(final String id) {
        AvailibilityBundle ab = null;
        if (id != null) {
            ab = cache.get(id);
        }
        // Null and unknown keys fall back to the NONE_KEY bundle, so the result is never null.
        return ab == null ? cache.get(NONE_KEY) : ab;
    }

    public static class AvailibilityBundle {
        // ids of the icon, icon background and text background resources
        public int iconRes;
        public int iconBgRes;
        public int textBgRes;
    }

}
