/*
 * Carries one indication as an immutable value that can pass between Android components in a
 * Parcel; writeToParcel and the private Parcel constructor must use the same field order.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wskazanie leku: its symbol (name) and description.
 */
public class Indication implements Parcelable {

    private final int id;
    private final String name;
    private final String descr;

    public Indication(int id, String name, String descr) {
        this.id = id;
        this.name = name;
        this.descr = descr;
    }

    private Indication(Parcel in) {
        // Reads id, name and descr in the order writeToParcel writes them; changing one order
        // alone would mix up the fields.
        this(in.readInt(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(descr);
    }

    /**
     * Android finds this static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<Indication> CREATOR = new Parcelable.Creator<Indication>() {
        @Override
        public Indication createFromParcel(Parcel in) {
            return new Indication(in);
        }

        @Override
        public Indication[] newArray(int size) {
            return new Indication[size];
        }
    };
}
