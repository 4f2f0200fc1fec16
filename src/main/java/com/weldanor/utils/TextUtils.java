package com.weldanor.utils;

public class TextUtils {

    /**
     * Prepares plain text with simple tags for Html.fromHtml: a "&lt;" that opens no tag is
     * escaped, and line breaks become &lt;br&gt; so they survive. Null gives "".
     */
    public static String escapeSigns(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<(?![a-zA-Z/!])", "&lt;").replace("\n", "<br>");
    }
}
