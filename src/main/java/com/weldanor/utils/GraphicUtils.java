/*
 * Converts between dp, sp and pixels using the system display metrics rather than a given
 * context's. Maps indication ids to colour resources by name.
 */
package com.weldanor.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

/**
 * Unit conversions on the display metrics, and the colours of indications.
 */
public class GraphicUtils {

    private static final String INDICATOR_COLOR_PREFIX = "indic_color_";

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPxInt(int dp) {
        // Rounds to the nearest pixel: at density 2.0, 300dp gives 600px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int spToPxInt(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    /**
     * The colour resource indic_color_&lt;id&gt; where the app has one, gray otherwise.
     */
    @ColorRes
    public static int getIndicatorColor(int indicationId) {
        try {
            // Reflection on R.color: id 5 looks up indic_color_5, and a missing field falls back
            // to gray.
            return R.color.class.getField(INDICATOR_COLOR_PREFIX + indicationId).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return R.color.gray;
        }
    }
}
