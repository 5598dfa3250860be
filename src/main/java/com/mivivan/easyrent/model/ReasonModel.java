/*
 * Pairs a numeric id with a reason text, both exposed read-only through getters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ReasonModel implements Serializable {

    private long id;
    private String reason;

    public long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
