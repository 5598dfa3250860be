/*
 * Pairs a quantity with a timeType code, both ints that read 0 when unset.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class SkuWholesaleModel implements Serializable {

    private int num;
    private int timeType;

    public int getNum() {
        return num;
    }

    public int getTimeType() {
        return timeType;
    }
}
