/*
 * Opens a server attachment by name with an ACTION_VIEW intent. The address is the app's base_url
 * string, followed by the attachments folder and the encoded name.
 */
package com.weldanor.utils.user_interface.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.weldanor.utils.R;

public class NavigationUtils {

    private static final String ATTACHMENTS = "zalaczniki/";

    /**
     * Opens the named attachment (of a drug programme) from the server in a program that views
     * it.
     */
    public static void getAtachment(Context context, String name) {
        // Uri.encode escapes the name, so a space becomes %20 and a slash is escaped too, keeping
        // the name one path segment.
        Uri uri = Uri.parse(context.getString(R.string.base_url) + ATTACHMENTS + Uri.encode(name));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            // A context that is not an activity can only start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Logs a warning when no app can view the address, instead of throwing.
            Log.w("ATTACHMENT", "nothing opens " + uri, e);
        }
    }
}
