/*
 * A plain holder for four string fields, isPay, payAmount, noticePId and userPno, behind getters
 * and setters; nothing is validated or converted, so each value, including payAmount, stays
 * exactly the string the caller set.
 */
package com.mivivan.easyrent.ui.live.model;

public class CreateRelayRequest {
    private String isPay;
    private String  payAmount;
    private String  noticePId;
    private String  userPno;
    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getNoticePId() {
        return noticePId;
    }

    public void setNoticePId(String noticePId) {
        this.noticePId = noticePId;
    }

    public String getUserPno() {
        return userPno;
    }

    public void setUserPno(String userPno) {
        this.userPno = userPno;
    }
}
