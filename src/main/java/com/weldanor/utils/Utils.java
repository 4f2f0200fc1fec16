package com.weldanor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weldanor.utils.db.embeded.DataBase;

import java.util.Locale;

/**
 * Helpers shared by the apps: platform checks, the keyboard, the shortcut tip and the rebuild of
 * the embedded drug database.
 */
public class Utils {

    public static final Locale PL = new Locale("pl", "PL");

    /**
     * Read by NavigateActivity.reloadActivityAfterDBUpdate, which recreates the screen once.
     */
    public static final String DB_UPDATED = "DB_UPDATED";
    public static final String DONT_SHOW_SHORTCUT_TIP = "DONT_SHOW_SHORTCUT_TIP";

    public static boolean isAndroidVersionOrHigher(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tablets are screens whose smallest width is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Small tablets are those from 600dp to 719dp of smallest width.
     */
    public static boolean isSmallTablet(Context context) {
        if (context == null) {
            return false;
        }
        int width = context.getResources().getConfiguration().smallestScreenWidthDp;
        return width >= 600 && width < 720;
    }

    public static void hideKeyboard(View view, Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Explains launcher shortcuts. "Don't show again" stores DONT_SHOW_SHORTCUT_TIP, which the
     * callers read before showing it.
     */
    public static void showShortcutTip(Activity activity) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.shortcutTipInfo)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.dontShowItAgain, (dialog, which) -> {
                    SharedPreferencesUtils.setPreferencesBooleanValue(activity, DONT_SHOW_SHORTCUT_TIP, true);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Rebuilds the drug database from the data the app ships and marks it updated, so the screen
     * is recreated once on its next resume.
     */
    public static void doUpdate(Activity activity) {
        DataBase.getInstance(activity).rebuild();
        SharedPreferencesUtils.setPreferencesBooleanValue(activity, DB_UPDATED, true);
    }
}
