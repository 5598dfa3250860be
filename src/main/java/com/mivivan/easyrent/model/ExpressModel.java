/*
 * Courier entry with a long id, a code and a display name.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ExpressModel implements Serializable {

    private long id;
    private String expCode;
    private String expressName;

    public long getId() {
        return id;
    }

    public String getExpCode() {
        return expCode;
    }

    public String getExpressName() {
        return expressName;
    }

    /**
     * Returns only expressName, so spinners or lists that use toString show the courier name.
     */
    @Override
    public String toString() {
        return expressName;
    }
}
