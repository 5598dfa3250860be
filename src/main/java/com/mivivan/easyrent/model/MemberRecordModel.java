/*
 * Read-only funds record: balance as a double, unlike the float amounts in the other detail
 * models, plus a date string and int fundsType and sourceType codes.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class MemberRecordModel implements Serializable {

    private double balance;
    private String createDate;
    private int fundsType;
    private int sourceType;

    public double getBalance() {
        return balance;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getFundsType() {
        return fundsType;
    }

    public int getSourceType() {
        return sourceType;
    }
}
