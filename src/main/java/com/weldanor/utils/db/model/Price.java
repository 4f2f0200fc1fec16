/*
 * Holds one price row as five strings and passes it between screens either as a Parcelable or as a
 * Serializable. For the Parcelable path, the field order is fixed by writeToParcel and the Parcel
 * constructor. getValue turns the text value into a number, and RefundComparator sorts prices by
 * the PaymentsLevel that matches each label.
 */
package com.weldanor.utils.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldanor.utils.user_interface.enums.PaymentsLevel;

import java.io.Serializable;
import java.util.Comparator;

/**
 * One price of a drug version: its payment level label (xsName), the value as given, and the
 * descriptions of its refund limits.
 */
public class Price implements Parcelable, Serializable {

    /**
     * Fixed, so serialized prices read back as long as the set of fields is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private final String xsName;
    private final String xsDescr;
    private final String value;
    private final String dName;
    private final String xDescr;

    public Price(String xsName, String xsDescr, String value, String dName, String xDescr) {
        this.xsName = xsName;
        this.xsDescr = xsDescr;
        this.value = value;
        this.dName = dName;
        this.xDescr = xDescr;
    }

    protected Price(Parcel in) {
        // Reads the strings in the order writeToParcel writes them: label, label description,
        // value, d name, x description. Changing one order without the other mixes the fields up.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getPriceLabel() {
        return xsName;
    }

    public String getValueOryginal() {
        return value;
    }

    /**
     * The value as a number ("12,50" and "12.50" alike), 0 when it is not one.
     */
    public double getValue() {
        if (value == null) {
            return 0;
        }
        try {
            // For example, " 5,52 " is trimmed and becomes "5.52", giving 5.52; "X" throws and
            // gives 0.
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getdName() {
        return dName;
    }

    public String getxDescr() {
        return xDescr;
    }

    @Override
    public int describeContents() {
        return 0;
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
     * Required by Parcelable to rebuild prices, and arrays of them, from a Parcel.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    /**
     * Orders prices by payment level, in the order of PaymentsLevel.
     */
    public static class RefundComparator implements Comparator<Price> {

        /**
         * The comparator is stateless, so one shared instance serves every sort.
         */
        private static final RefundComparator INSTANCE = new RefundComparator();

        public static RefundComparator instance() {
            return INSTANCE;
        }

        @Override
        public int compare(Price first, Price second) {
            // Enums compare by declaration order, so "30%" (THIRTY_LEVEL) sorts before "R"
            // (R_LEVEL). Unknown or null labels count as FULL_LEVEL and sort first.
            return PaymentsLevel.getPaymentLevelByName(first.getPriceLabel())
                    .compareTo(PaymentsLevel.getPaymentLevelByName(second.getPriceLabel()));
        }
    }
}
