/*
 * Pairs a universal currency figure with one page of TransferWalletModel detail entries. Both are
 * plain fields replaced by their setters, and the figure is not computed from the page.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TransferWalletHomeModel implements Serializable {

    private float universalCurrency;
    /**
     * Null until set; stored by reference, not copied.
     */
    private BasePageModel<TransferWalletModel> memberUniversalCurrencyDetailCommonPage;

    public float getUniversalCurrency() {
        return universalCurrency;
    }

    public void setUniversalCurrency(float universalCurrency) {
        this.universalCurrency = universalCurrency;
    }

    public BasePageModel<TransferWalletModel> getMemberUniversalCurrencyDetailCommonPage() {
        return memberUniversalCurrencyDetailCommonPage;
    }

    public void setMemberUniversalCurrencyDetailCommonPage(BasePageModel<TransferWalletModel> memberUniversalCurrencyDetailCommonPage) {
        this.memberUniversalCurrencyDetailCommonPage = memberUniversalCurrencyDetailCommonPage;
    }
}
