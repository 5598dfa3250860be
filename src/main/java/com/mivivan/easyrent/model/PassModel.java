/*
 * Read-only entry: a float amount, a creation date string, a source string and an int type code.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class PassModel implements Serializable {

    private float amount;
    private String createDate;
    private String source;
    private int type;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }
}
