/*
 * Read-only name and value pair; no setters exist, so both strings stay as they were filled in.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AttributeModel implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
