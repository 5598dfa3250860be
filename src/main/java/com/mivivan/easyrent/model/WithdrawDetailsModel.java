/*
 * Records one withdrawal: its amount, a date string and an int status code, all read-only; an
 * absent status reads as 0.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class WithdrawDetailsModel implements Serializable {

    private float amount;
    private String createDate;
    private int status;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }
}
