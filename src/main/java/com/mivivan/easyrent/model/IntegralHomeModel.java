/*
 * Carries the figures for the integral home screen: four integral totals plus one page of detail
 * records. All values are stored and returned as set, with nothing computed here.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @hide 积分首页模型
 *
 */
public class IntegralHomeModel implements Serializable {

    /**
     * These totals are float, while MemberAccountModel keeps same-named integrals as double, so
     * copying values between the two can lose precision. Unset totals read as 0.
     */
    private float activationIntegral;
    private float consumptionIntegral;
    private float expirePersonalPerformanceIntegral;
    /**
     * A single paged container of detail rows. It stays null until
     * setMemberIntegralDetailCommonPage is called.
     */
    private BasePageModel<IntegralDetailModel> memberIntegralDetailCommonPage;
    private float personalPerformanceIntegral;

    public float getActivationIntegral() {
        return activationIntegral;
    }

    public void setActivationIntegral(float activationIntegral) {
        this.activationIntegral = activationIntegral;
    }

    public float getConsumptionIntegral() {
        return consumptionIntegral;
    }

    public void setConsumptionIntegral(float consumptionIntegral) {
        this.consumptionIntegral = consumptionIntegral;
    }

    public float getExpirePersonalPerformanceIntegral() {
        return expirePersonalPerformanceIntegral;
    }

    public void setExpirePersonalPerformanceIntegral(float expirePersonalPerformanceIntegral) {
        this.expirePersonalPerformanceIntegral = expirePersonalPerformanceIntegral;
    }

    public float getPersonalPerformanceIntegral() {
        return personalPerformanceIntegral;
    }

    public void setPersonalPerformanceIntegral(float personalPerformanceIntegral) {
        this.personalPerformanceIntegral = personalPerformanceIntegral;
    }

    public BasePageModel<IntegralDetailModel> getMemberIntegralDetailCommonPage() {
        return memberIntegralDetailCommonPage;
    }

    public void setMemberIntegralDetailCommonPage(BasePageModel<IntegralDetailModel> memberIntegralDetailCommonPage) {
        this.memberIntegralDetailCommonPage = memberIntegralDetailCommonPage;
    }
}
