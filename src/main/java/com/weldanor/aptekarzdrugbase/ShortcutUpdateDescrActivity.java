/*
 * Launcher-shortcut target that records a tracking event and starts a descriptions download
 * through GetDescrAsyncTask. The task finishes this activity once the user acknowledges the result
 * dialog. Without a network connection it only shows a toast. The two retry handlers repeat the
 * same start after dismissing a dialog and differ only in the test-database flag.
 */
package com.weldanor.aptekarzdrugbase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.aptekarzdrugbase.utils.DescrUtil;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.updateDbWithReminders.UpdateActivity;

public class ShortcutUpdateDescrActivity extends AppCompatActivity {

    private GetDescrAsyncTask proc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingApplication.trackerEvent("App_Shortcuts", "Aktualizacja_Opis\u00f3w");

        // The test-database flag is cleared before the download URL is read, so the URL is fetched
        // with the flag already set.
        if (Utils.isNetworkAvailable(this)) {
            UpdateActivity.setDbTestDb(this, false, "");
            proc = new GetDescrAsyncTask(new DescrUtil(this), this);
            proc.execute(UpdateUtils.Application.getUpdateDescrUrl(this));
        } else Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shaped as a DialogInterface click handler: it dismisses the dialog, clears the test-database
     * flag and starts a new download task.
     */
    private void retryWithoutTestDb(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateActivity.setDbTestDb(this, false, "");
        proc = new GetDescrAsyncTask(new DescrUtil(this), this);
        proc.execute(UpdateUtils.Application.getUpdateDescrUrl(this));
    }

    /**
     * Same as retryWithoutTestDb, except the test-database flag is set to true before the URL is
     * read.
     */
    private void retryWithTestDb(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateActivity.setDbTestDb(this, true, "");
        proc = new GetDescrAsyncTask(new DescrUtil(this), this);
        proc.execute(UpdateUtils.Application.getUpdateDescrUrl(this));
    }
}
