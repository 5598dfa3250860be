/*
 * Collects the counters and amounts shown on the "mine" page, plus the member's own UserModel.
 * Every field is written and read through a setter and getter with no logic, so an unset number
 * reads as 0 and an unset member reads as null. Amounts are floats, counts are ints.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @hide 我的页面对应模型
 *
 */
public class MineHomeModel implements Serializable {

    /**
     * The amount fields are float here, while MemberAccountModel stores balance, universal
     * currency and personal performance integral as double. Values copied across the two can
     * therefore lose precision, and a float such as 0.1f prints as 0.1 but is stored inexactly, so
     * format before display.
     */
    private float balance;
    /**
     * The counts are independent ints. Nothing here adds them up or checks them against each other
     * or against any list size.
     */
    private int browseNum;
    private int couponNum;
    /**
     * The cumulative and current figures for dividend and reward are separate fields.
     * cumulativeDividend is not computed from dividend, so both must be set on their own.
     */
    private float cumulativeDividend;
    private float cumulativeReward;
    private float dividend;
    private int leaseOrderNum;
    /**
     * Declared among the counters, but its accessors are placed last in the class. It is null
     * until setMember is called, so callers must check before reading nested user data.
     */
    private UserModel member;
    private int newsNum;
    private float personalPerformanceIntegral;
    private int productCollectNum;
    private int productOrderNum;
    private float reward;
    private int shopCollectNum;
    private int teamNum;
    private float universalCurrency;
    private int videoCollectNum;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public float getCumulativeDividend() {
        return cumulativeDividend;
    }

    public void setCumulativeDividend(float cumulativeDividend) {
        this.cumulativeDividend = cumulativeDividend;
    }

    public float getCumulativeReward() {
        return cumulativeReward;
    }

    public void setCumulativeReward(float cumulativeReward) {
        this.cumulativeReward = cumulativeReward;
    }

    public float getDividend() {
        return dividend;
    }

    public void setDividend(float dividend) {
        this.dividend = dividend;
    }

    public int getLeaseOrderNum() {
        return leaseOrderNum;
    }

    public void setLeaseOrderNum(int leaseOrderNum) {
        this.leaseOrderNum = leaseOrderNum;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public float getPersonalPerformanceIntegral() {
        return personalPerformanceIntegral;
    }

    public void setPersonalPerformanceIntegral(float personalPerformanceIntegral) {
        this.personalPerformanceIntegral = personalPerformanceIntegral;
    }

    public int getProductCollectNum() {
        return productCollectNum;
    }

    public void setProductCollectNum(int productCollectNum) {
        this.productCollectNum = productCollectNum;
    }

    public int getProductOrderNum() {
        return productOrderNum;
    }

    public void setProductOrderNum(int productOrderNum) {
        this.productOrderNum = productOrderNum;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public int getShopCollectNum() {
        return shopCollectNum;
    }

    public void setShopCollectNum(int shopCollectNum) {
        this.shopCollectNum = shopCollectNum;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public float getUniversalCurrency() {
        return universalCurrency;
    }

    public void setUniversalCurrency(float universalCurrency) {
        this.universalCurrency = universalCurrency;
    }

    public int getVideoCollectNum() {
        return videoCollectNum;
    }

    public void setVideoCollectNum(int videoCollectNum) {
        this.videoCollectNum = videoCollectNum;
    }

    public UserModel getMember() {
        return member;
    }

    public void setMember(UserModel member) {
        this.member = member;
    }
}
