/*
 * Splash screen that gives the base class its layout and the intent to open on success. Static
 * helpers open MainActivity directly with a search or drug group query.
 */
package com.weldanor.aptekarzdrugbase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.weldanor.utils.user_interface.AbstractSplashActivity;

public class SplashActivity extends AbstractSplashActivity {

    /**
     * Target class for all three intents built here.
     */
    protected static Class MAIN_CLASS = MainActivity.class;

    /**
     * INN_QUERY is used by MainActivity.getStartFragment only when neither GID_QUERY nor VID_QUERY
     * is present.
     */
    public static void executeSearch(String query, Activity activity) {
        Log.d("SEARCH_QUERY", query);
        Intent intent = new Intent(activity, MAIN_CLASS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("INN_QUERY", query);
        activity.startActivity(intent);
    }

    /**
     * No FROM_APP_SHORTCUT extra is added, so MainActivity records no shortcut tracking event for
     * this launch.
     */
    public static void executeGid(int gid, Activity activity) {
        Intent intent = new Intent(activity, MAIN_CLASS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("GID_QUERY", gid);
        activity.startActivity(intent);
    }

    @Override
    protected Integer getContentView() {
        return R.layout.splash_screen;
    }

    @Override
    protected Intent createOnSuccesIntent() {
        return new Intent(this, MAIN_CLASS);
    }
}
