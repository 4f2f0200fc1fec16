/*
 * Loads drug groups and drug versions with their prices from an embedded database, builds SQL
 * strings and copies cursor rows into entity objects. getInstance lazily creates one shared
 * instance and ensures the index on g(name) on every call. Loading versions takes one joined
 * query, then a second query that fills INN details for the collected vids, then decodes each
 * version's pipe-separated price string with three batched lookups that are merged into Prices.
 * Loading groups marks groups whose names repeat on adjacent rows and puts copies of special
 * groups at the front of the list.
 */
package com.weldanor.aptekarzdrugbase.DB;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.util.SparseArray;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.entity.Indication;
import com.weldanor.aptekarzdrugbase.entity.InnDetails;
import com.weldanor.aptekarzdrugbase.entity.Price;
import com.weldanor.aptekarzdrugbase.entity.Prices;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.SqlUtils;
import com.weldanor.utils.db.embeded.DataBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DB extends com.weldanor.utils.db.embeded.DB {

    /**
     * The shared instance. It is set only by getInstance, and only when that call gets a non-null
     * context.
     */
    private static DB instance = null;
    /**
     * Index 0 is the xs name given to a price whose xs id is -1. getFullPrices renames such prices
     * to index 1 when the version's d names all have one of the two resource prefixes.
     */
    public static final String[] FULL_PRICES = new String[]{"100%", "CHB"};

    public DB(Context context) {
        super(context);
    }

    /**
     * The context is used to create the instance only on the first successful call. createIndex
     * runs on every call, and IF NOT EXISTS turns the repeats into no-ops.
     */
    public static DB getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new DB(context);
        }
        createIndex(context);
        return instance;
    }

    /**
     * Works on the static instance, so getInstance must have set it first. The index is skipped
     * when the underlying database is not open. Errors are printed and sent to Sentry, not thrown.
     */
    public static void createIndex(Context context) {
        String sql = "CREATE INDEX IF NOT EXISTS IND_MYCOLUMN ON g(name);";
        Log.d("CREATE_INDEX", sql);
        if (instance.db.getDb() != null && instance.db.getDb().isOpen()) {
            try {
                // rawQuery returns a cursor even for DDL. A cursor runs its statement only when it is
                // first moved, so it is moved once before it is closed.
                Cursor c = instance.db.getDb().rawQuery(sql, null);
                if (c != null) {
                    c.moveToFirst();
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                SentryUtils.logSentryDefaultError(context,
                        e,
                        "błąd tworzenia indexu",
                        sql);
            }
        }
    }

    /**
     * Passes a null vid, so every version of the group is loaded.
     */
    public ArrayList<DrugVersion> loadDrugs(Context context, int groupID) {
        return loadDrugs(context, groupID, null);
    }

    /**
     * Cursor columns are read by position: createIndication uses 10, 11 and 18, and
     * createDrugVersion uses 2 to 17. A new select column must go at the end, or these readers
     * shift.
     */
    public ArrayList<DrugVersion> loadDrugs(Context context, int groupID, Integer vid) {
        ArrayList<DrugVersion> drugs = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder vids = new StringBuilder();
        sb.append("SELECT v.vid, v.name, v.dose, v.box, v.kind, g.inn, v.company, v.prices, IFNULL(i.descr, ''), g.atc, IFNULL(xp.name, ''), IFNULL(xp.descr, ''), ");
        sb.append("a.descr, v.warns, r.name, vd.dosage_short, vd.dosage_long, GROUP_CONCAT(w.name) as 'warnings', xp.id ");
        sb.append(" FROM v AS v LEFT JOIN g as g on v.gid = g.gid ");
        sb.append("LEFT JOIN r ON r.id = v.rid ");
        sb.append("LEFT JOIN i as i on i.id = v.iid ");
        sb.append("LEFT JOIN xp as xp on xp.id = v.pid ");
        sb.append("LEFT JOIN a as a on g.atc = replace(a.code, ' ', '') ");
        sb.append("LEFT JOIN vd as vd ON vd.vid = v.vid ");
        // A w row joins when its id occurs as a substring of v.warns. When warns is null or empty,
        // every w row joins, so GROUP_CONCAT lists all warning names.
        sb.append("LEFT JOIN w as w ON ((v.warns LIKE '%'||w.id||'%' or v.warns is null or v.warns LIKE '')) ");
        sb.append(" WHERE g.gid = ");
        sb.append(groupID);
        if(vid != null) {
            sb.append(" AND v.vid=");
            sb.append(vid);
        }

        // The w join can give several rows per version. Grouping by vid folds them back into one
        // row and lets GROUP_CONCAT join their names with commas.
        sb.append(" GROUP BY v.vid ");
        sb.append(" ORDER BY UPPER(v.name)");

        String sql = sb.toString();
        Log.i("LOAD_DRUGS", sql);

        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Indication indication = createIndication(c);
                // Builds the id list for fillInn. For vids 5 and 9 it becomes "5,9," and the
                // trailing comma is cut before use.
                vids.append(c.getString(0));
                vids.append(",");
                DrugVersion version = createDrugVersionFromGid(context, c, indication, groupID);
                drugs.add(version);
                c.moveToNext();
            }
        }
        // With no rows the list stays empty and the INN query is skipped, so no "IN ()" clause is
        // ever built here.
        if (vids.length() > 1) {
            vids.deleteCharAt(vids.length() - 1);
            fillInn(context, drugs, vids);
        }
        // The Prices that createDrugVersion sets are empty placeholders. getFullPrices replaces
        // them with decoded prices.
        return getFullPrices(context, drugs);
    }

    /**
     * The gid comes from the caller rather than the cursor, because the query is already filtered
     * on that group.
     */
    private DrugVersion createDrugVersionFromGid(Context context, Cursor cursor, Indication indication, int gid) {
        int vid = cursor.getInt(0);
        String name = cursor.getString(1);

        DrugVersion version = new DrugVersion(vid, name);
        version.setGid(gid);

        createDrugVersion(context, cursor, indication, version);
        return version;
    }

    /**
     * Name and description pass through IFNULL and come back as "" when the xp join finds no row.
     * The id is read from column 18.
     */
    private Indication createIndication(Cursor cursor) {
        int iId = cursor.getInt(18);
        String indName = cursor.getString(10);
        String indDescr = cursor.getString(11);
        return new Indication(iId, indName, indDescr);
    }

    /**
     * One row per group, ordered by g_search.ix. The kind is taken from one of the group's joined
     * v rows.
     */
    public ArrayList<DrugGroup> loadAllDrugsWithPositioning(Context context, Set<Integer> specialGids) {
        ArrayList<DrugGroup> drugGroups = new ArrayList<>();
        ArrayList<DrugGroup> drugGroupSpecial = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT g.gid, g.name, g.inn, g.atc, g.company, v.kind, availibility, refund, recipe, preg ");
        sb.append("FROM g as g ");
        sb.append("JOIN v as v USING (gid) ");
        sb.append(" JOIN g_search as g_search USING (gid) ");
        sb.append("GROUP BY gid ");
        sb.append(" ORDER BY ix");
        String sql = sb.toString();
        Log.i("LOAD_ALL_DRUGS", sql);

        createDrugGroupFromCursor(context, specialGids, drugGroups, drugGroupSpecial, sql);
        return drugGroups;
    }

    public ArrayList<DrugGroup> loadAllFavoritesDrugsWithPositioning(Context context, Set<Integer> specialGids) {
        ArrayList<DrugGroup> drugGroups = new ArrayList<>();
        ArrayList<DrugGroup> drugGroupSpecial = new ArrayList<>();

        // The getFavs result is pasted straight into IN(...), so it has to be a comma-separated
        // list of ids.
        String sql = String.format("SELECT g.gid, g.name, g.inn, g.atc, g.company, v.kind, availibility, refund, recipe, preg " +
                "FROM g as g " +
                "JOIN v as v USING (gid) " +
                "JOIN g_search as g_search USING (gid) " +
                "WHERE gid IN(%s) " +
                "GROUP BY gid " +
                "ORDER BY ix", InternalDBHelper.getInstance(context).getFavs());
        Log.i("LOAD_FAV_DRUGS", sql);

        createDrugGroupFromCursor(context, specialGids, drugGroups, drugGroupSpecial, sql);
        return drugGroups;
    }

    /**
     * Fills drugGroups in cursor order and then prepends the special copies. Example: rows A(gid
     * 1), A(gid 2), B(gid 3) with specialGids {2}. Group 1 is added. Group 2 repeats the name, so
     * groups 1 and 2 are marked withKind and a special copy of 2 with kind is collected. Group 3
     * is added plainly. The result is [special 2, 1, 2, 3].
     */
    private void createDrugGroupFromCursor(Context context,
                                           Set<Integer> specialGids,
                                           ArrayList<DrugGroup> drugGroups,
                                           ArrayList<DrugGroup> drugGroupSpecial,
                                           String sql) {
        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            String previousGroupName = "";
            // Only the previous row's name is compared, so names are matched only when they are
            // adjacent. This relies on the ORDER BY placing groups with the same name next to each
            // other.
            while (!c.isAfterLast()) {
                int gid = c.getInt(0);
                DrugGroup group = createDrugGroup(c, gid);

                //groups sharing a name with the previous row are marked to show their kind
                if(previousGroupName.equals(group.getName())) {
                    group.setWithKind(true);
                    drugGroups.get(drugGroups.size() - 1).setWithKind(true);
                    if(specialGids.contains(gid)) {
                        // A separate object is built so that the special and withKind flags on the
                        // copy leave the regular entry alone.
                        DrugGroup specialGroup = createDrugGroup(c, gid);
                        specialGroup.setWithKind(true);
                        specialGroup.setSpecial(true);
                        // the previous special copy is marked only when it is the previous row's
                        if(specialGids.contains(drugGroups.get(drugGroups.size() - 1).getId()))
                            drugGroupSpecial.get(drugGroupSpecial.size() - 1).setWithKind(true);
                        drugGroupSpecial.add(specialGroup);
                    }
                } else {
                    if(specialGids.contains(gid)) {
                        DrugGroup specialGroup = createDrugGroup(c, gid);
                        specialGroup.setSpecial(true);
                        drugGroupSpecial.add(specialGroup);
                    }
                }
                previousGroupName = group.getName();
                drugGroups.add(group);
                c.moveToNext();
            }
        }
        // The special copies go before all regular groups, in the order they were met.
        drugGroups.addAll(0, drugGroupSpecial);
    }

    /**
     * Reads columns 1 to 9 by position. A null inn, atc or kind becomes "", while company is kept
     * as returned. The three int flags are mapped through DetailedFilter.State.getStateByI.
     */
    private DrugGroup createDrugGroup(Cursor c, int gid) {
        DrugGroup group = new DrugGroup(gid, c.getString(1));
        String inn = c.getString(2);
        if (inn != null) {
            group.setInn(inn);
        } else {
            group.setInn("");
        }
        String atc = c.getString(3);
        if (atc != null) {
            group.setAtc(atc);
        } else {
            group.setAtc("");
        }
        group.setCompany(c.getString(4));
        String kind = c.getString(5);
        if (kind != null) {
            group.setKind(kind);
        } else {
            group.setKind("");
        }

        group.setAvailability(DetailedFilter.State.getStateByI(c.getInt(6)));
        group.setRefund(DetailedFilter.State.getStateByI(c.getInt(7)));

        group.setRecipe(DetailedFilter.State.getStateByI(c.getInt(8)));

        String preg = c.getString(9);

        // Each character is one category, so "BC" becomes ["B", "C"] and an empty string gives an
        // empty list.
        if (preg.length() > 0) {
            char[] pregArray = preg.toCharArray();
            ArrayList<String> pregnantCats = new ArrayList<>();
            for (char aPregArray : pregArray) {
                pregnantCats.add(String.valueOf(aPregArray));
            }
            group.setPregnantCategories(pregnantCats);
        } else {
            group.setPregnantCategories(new ArrayList<String>());
        }
        return group;
    }

    /**
     * Asks SqlUtils whether table v has a leaflet column in the database that DataBase.getInstance
     * returns.
     */
    public boolean hasLeafletsColumnInDB(Context context) {
        return SqlUtils.isColumnExist(DataBase.getInstance(context), "v", "leaflet");
    }

    /**
     * Unlike loadDrugs, this has no group filter. A null vid returns every version, and each
     * version's gid is read from column 0.
     */
    public ArrayList<DrugVersion> loadDrugVersion(Context context, Integer vid) {
        ArrayList<DrugVersion> drugs = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder vids = new StringBuilder();

        sb.append("SELECT v.gid, v.name, v.dose, v.box, v.kind, g.inn, v.company, v.prices, IFNULL(i.descr, ''), g.atc, IFNULL(xp.name, ''), IFNULL(xp.descr, ''), ");
        sb.append("a.descr, v.warns, r.name, vd.dosage_short, vd.dosage_long, GROUP_CONCAT(w.name) as 'warnings', xp.id, v.vid ");
        // The leaflet column exists only in some database files. It is added after all other
        // columns, so the indices used elsewhere stay the same. Column 19 is each row's own vid,
        // as a null vid lists every version.
        if(hasLeafletsColumnInDB(context)) {
            sb.append(", leaflet ");
        }

        sb.append(" FROM v AS v LEFT JOIN g as g on v.gid = g.gid ");
        sb.append("LEFT JOIN r ON r.id = v.rid ");
        sb.append("LEFT JOIN i as i on i.id = v.iid ");
        sb.append("LEFT JOIN xp as xp on xp.id = v.pid ");
        sb.append("LEFT JOIN a as a on g.atc = replace(a.code, ' ', '') ");
        sb.append("LEFT JOIN vd as vd ON vd.vid = v.vid ");
        sb.append("LEFT JOIN w as w ON ((v.warns LIKE '%'||w.id||'%' or v.warns is null or v.warns LIKE '')) ");
        if(vid != null) {
            sb.append(" WHERE v.vid=");
            sb.append(vid);
        }
        sb.append(" GROUP BY v.vid ");
        sb.append(" ORDER BY UPPER(v.name)");

        String sql = sb.toString();
        Log.i("LOAD_DRUG_VERSION", sql);

        try (Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Indication indication = createIndication(c);
                vids.append(c.getString(19));
                vids.append(",");
                // The version id comes from column 19, because column 0 holds the gid in this
                // query.
                DrugVersion version = createDrugVersionFromVid(context, c, indication, c.getInt(19));
                drugs.add(version);
                c.moveToNext();
            }
        }
        if(vids.length() > 1) {
            vids.deleteCharAt(vids.length() - 1);
            fillInn(context, drugs, vids);
        }
        return getFullPrices(context, drugs);
    }

    /**
     * The gid is taken from the row because this query spans all groups.
     */
    private DrugVersion createDrugVersionFromVid(Context context, Cursor cursor, Indication indication, int vid) {
        String name = cursor.getString(1);
        DrugVersion version = new DrugVersion(vid, name);

        version.setGid(cursor.getInt(0));
        createDrugVersion(context, cursor, indication, version);
        return version;
    }

    /**
     * Shared by both loaders, which must select the same columns 2 to 17 in the same order. The
     * raw price string is stored for getFullPrices to decode later.
     */
    private void createDrugVersion(Context context, Cursor cursor, Indication indication, DrugVersion version) {
        version.setDose(cursor.getString(2));
        version.setBox(cursor.getString(3));
        version.setKind(cursor.getString(4));
        version.setInn(cursor.getString(5));
        version.setCompany(cursor.getString(6));
        version.setPriceString(cursor.getString(7));
        Prices prices = new Prices();
        version.setPrices(prices);
        version.setPricesList(Prices.convert(prices));
        version.setDescription(cursor.getString(8));
        // A null ATC is stored as "", as for groups, so the checks below need no null check.
        String atc = StringUtils.defaultString(cursor.getString(9));
        version.setAtc(atc);

        //set atc descr
        String atcDescr = cursor.getString(12);
        // The literal text "null" is treated as a missing description too.
        if (atcDescr != null && !atcDescr.equals("null")) {
            version.setAtcDescr(atcDescr);
        } else {
            // A combined code such as "A01 + B02" has no direct match in a. Its description is
            // built from the two separate codes.
            if(atc.contains("+")) {
                version.setAtcDescr(createAtcDescriptionForAtcWithPlus(context, atc));
            } else {
                version.setAtcDescr("");
            }
        }
        if (indication != null) {
            version.setIndication(indication);
        }
        version.setWarnsIds(cursor.getString(13));
        version.setRoad(cursor.getString(14));
        version.setShortDosage(cursor.getString(15));
        version.setLongDosage(cursor.getString(16));
        version.setWarns(cursor.getString(17));
    }

    /**
     * Splits at the first '+'. The second code starts two characters after the plus, skipping the
     * plus and the character after it. For "A01 + B02" the '+' is at index 4, so first is "A01"
     * and second is substring(6), "B02". Both are upper-cased and compared by LIKE with spaces
     * removed from a.code. Matching descriptions are joined as "d1 + d2", and "" is returned when
     * nothing matches.
     */
    private String createAtcDescriptionForAtcWithPlus(Context context, String atc) {
        int indexOfPlus = atc.indexOf("+");
        String first = atc.substring(0, indexOfPlus).trim();
        String second = atc.substring(indexOfPlus + 2).trim();
        String sql = String.format("SELECT a.descr FROM a as a WHERE replace(a.code, ' ', '') LIKE '%s' or replace(a.code, ' ', '') LIKE '%s'",
                first.toUpperCase(),
                second.toUpperCase());
        Log.d("ATCDescr", sql);
        String descr = "";
        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (descr.isEmpty()) {
                    descr = c.getString(0);
                } else {
                    descr = String.format("%s + %s", descr, c.getString(0));
                }
                c.moveToNext();
            }
        }
        return descr;
    }

    /**
     * One query covers all versions. Each vid can have several m rows, and they are all appended
     * into one InnDetails. A version with no rows gets null from the SparseArray.
     */
    private void fillInn(Context context, List<DrugVersion> drugs, CharSequence vids) {
        String sql = "SELECT vm.vid, m.name, m.name_pl, m.name_latin, m.synonym" +
                " FROM vm, m WHERE m.id=vm.mid AND vm.vid IN ("
                .concat(vids.toString())
                .concat(")");
        Log.d("FILL_INN", sql);
        SparseArray<InnDetails> array = new SparseArray<>();
        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while(!c.isAfterLast()) {
                int vid = c.getInt(0);
                // The InnDetails for a vid is created at its first row, and later rows append to
                // it.
                if(array.get(vid) == null) {
                    array.put(vid, new InnDetails());
                }
                array.get(vid).append(c.getString(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4)
                );
                c.moveToNext();
            }
        }
        for(DrugVersion dv : drugs) {
            dv.setInnDetails(array.get(dv.getId()));
        }
    }

    /**
     * Decodes each version's price string. For example, "3|ABC|-1|7" is one price with xs id 3,
     * code ABC, no d id and x id 7. An empty string splits to one element, which fails the length
     * check and leaves an empty Prices.
     */
    private ArrayList<DrugVersion> getFullPrices(Context context, ArrayList<DrugVersion> drugs) {
        for (DrugVersion version : drugs) {
            // The flags are reset for each version. They decide whether the full-price name is
            // replaced.
            boolean hasOextra = false, hasOrest = false;
            Prices prices = new Prices();
            String[] arr = version.getPriceString().split("\\|");
            // each price is encoded as four fields: xs id, code, d id, x id
            boolean isProperLength = (arr.length % 4 == 0);
            if (isProperLength) {
                ArrayList<Integer> xsIds = new ArrayList<>();
                ArrayList<String> code = new ArrayList<>();
                ArrayList<Integer> dIds = new ArrayList<>();
                ArrayList<Integer> xIds = new ArrayList<>();

                int pricesCount = arr.length / 4;
                for (int i = 0; i < pricesCount; i++) {
                    xsIds.add(Integer.valueOf(arr[i * 4 + 0]));
                    code.add(arr[i * 4 + 1]);
                    dIds.add(Integer.valueOf(arr[i * 4 + 2]));
                    xIds.add(Integer.valueOf(arr[i * 4 + 3]));
                }

                // Lookups are batched: three queries per version, whatever the number of prices.
                SparseArray<DBKeyValueHelper> xsPrices = getXsPricesInfo(context, xsIds);
                SparseArray<DBKeyValueHelper> dPrices = getDPricesInfo(context, dIds);
                SparseArray<String> xPrices = getXPricesInfo(context, xIds);

                for (int i = 0; i < xsIds.size(); i++) {
                    String xName = null;
                    String xsName;
                    String xsDesc;
                    String dName;
                    // An xs id of -1 means the full price, FULL_PRICES[0], with no description.
                    if (xsIds.get(i) == -1) {
                        xsName = FULL_PRICES[0];
                        xsDesc = null;
                    } else {
                        DBKeyValueHelper xsHelper = xsPrices.get(xsIds.get(i));
                        xsName = xsHelper.getName();
                        xsDesc = xsHelper.getDescription();
                    }
                    // The d description becomes the default xName. A real x id then overrides it,
                    // so this order of steps sets the priority.
                    if (dIds.get(i) == -1) {
                        dName = null;
                    } else {
                        DBKeyValueHelper dHelper = dPrices.get(dIds.get(i));
                        dName = dHelper.getName();
                        xName = dHelper.getDescription();
                    }
                    if (xIds.get(i) != -1) {
                        xName = xPrices.get(xIds.get(i));
                    }
                    if (StringUtils.isBlank(xName)) {
                        xName = "";
                    }
                    // Non-blank d names are split by their prefixes from string resources. A price
                    // with a blank d name resets hasOextra, so only prefixed prices after the last
                    // blank one still count.
                    if(StringUtils.isNotBlank(dName)) {
                        if(StringUtils.startsWith(dName, context.getString(R.string.drugProgramm)) || StringUtils.startsWith(dName, context.getString(R.string.chemiotherapyText))) {
                            hasOextra = true;
                        } else {
                            hasOrest = true;
                        }
                    } else {
                        hasOextra = false;
                    }
                    prices.Insert(new Price(xsName, xsDesc, code.get(i), dName, xName));
                }
            }

            // Example: when every d name starts with the drug programme text and none is ordinary,
            // every "100%" price is renamed to "CHB".
            if(hasOextra && !hasOrest) {
                for(int i = 0; i < prices.Size(); i++) {
                    if(prices.Get(i)!=null) {
                        if(FULL_PRICES[0].equals(prices.Get(i).getXsName())) {
                            prices.Get(i).setXsName(FULL_PRICES[1]);
                        }
                    }
                }
            }
            // Replaces the placeholder prices set by createDrugVersion, and the list form is
            // rebuilt from the same Prices.
            version.setPrices(prices);
            version.setPricesList(Prices.convert(prices));
        }
        return drugs;
    }

    /**
     * Arrays.toString turns [1, 2] into "[1, 2]", and removeBrackets leaves "1, 2" for the IN
     * clause. Ids of -1 are sent along with the rest. The result maps an id to its descr.
     */
    private SparseArray<String> getXPricesInfo(Context context, ArrayList<Integer> ids) {
        String sql = String.format("SELECT id, descr FROM x WHERE id IN (%s)", removeBrackets(Arrays.toString(ids.toArray())));
        Log.d("getXPricesInfo", sql);
        SparseArray<String> aReturn = new SparseArray<>();
        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int id = c.getInt(0);
                String descr = c.getString(1);
                aReturn.put(id, descr);
                c.moveToNext();
            }
        }
        return aReturn;
    }

    /**
     * Same pattern as getXPricesInfo. Each id maps to its name and descr. The caller uses the name
     * as dName and the descr as the default xName.
     */
    private SparseArray<DBKeyValueHelper> getDPricesInfo(Context context, ArrayList<Integer> ids) {
        String sql = String.format("SELECT id, name, descr FROM d WHERE id IN (%s)", removeBrackets(Arrays.toString(ids.toArray())));
        Log.d("getDPricesInfo", sql);
        SparseArray<DBKeyValueHelper> aReturn = new SparseArray<>();
        try (Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int id = c.getInt(0);
                String name = c.getString(1);
                String descr = c.getString(2);
                aReturn.put(id, new DBKeyValueHelper(name, descr));
                c.moveToNext();
            }
        }
        return aReturn;
    }

    /**
     * Same pattern again. Each id maps to its name and descr, which become the price's xs name and
     * description.
     */
    private SparseArray<DBKeyValueHelper> getXsPricesInfo(Context context, ArrayList<Integer> ids) {
        String sql = String.format("SELECT id, name, descr FROM xs WHERE id IN (%s)", removeBrackets(Arrays.toString(ids.toArray())));
        Log.d("getXsPricesInfo", sql);
        SparseArray<DBKeyValueHelper> aReturn = new SparseArray<>();
        try(Cursor c = execute(context, sql)) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int id = c.getInt(0);
                String name = c.getString(1);
                String descr = c.getString(2);
                aReturn.put(id, new DBKeyValueHelper(name, descr));
                c.moveToNext();
            }
        }
        return aReturn;
    }

    /**
     * Drops the first and last character, which are the brackets added by Arrays.toString.
     */
    private String removeBrackets(String str) {
        return str.substring(1,str.length()-1);
    }

    /**
     * Counts rows in z for the gid, placed into the SQL through toString. It returns false when
     * the result is null, not numeric, or zero.
     */
    public boolean hasDrugDescription(Context context, Object gid) {
        String sql = "SELECT COUNT(ix) FROM z WHERE gid=".concat(gid.toString());
        Log.d("DRUG_DESCR", sql);
        String result = executeForString(context, sql);
        return StringUtils.isNumeric(result) && Integer.parseInt(result) > 0;
    }
}
