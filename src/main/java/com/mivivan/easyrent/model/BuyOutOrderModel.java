/*
 * Serializable holder for a buyout order: deposit, rent and pay amount as floats plus a
 * BuyOutGoodsModel and a RentOrderGoodsModel, all stored as given.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：买断订单
 */
public class BuyOutOrderModel implements Serializable {
    //押金
    private float deposit;
    //租金
    private float rent;
    //支付
    private float payAmount;
    //商品
    private BuyOutGoodsModel mchtLeaseOrderVo;
    //子单
    private RentOrderGoodsModel leaseOrderDtl;

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public float getRent() {
        return rent;
    }

    public void setRent(float rent) {
        this.rent = rent;
    }

    /**
     * Stored separately; the class does not compute it from deposit and rent.
     */
    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Both nested objects stay null until set, and their setters keep the passed references.
     */
    public BuyOutGoodsModel getMchtLeaseOrderVo() {
        return mchtLeaseOrderVo;
    }

    public void setMchtLeaseOrderVo(BuyOutGoodsModel mchtLeaseOrderVo) {
        this.mchtLeaseOrderVo = mchtLeaseOrderVo;
    }

    public RentOrderGoodsModel getLeaseOrderDtl() {
        return leaseOrderDtl;
    }

    public void setLeaseOrderDtl(RentOrderGoodsModel leaseOrderDtl) {
        this.leaseOrderDtl = leaseOrderDtl;
    }
}
