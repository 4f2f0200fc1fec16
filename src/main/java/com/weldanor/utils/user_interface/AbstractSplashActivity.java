package com.weldanor.utils.user_interface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

/**
 * Shows the splash layout for a moment, then starts the app's main screen and finishes.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {

    public static final long SPLASH_TIME_MS = 1000;
    public static final String DONT_ASK_IS_A_DOCTOR = "DONT_ASK_IS_A_DOCTOR";
    public static final String ADVERT_ON = "ADVERT_ON";

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract Integer getContentView();

    protected abstract Intent createOnSuccesIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                startActivity(createOnSuccesIntent());
                finish();
            }
        }, SPLASH_TIME_MS);
    }

    /**
     * The app asks nobody whether they are a doctor: it marks the launch so, and stores the user
     * as a doctor.
     */
    public static void putDontAskIsADoctorQuestionFlagAndSetUserADoctor(Activity activity, Intent intent) {
        intent.putExtra(DONT_ASK_IS_A_DOCTOR, true);
        SharedPreferencesUtils.setPreferencesBooleanValue(activity, FragmentDialogUtil.UserDialog.IS_DOCTOR, true);
    }

    /**
     * Adverts are on unless the launch says otherwise.
     */
    public static void putAdvertFlag(Intent intent) {
        if (!intent.hasExtra(ADVERT_ON)) {
            intent.putExtra(ADVERT_ON, true);
        }
    }
}
