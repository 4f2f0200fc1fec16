/*
 * Reports with one flag whether a file download succeeded.
 */
package com.weldanor.aptekarzdrugbase.utils;

public interface HttpFileProc {
    void onResult(boolean result);
}
