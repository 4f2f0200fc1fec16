package com.weldanor.aptekarzdrugbase.DB;

/**
 * A name with its description, as read from the price tables.
 */
public class DBKeyValueHelper {

    private final String name;
    private final String description;

    public DBKeyValueHelper(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
