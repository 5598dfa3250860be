/*
 * Describes a combined order still awaiting payment: one id for the whole combination, a date
 * string, counts, a total amount and a list of BuyOrderModel sub-orders.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class PendingPayOrderModel implements Serializable {

    private long combineOrderId;
    private String createDate;
    private int species;
    private int totalQuantity;
    private float totalAmount;
    /**
     * Returned as held, not copied; the totals above are not recomputed from these sub-orders
     * here.
     */
    private List<BuyOrderModel> subOrderListVos;

    public long getCombineOrderId() {
        return combineOrderId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getSpecies() {
        return species;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public List<BuyOrderModel> getSubOrderListVos() {
        return subOrderListVos;
    }
}
