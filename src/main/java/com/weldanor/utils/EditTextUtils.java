package com.weldanor.utils;

import android.text.Html;
import android.widget.TextView;

public class EditTextUtils {

    /**
     * Shows simple HTML (legacy mode) in the text view.
     */
    public static void setTextFormHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
