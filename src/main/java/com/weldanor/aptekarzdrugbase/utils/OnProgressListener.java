/*
 * Receives progress values of the type the implementer chooses.
 */
package com.weldanor.aptekarzdrugbase.utils;

public interface OnProgressListener<TYPE> {
    void setProgress(TYPE progress);
}
