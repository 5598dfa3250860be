/*
 * Describes one member type as a flat set of fields: integral and currency amounts, commission,
 * discount and reward figures, an id, a name, an ordering value and an exchange flag. Every field
 * has a getter that returns it and a setter that stores the given value with no checks and no
 * updates to other fields. Ranges, and the relations between fields, are left to the code that
 * fills the object.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class UserTypeModel implements Serializable {

    private float activationIntegral;	//	float	激活积分
    /**
     * A String, so the date format is whatever the setter receives.
     */
    private String createDate;
    private float dividendLimit;	//分红额度
    /**
     * A long that reads 0 until set.
     */
    private long id;
    /**
     * Stored as a plain int, so values other than 1 and 0 are accepted and returned unchanged; the
     * class offers no boolean view of it.
     */
    private int isExchange;	//是否需要通证兑换 1是，0否
    private float lockUniversalCurrency;	//锁定通证
    private String name;//		string	会员类型名称

    /**
     * Any int is accepted, including zero and negatives.
     */
    private int nextPositionNum;	//	int	层级
    private float performanceCommission;	//业绩提成
    private float personalPerformanceIntegral;	//个人业绩积分
    /**
     * Only stored and returned; this class never applies it to a price, and its scale is not fixed
     * here.
     */
    private float productDiscount;	//产品折扣
    private float referralReward;	//推荐奖
    /**
     * Free text, null until set.
     */
    private String remarks;
    /**
     * Only stored and returned; this class does not implement Comparable or order anything by it.
     */
    private int sort;
    private float teamPerformanceIntegral;	//团队业绩积分

    public float getActivationIntegral() {
        return activationIntegral;
    }

    public void setActivationIntegral(float activationIntegral) {
        this.activationIntegral = activationIntegral;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public float getDividendLimit() {
        return dividendLimit;
    }

    public void setDividendLimit(float dividendLimit) {
        this.dividendLimit = dividendLimit;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public float getLockUniversalCurrency() {
        return lockUniversalCurrency;
    }

    public void setLockUniversalCurrency(float lockUniversalCurrency) {
        this.lockUniversalCurrency = lockUniversalCurrency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNextPositionNum() {
        return nextPositionNum;
    }

    public void setNextPositionNum(int nextPositionNum) {
        this.nextPositionNum = nextPositionNum;
    }

    public float getPerformanceCommission() {
        return performanceCommission;
    }

    public void setPerformanceCommission(float performanceCommission) {
        this.performanceCommission = performanceCommission;
    }

    public float getPersonalPerformanceIntegral() {
        return personalPerformanceIntegral;
    }

    public void setPersonalPerformanceIntegral(float personalPerformanceIntegral) {
        this.personalPerformanceIntegral = personalPerformanceIntegral;
    }

    public float getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    public float getReferralReward() {
        return referralReward;
    }

    public void setReferralReward(float referralReward) {
        this.referralReward = referralReward;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public float getTeamPerformanceIntegral() {
        return teamPerformanceIntegral;
    }

    public void setTeamPerformanceIntegral(float teamPerformanceIntegral) {
        this.teamPerformanceIntegral = teamPerformanceIntegral;
    }
}
