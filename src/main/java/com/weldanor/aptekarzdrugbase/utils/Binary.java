/*
 * Holds one byte array so that a null body can still be returned.
 */
package com.weldanor.aptekarzdrugbase.utils;

final class Binary {
    public final byte[] data;

    Binary(final byte[] data) {
        this.data = data;
    }
}
