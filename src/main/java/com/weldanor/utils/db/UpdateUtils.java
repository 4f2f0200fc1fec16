/*
 * Builds download addresses under the base_url string: the compressed descriptions database and a
 * single group's description.
 */
package com.weldanor.utils.db;

import android.content.Context;

import com.weldanor.utils.R;
import com.weldanor.utils.updateDbWithReminders.UpdateActivity;

import java.util.Locale;

public class UpdateUtils {

    /**
     * Addresses of the update server, all under the base_url string.
     */
    public static class Application {

        private static final String DESCRIPTIONS = "descriptions/";
        private static final String DESCRIPTIONS_FILE = "lxdb_widget";

        /**
         * The compressed descriptions database; the test-database flag picks the test file.
         */
        public static String getUpdateDescrUrl(Context context) {
            StringBuilder url = new StringBuilder(context.getString(R.string.base_url)).append(DESCRIPTIONS);
            String name = DESCRIPTIONS_FILE;
            // In test mode the file comes from descriptions/test/, and a non-empty test name
            // replaces lxdb_widget. Test name "x" gives base_url + "descriptions/test/x.bz2";
            // otherwise the result is base_url + "descriptions/lxdb_widget.bz2".
            if (UpdateActivity.isDbTestDb(context)) {
                url.append("test/");
                String testName = UpdateActivity.getDbTestDbName(context);
                if (!testName.isEmpty()) {
                    name = testName;
                }
            }
            return url.append(name).append(".bz2").toString();
        }

        /**
         * One group's description.
         */
        public static String getDescrFromInternetUrl(Context context, int gid) {
            // Locale.ROOT keeps the gid in ASCII digits: gid 42 gives base_url followed by
            // descriptions/42.
            return String.format(Locale.ROOT, "%s%s%d", context.getString(R.string.base_url), DESCRIPTIONS, gid);
        }
    }
}
