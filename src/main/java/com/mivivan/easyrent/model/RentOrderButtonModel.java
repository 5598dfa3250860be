/*
 * Holds seventeen independent boolean flags that decide which order action buttons appear. Every
 * flag defaults to false, so a flag absent from the data hides its button. The class never checks
 * combinations, so for example cancel and payment may both be true.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @名称: Rent
 * @描述: 租订单按钮
 */
public class RentOrderButtonModel implements Serializable {

    /**
     * Primitive booleans cannot be null, so a flag sent as false cannot be told apart from one
     * left out.
     */
    private boolean adjustment;//	是否显示调整租期按钮
    private boolean again;//	是否显示再来一单按钮
    private boolean arbitration;//	是否显示申请仲裁按钮
    private boolean buyout;//	是否显示去买按钮
    private boolean cancel;//	是否显示取消按钮
    private boolean comments;//	是否显示去评论按钮
    private boolean confirm;// 是否显示确认按钮
    private boolean deductionCode;//	是否显示抵扣消费码按钮
    private boolean delete;//	是否显示删除按钮
    private boolean leaseRenewal;//	是否显示续租按钮
    private boolean receipt;//	是否显示确认收货按钮
    private boolean ship;//	是否显示发货按钮
    private boolean surrender;//	是否显示归还申请按钮
    private boolean surrenderReview;//	是否显示归还回寄按钮
    private boolean payment;//	是否显示去付款按钮
    private boolean logistics;//  是否显示查看物流按钮
    private boolean remind;//  是否显示提醒发货按钮


    /**
     * Getters use the is prefix, so bean property names match the field names; for example,
     * isAdjustment maps to adjustment.
     */
    public boolean isAdjustment() {
        return adjustment;
    }

    public void setAdjustment(boolean adjustment) {
        this.adjustment = adjustment;
    }

    public boolean isAgain() {
        return again;
    }

    public void setAgain(boolean again) {
        this.again = again;
    }

    public boolean isArbitration() {
        return arbitration;
    }

    public void setArbitration(boolean arbitration) {
        this.arbitration = arbitration;
    }

    public boolean isBuyout() {
        return buyout;
    }

    public void setBuyout(boolean buyout) {
        this.buyout = buyout;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isComments() {
        return comments;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public boolean isConfirm() {
        return confirm;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public boolean isDeductionCode() {
        return deductionCode;
    }

    public void setDeductionCode(boolean deductionCode) {
        this.deductionCode = deductionCode;
    }

    /**
     * delete is a legal Java identifier, so isDelete and setDelete follow the same pattern as the
     * other flags.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isLeaseRenewal() {
        return leaseRenewal;
    }

    public void setLeaseRenewal(boolean leaseRenewal) {
        this.leaseRenewal = leaseRenewal;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    /**
     * ship and receipt are separate flags, and setting one does not change the other.
     */
    public boolean isShip() {
        return ship;
    }

    public void setShip(boolean ship) {
        this.ship = ship;
    }

    /**
     * surrender and surrenderReview are stored apart, and either can be true whatever the other
     * holds.
     */
    public boolean isSurrender() {
        return surrender;
    }

    public void setSurrender(boolean surrender) {
        this.surrender = surrender;
    }

    public boolean isSurrenderReview() {
        return surrenderReview;
    }

    public void setSurrenderReview(boolean surrenderReview) {
        this.surrenderReview = surrenderReview;
    }

    public boolean isPayment() {
        return payment;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    /**
     * Adding a flag means adding a field plus its is-getter and setter. Nothing else in this class
     * refers to the flags.
     */
    public boolean isLogistics() {
        return logistics;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }
}
