/*
 * One balance detail row: a float amount, a creation date kept as text and an int type code, all
 * read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BalanceDetailsModel implements Serializable {

    private float amount;
    private String createDate;
    private int type;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getType() {
        return type;
    }
}
