/*
 * Serializable holder for a lease buyout: an amount as a float, a buyout type int, the lease order
 * number string and a quantity, all stored without checks.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：租赁买断
 */
public class BuyOutModel implements Serializable {
    // 实际金额
    private float actuallyAmount;

    // 买断类型
    private int buyoutType;

    // 租赁订单号
    private String leaseOrderNo;

    // 数量
    private int quantity;

    public float getActuallyAmount() {
        return actuallyAmount;
    }

    public void setActuallyAmount(float actuallyAmount) {
        this.actuallyAmount = actuallyAmount;
    }

    /**
     * The class does not list valid buyout types; any int is accepted.
     */
    public int getBuyoutType() {
        return buyoutType;
    }

    public void setBuyoutType(int buyoutType) {
        this.buyoutType = buyoutType;
    }

    public String getLeaseOrderNo() {
        return leaseOrderNo;
    }

    public void setLeaseOrderNo(String leaseOrderNo) {
        this.leaseOrderNo = leaseOrderNo;
    }

    /**
     * Quantity accepts zero or negative values; nothing relates it to actuallyAmount.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
