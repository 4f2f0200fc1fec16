/*
 * Receives raw response bytes; HttpWorkerProc passes null on failure.
 */
package com.weldanor.aptekarzdrugbase.utils;

public interface HttpBinaryProc {
    void onResult(byte[] body);
}
