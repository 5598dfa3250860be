/*
 * Carries a member's pass balances as four float amounts, plus one page of PassModel detail
 * entries. The class only stores what is set on it and computes nothing, so it enforces no
 * relation between the four totals. Because it is Serializable, the whole object can be put into
 * an Intent or Bundle.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @名称: Pass
 * @描述: 通证
 */
public class PassHomeModel implements Serializable {

    /**
     * 可提现通证
     */
    private float canWithdrawUniversalCurrency;

    /**
     * 待解锁通证
     */
    private float pendingUniversalCurrency;

    /**
     * 已解锁购买通证
     */
    private float purchaseUniversalCurrency;

    /**
     * 全部通证
     */
    private float universalCurrency;

    /**
     * 通证详情
     */
    private BasePageModel<PassModel> memberUniversalCurrencyDetailCommonPage;

    /**
     * Amounts are float, so widening one to double for display shows float rounding. For example,
     * 0.1f becomes 0.10000000149011612, so format these values with a fixed number of decimals.
     */
    public float getCanWithdrawUniversalCurrency() {
        return canWithdrawUniversalCurrency;
    }

    public void setCanWithdrawUniversalCurrency(float canWithdrawUniversalCurrency) {
        this.canWithdrawUniversalCurrency = canWithdrawUniversalCurrency;
    }

    public float getPendingUniversalCurrency() {
        return pendingUniversalCurrency;
    }

    public void setPendingUniversalCurrency(float pendingUniversalCurrency) {
        this.pendingUniversalCurrency = pendingUniversalCurrency;
    }

    public float getPurchaseUniversalCurrency() {
        return purchaseUniversalCurrency;
    }

    public void setPurchaseUniversalCurrency(float purchaseUniversalCurrency) {
        this.purchaseUniversalCurrency = purchaseUniversalCurrency;
    }

    public float getUniversalCurrency() {
        return universalCurrency;
    }

    public void setUniversalCurrency(float universalCurrency) {
        this.universalCurrency = universalCurrency;
    }

    /**
     * Returns the nested page as stored, which is null until a setter or deserializer fills it.
     * Java serialization of this object also writes that page, so the page's runtime class must be
     * serializable too.
     */
    public BasePageModel<PassModel> getMemberUniversalCurrencyDetailCommonPage() {
        return memberUniversalCurrencyDetailCommonPage;
    }

    public void setMemberUniversalCurrencyDetailCommonPage(BasePageModel<PassModel> memberUniversalCurrencyDetailCommonPage) {
        this.memberUniversalCurrencyDetailCommonPage = memberUniversalCurrencyDetailCommonPage;
    }
}
