/*
 * Read-only bonus record: a float amount, two further float counts, dividendsNum and
 * universalCurrencyNum, and a creation date string.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BonusDetailModel implements Serializable {

    /**
     * All three values are floats, so decimals such as 0.1 are held only approximately.
     */
    private float amount;
    private float dividendsNum;
    private float universalCurrencyNum;
    private String createDate;

    public float getAmount() {
        return amount;
    }

    public float getDividendsNum() {
        return dividendsNum;
    }

    public float getUniversalCurrencyNum() {
        return universalCurrencyNum;
    }

    public String getCreateDate() {
        return createDate;
    }
}
