/*
 * Runs an HTTPS GET through HttpWorkerProc and gives the callback the body as a string from
 * Util.mkString, or an empty string when no body arrived.
 */
package com.weldanor.aptekarzdrugbase.utils;

import android.content.Context;

public class HttpWorker {
    public static void requestText(final Context context, final String url, final HttpTextProc proc) {
        HttpBinaryProc wrapped = body -> {
            if (body == null) {
                proc.onResult("");
                return;
            }
            proc.onResult(Util.mkString(context, body));
        };
        HttpWorkerProc worker = new HttpWorkerProc(context, wrapped);
        worker.execute(url);
    }
}
