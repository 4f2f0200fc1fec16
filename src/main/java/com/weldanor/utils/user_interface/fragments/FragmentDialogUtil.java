package com.weldanor.utils.user_interface.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldanor.utils.R;
import com.weldanor.utils.SharedPreferencesUtils;

/**
 * Dialogs shown through the fragment manager, so they survive with the screen's fragments.
 */
public class FragmentDialogUtil {

    /**
     * Wraps a built AlertDialog as a DialogFragment.
     */
    public static DialogFragment convertAlertDialog(AlertDialog.Builder builder) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    public static class AlertDialogFragment extends DialogFragment {
        private AlertDialog.Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (builder == null) {
                // Recreated by the system without its builder: nothing left to show.
                setShowsDialog(false);
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            return builder.create();
        }
    }

    /**
     * A horizontal progress bar from 0 to 100.
     */
    public static class ProgressDialogFragment extends DialogFragment {
        private int progress = 0;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(requireActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage(getString(R.string.wait));
            dialog.setMax(100);
            dialog.setProgress(progress);
            setCancelable(false);
            return dialog;
        }

        public void setProgress(int progress) {
            this.progress = progress;
            if (getDialog() instanceof ProgressDialog) {
                ((ProgressDialog) getDialog()).setProgress(progress);
            }
        }
    }

    /**
     * A message with a title (arguments TITLE and TEXT) and an OK button.
     */
    public static class TextDialog extends DialogFragment {
        public static final String TITLE = "TITLE";
        public static final String TEXT = "TEXT";

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(arguments.getString(TITLE))
                    .setMessage(arguments.getString(TEXT))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .create();
        }
    }

    /**
     * Whether the user said they are a doctor (banners are for doctors only).
     */
    public static class UserDialog {
        public static final String IS_DOCTOR = "USER_IS_DOCTOR";

        public static boolean isDoctor(Context context) {
            return SharedPreferencesUtils.getPreferencesBooleanValue(context, IS_DOCTOR, false);
        }
    }
}
