/*
 * Serializable holder for a balance screen's data: three float amounts and one page of
 * BalanceDetailsModel rows; nothing here derives one amount from another.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：余额首页
 */
public class BalanceHomeModel implements Serializable {
    //余额
    private float balance;
    //可提现余额
    private float canWithdrawBalance;
    //列表
    private BasePageModel<BalanceDetailsModel> memberBalanceDetailCommonPage;
    //购物余额
    private float purchaseBalance;

    /**
     * Starts at 0 until set; the class does not check it against the withdrawable or purchase
     * amounts.
     */
    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(float canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    /**
     * Returns null until a page has been set, so readers of the rows must allow for that.
     */
    public BasePageModel<BalanceDetailsModel> getMemberBalanceDetailCommonPage() {
        return memberBalanceDetailCommonPage;
    }

    public void setMemberBalanceDetailCommonPage(BasePageModel<BalanceDetailsModel> memberBalanceDetailCommonPage) {
        this.memberBalanceDetailCommonPage = memberBalanceDetailCommonPage;
    }

    public float getPurchaseBalance() {
        return purchaseBalance;
    }

    public void setPurchaseBalance(float purchaseBalance) {
        this.purchaseBalance = purchaseBalance;
    }
}
