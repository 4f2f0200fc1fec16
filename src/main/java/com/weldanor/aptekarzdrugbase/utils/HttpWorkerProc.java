/*
 * Runs one HTTPS GET in the background and hands the body bytes to an HttpBinaryProc on the main
 * thread. doInBackground takes only the first URL argument and returns a Binary that holds the
 * bytes on HTTP 200 and null for any other status or any exception. The exception is also reported
 * through SentryUtils. Wrapping the bytes in Binary lets failure still reach onPostExecute as a
 * non-null result.
 */
package com.weldanor.aptekarzdrugbase.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.weldanor.utils.SentryUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

final class HttpWorkerProc extends AsyncTask<String, Void, Binary> {
    private final HttpBinaryProc proc;
    /**
     * The context is held weakly and used only for error reporting.
     */
    private WeakReference<Context> weakContext;

    HttpWorkerProc(final Context context, final HttpBinaryProc proc) {
        this.weakContext = new WeakReference<>(context);
        this.proc = proc;
    }

    @Override
    protected Binary doInBackground(final String... strings) {

        final String url = strings[0];
        Log.d("HTTP_WORKER_URL", url);

        HttpsURLConnection connection = null;

            try {
                connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestMethod("GET");

                connection.connect();

                Log.i("HTTP_WORKER_RESP", connection.getResponseMessage());

                if (HttpsURLConnection.HTTP_OK == connection.getResponseCode()) {
                    final InputStream inputStream = connection.getInputStream();
                    final byte[] buffer = Util.read(inputStream);
                    inputStream.close();

                    return new Binary(buffer);
                }
            } catch (Exception e) {
                Log.e("http", "error", e);
                final HashMap<String, String> map = new HashMap<>();
                map.put("url", url);
                SentryUtils.logSentryHttpError(weakContext.get(), e, "Pobieranie", "Błąd pobierania z internetu.", map);
            } finally {
                if (connection != null)
                    connection.disconnect();
            }

        // Reached for any non-200 status and after any exception, so the callback always gets a
        // Binary.
        return new Binary(null);
    }

    @Override
    protected void onPostExecute(final Binary result) {
        proc.onResult(result.data);
    }
}
