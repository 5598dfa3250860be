/*
 * Serializable set of twelve boolean switches for a purchase order's actions, such as cancel, pay,
 * ship and delete. Each defaults to false, and the fields are independent: nothing here stops
 * several being true at once or links one to another.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：购买订单按钮
 */
public class BuyOrderButtonModel implements Serializable {

    //售后
    private boolean afterSale;
    //再次
    private boolean again;
    //取消
    private boolean cancel;
    //沟通
    private boolean communication;
    //删除
    private boolean deleteOrder;
    //评论
    private boolean evaluation;
    //邀请
    private boolean invite;
    //物流
    private boolean logistics;
    //支付
    private boolean payment;
    //接收
    private boolean receipt;
    //提醒
    private boolean remind;
    //发货
    private boolean ship;

    /**
     * Uses the is prefix of the JavaBean boolean convention; every getter here follows the same
     * pattern.
     */
    public boolean isAfterSale() {
        return afterSale;
    }

    public void setAfterSale(boolean afterSale) {
        this.afterSale = afterSale;
    }

    public boolean isAgain() {
        return again;
    }

    public void setAgain(boolean again) {
        this.again = again;
    }

    /**
     * False unless set, so an object built without this value reports the action as off.
     */
    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCommunication() {
        return communication;
    }

    public void setCommunication(boolean communication) {
        this.communication = communication;
    }

    /**
     * The field is named deleteOrder while the others carry bare names; its getter and setter
     * follow the field name.
     */
    public boolean isDeleteOrder() {
        return deleteOrder;
    }

    public void setDeleteOrder(boolean deleteOrder) {
        this.deleteOrder = deleteOrder;
    }

    public boolean isEvaluation() {
        return evaluation;
    }

    public void setEvaluation(boolean evaluation) {
        this.evaluation = evaluation;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean isLogistics() {
        return logistics;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    /**
     * Independent of receipt and ship; the class enforces no order among them.
     */
    public boolean isPayment() {
        return payment;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isShip() {
        return ship;
    }

    /**
     * Stores the value with no checks against the other flags.
     */
    public void setShip(boolean ship) {
        this.ship = ship;
    }
}
