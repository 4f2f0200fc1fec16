/*
 * Downloads a file over HTTPS on a background thread and hands the response stream to
 * Util.extractBZIPFile, while the host activity shows a progress dialog fragment. onPreExecute
 * adds the progress fragment. doInBackground opens the address given as the first argument and
 * passes this task in as the progress listener. Progress flows through setProgress, then
 * publishProgress, then onProgressUpdate on the UI thread. onPostExecute hands the boolean outcome
 * to the HttpFileProc, then swaps the progress fragment for a result dialog in one transaction.
 * Every callback reaches the activity through a weak reference.
 */
package com.weldanor.aptekarzdrugbase;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldanor.aptekarzdrugbase.utils.HttpFileProc;
import com.weldanor.aptekarzdrugbase.utils.OnProgressListener;
import com.weldanor.aptekarzdrugbase.utils.Util;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class GetDescrAsyncTask extends AsyncTask<String, Integer, Boolean> implements OnProgressListener<Integer> {

    /**
     * Used as the fragment tag for the progress dialog; the result dialog gets TAG + "1", so the
     * two tags stay distinct.
     */
    private final String TAG = GetDescrAsyncTask.class.getName();

    /**
     * Held weakly so a running download does not keep the activity alive; each callback
     * dereferences it again with get().
     */
    private WeakReference<AppCompatActivity> weakActivity;

    /**
     * Created in onPreExecute, and both onProgressUpdate and onCancelled use it, so they rely on
     * onPreExecute having run first.
     */
    private FragmentDialogUtil.ProgressDialogFragment progress = null;

    private final HttpFileProc proc;

    public GetDescrAsyncTask(HttpFileProc proc, AppCompatActivity activity) {
        this.proc = proc;
        weakActivity = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        progress = new FragmentDialogUtil.ProgressDialogFragment();
        FragmentManager manager = weakActivity.get().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(progress, TAG);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, at the cost that the change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Boolean doInBackground(String... address) {
        // Only the first argument is read; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String urlString = address[0];
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            // The address must use https, because the connection is cast to HttpsURLConnection.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // Any status other than 200, including other 2xx codes, counts as failure without a
            // Sentry report; the finally block still disconnects.
            if (urlConnection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                return false;
            }
            // try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream inputStream = urlConnection.getInputStream()) {
                // This task is the OnProgressListener, so extraction progress calls setProgress
                // from the background thread.
                Util.extractBZIPFile(weakActivity.get(), inputStream, this);
            }
        } catch (IOException e) {
            // Covers a malformed URL and connect, read or extraction I/O failures; each is logged
            // and reported with the URL as extra info, and the task then yields false.
            Log.e("http", "IO InfoFragment error", e);
            HashMap<String, String> httpErrorExtraInfo = new HashMap<>();
            httpErrorExtraInfo.put("url", urlString);
            SentryUtils.logSentryHttpError(weakActivity.get(), e, "Pobieranie opis\u00f3w",
                    "B\u0142\u0105d pobierania opis\u00f3w", httpErrorExtraInfo);
            return false;
        } finally {
            // Still null when URL construction or openConnection threw, so nothing is disconnected
            // in that case.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only when the status was 200 and extraction returned without an IOException.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The processor is told the outcome first, for both true and false, before any UI change.
        proc.onResult(result);
        FragmentManager manager = weakActivity.get().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The progress removal and the result dialog addition share one transaction and one
        // commit.
        transaction.remove(progress);

        AlertDialog.Builder resultBuilder = new AlertDialog.Builder(weakActivity.get());
        // Boolean.TRUE.equals treats a null result as failure instead of throwing on unboxing.
        resultBuilder.setMessage(Boolean.TRUE.equals(result) ? R.string.captionsActual :
                R.string.captionsDownloadError);
        resultBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // When the host is the launcher-shortcut activity, acknowledging the result also
            // finishes it; other hosts stay open.
            if (weakActivity.get() instanceof ShortcutUpdateDescrActivity) {
                weakActivity.get().finish();
            }
        });
        transaction.add(FragmentDialogUtil.convertAlertDialog(resultBuilder), TAG + "1");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // After cancellation AsyncTask calls onCancelled instead of onPostExecute, so this is the
        // only place the progress dialog goes away on that path.
        progress.dismiss();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first published value is used, as a single progress amount.
        progress.setProgress(values[0]);
    }

    @Override
    public void setProgress(Integer progress) {
        // Bridges the listener interface to AsyncTask: publishProgress can be called from the
        // worker thread and schedules onProgressUpdate on the UI thread.
        publishProgress(progress);
    }

}
