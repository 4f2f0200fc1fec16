package com.weldanor.libsendnoitem;

/**
 * What kind of item a missing-item report is about.
 */
public enum NoItemTypes {
    DRUG
}
