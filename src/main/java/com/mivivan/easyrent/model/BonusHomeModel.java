/*
 * Serializable holder for a dividend listing: a running dividend total as a float and one page of
 * BonusDetailModel entries, both set from outside.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：分红列表
 */
public class BonusHomeModel implements Serializable {
    //累计分红
    private float cumulativeDividend;
    //集合
    private BasePageModel<BonusDetailModel> memberDividendsDetailCommonPage;

    /**
     * Stored as given; the class does not sum it from the page entries.
     */
    public float getCumulativeDividend() {
        return cumulativeDividend;
    }

    public void setCumulativeDividend(float cumulativeDividend) {
        this.cumulativeDividend = cumulativeDividend;
    }

    public BasePageModel<BonusDetailModel> getMemberDividendsDetailCommonPage() {
        return memberDividendsDetailCommonPage;
    }

    public void setMemberDividendsDetailCommonPage(BasePageModel<BonusDetailModel> memberDividendsDetailCommonPage) {
        this.memberDividendsDetailCommonPage = memberDividendsDetailCommonPage;
    }
}
