/*
 * Holds one price entry as five strings and passes them through a Parcel; only xsName can be
 * changed after construction.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cena leku.
 *
 */
public class Price implements Parcelable{

    private String xsName; //short name of price
    private String xsDescr; //full price name
    /**
     * Kept as a string, so no numeric parsing or formatting happens in this class.
     */
    private String value;
    private String dName;
    private String xDescr;

    public Price(String xsName, String xsDescr, String value, String dName, String xDescr) {
        this.xsName = xsName;
        this.xsDescr = xsDescr;
        this.value = value;
        this.dName = dName;
        this.xDescr = xDescr;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; the CREATOR calls this
     * constructor.
     */
    protected Price(Parcel in) {
        xsName = in.readString();
        xsDescr = in.readString();
        value = in.readString();
        dName = in.readString();
        xDescr = in.readString();
    }

    public String getXsName() {
        return xsName;
    }

    public void setXsName(String xsName) {
        this.xsName = xsName;
    }

    public String getXsDescr() {
        return xsDescr;
    }

    public String getValue() {
        return value;
    }

    public String getDName() {
        return dName;
    }

    public String getXDescr() {
        return xDescr;
    }

    @Override
    public int describeContents() {
        return this.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(xsName);
        dest.writeString(xsDescr);
        dest.writeString(value);
        dest.writeString(dName);
        dest.writeString(xDescr);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray only allocates
     * an empty array of the given size.
     */
    public static final Parcelable.Creator<Price> CREATOR
            = new Parcelable.Creator<Price>() {

        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

}
