package com.weldanor.utils.rate;

import android.content.Intent;

public class RateUtils {

    public static final String NO_RATE_QUESTION = "NO_RATE_QUESTION";

    /**
     * Marks the launch so that no "rate the app" question is asked from it.
     */
    public static void setNoRateQuestion(Intent intent) {
        intent.putExtra(NO_RATE_QUESTION, true);
    }
}
