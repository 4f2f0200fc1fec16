package com.weldanor.utils.db.model;

/**
 * A banner of the database: the drug it opens (gid, -1 when none), its outside address (ourl,
 * null when none) and its text.
 */
public class Banner {

    private final int gid;
    private final String ourl;
    private final String text;

    public Banner(int gid, String ourl, String text) {
        this.gid = gid;
        this.ourl = ourl;
        this.text = text;
    }

    public int getGid() {
        return gid;
    }

    public String getOurl() {
        return ourl;
    }

    public String getText() {
        return text;
    }
}
