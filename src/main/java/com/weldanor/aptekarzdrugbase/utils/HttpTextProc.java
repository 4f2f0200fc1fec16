/*
 * Receives a response as text; HttpWorker passes an empty string on failure.
 */
package com.weldanor.aptekarzdrugbase.utils;

public interface HttpTextProc {
    void onResult(String body);
}
