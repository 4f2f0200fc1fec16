/*
 * Holds one caption/value row of detailed drug information plus an index; two rows are equal when
 * caption and value match, and ix takes no part in equality.
 */
package com.weldanor.aptekarzdrugbase.entity;

/**
 * Wiersz z tabeli szczegółowe
 * informacje o lekach
 */
public class Description {
    private String caption;
    private String value;
    private int ix;

    public Description(String caption, String value, int ix) {
        this.caption = caption;
        this.value = value;
        this.ix = ix;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes the caption alone, which stays consistent with equals because equal rows always
        // share a caption; rows that differ only in value collide.
        return caption != null ? caption.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Description that = (Description) o;

        if (caption != null ? !caption.equals(that.caption) : that.caption != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;

        return true;
    }
}
