/*
 * Sets click listeners that fire an implicit intent with a fixed action, carrying the group id and
 * optionally the version id as extras. start turns a missing receiver into a short toast instead
 * of a crash.
 */
package com.weldanor.libprescription;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanor.utils.user_interface.BaseActivity;

/**
 * Hands a drug to the prescription-writing program (another program): a click starts it with the
 * group id and, from the details screen, the version id.
 */
public class MakePrescription {

    public static final String ACTION = "com.weldanor.prescription.MAKE_PRESCRIPTION";
    public static final String GID = "GID";
    public static final String VID = "VID";

    public static void navigateToRecipesView(TextView button, BaseActivity activity, int gid) {
        // gid is captured when the listener is set, so every later click sends that value.
        button.setOnClickListener(v -> start(activity, new Intent(ACTION).putExtra(GID, gid)));
    }

    public static void navigateToRecipesView(ImageView image, TextView description, BaseActivity activity,
                                             int gid, int vid) {
        // The image and its caption share one listener, so both send the same gid and vid.
        View.OnClickListener listener = v -> start(activity, new Intent(ACTION).putExtra(GID, gid).putExtra(VID, vid));
        image.setOnClickListener(listener);
        description.setOnClickListener(listener);
    }

    private static void start(BaseActivity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, com.weldanor.utils.R.string.noPrescriptionApp, Toast.LENGTH_SHORT).show();
        }
    }
}
