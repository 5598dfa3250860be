/*
 * Carries the four values used together to price a lease renewal: the order id, the order number,
 * a quantity and a float amount. There are no checks and no logic.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @名称: Rent
 * @描述: 续租计价参数
 */
public class RenewalModel implements Serializable {

    private float actuallyAmount;
    /**
     * leaseOrderId is a long, so ids beyond the int range fit. quantity is an int whose sign and
     * bounds are never checked.
     */
    private long leaseOrderId;
    private String leaseOrderNo;
    private int quantity;

    public float getActuallyAmount() {
        return actuallyAmount;
    }

    public void setActuallyAmount(float actuallyAmount) {
        this.actuallyAmount = actuallyAmount;
    }

    public long getLeaseOrderId() {
        return leaseOrderId;
    }

    public void setLeaseOrderId(long leaseOrderId) {
        this.leaseOrderId = leaseOrderId;
    }

    public String getLeaseOrderNo() {
        return leaseOrderNo;
    }

    public void setLeaseOrderNo(String leaseOrderNo) {
        this.leaseOrderNo = leaseOrderNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
