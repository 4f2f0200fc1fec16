package com.weldanor.utils.user_interface.enums;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.weldanor.utils.R;

/**
 * Payment levels of refunded drugs, in the order prices are shown, each with its label, colour
 * and description.
 */
public enum PaymentsLevel {
    FULL_LEVEL("100%", R.color.a_100_color, R.string.full_payment),
    HALF_LEVEL("50%", R.color.a_50_color, R.string.hurt_payment),
    THIRTY_LEVEL("30%", R.color.a_30_color, R.string.hurt_payment),
    R_LEVEL("R", R.color.a_R_color, R.string.lump_sum_payment),
    B_LEVEL("B", R.color.a_B_color, R.string.no_payment),
    S_LEVEL("S", R.color.a_S_color, R.string.program75plus),
    C_LEVEL("C", R.color.a_C_color, R.string.pregnant_payment),
    CHB_LEVEL("CHB", R.color.a_chb_color, R.string.drugProgram);

    private final String name;
    @ColorRes
    private final int colorId;
    @StringRes
    private final int descrId;

    PaymentsLevel(String name, @ColorRes int colorId, @StringRes int descrId) {
        this.name = name;
        this.colorId = colorId;
        this.descrId = descrId;
    }

    /**
     * The level with this label; an unknown or null label is taken as full payment.
     */
    public static PaymentsLevel getPaymentLevelByName(String name) {
        for (PaymentsLevel level : values()) {
            if (level.name.equals(name)) {
                return level;
            }
        }
        return FULL_LEVEL;
    }

    public String getName() {
        return name;
    }

    @ColorRes
    public int getColorId() {
        return colorId;
    }

    public String getDescr(Context context) {
        return context.getString(descrId);
    }
}
