/*
 * Records one wallet transfer: an amount, the date string it was made and an int code for the
 * currency type, all read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TransferWalletModel implements Serializable {

    private float amount;
    private String createDate;
    private int universalCurrencyType;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getUniversalCurrencyType() {
        return universalCurrencyType;
    }
}
