/*
 * Read-only detail row: a float amount, a creation date string and two separate int codes,
 * integralType and type.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class IntegralDetailModel implements Serializable {

    private float amount;
    private String createDate;
    private int integralType;
    private int type;

    public float getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIntegralType() {
        return integralType;
    }

    public int getType() {
        return type;
    }
}
