/*
 * Pairs an accumulated figure with one page of WithdrawDetailsModel records. Each is a plain field
 * set and read independently, and nothing links the total to the page contents.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class WithdrawHomeModel implements Serializable {

    private float cumulativeDividend;	//	float	累积分红
    /**
     * Null until its setter is called; the page is stored by reference.
     */
    private BasePageModel<WithdrawDetailsModel> memberWithdrawCommonPage;//		会员提现情况

    public float getCumulativeDividend() {
        return cumulativeDividend;
    }

    public void setCumulativeDividend(float cumulativeDividend) {
        this.cumulativeDividend = cumulativeDividend;
    }

    public BasePageModel<WithdrawDetailsModel> getMemberWithdrawCommonPage() {
        return memberWithdrawCommonPage;
    }

    public void setMemberWithdrawCommonPage(BasePageModel<WithdrawDetailsModel> memberWithdrawCommonPage) {
        this.memberWithdrawCommonPage = memberWithdrawCommonPage;
    }
}
