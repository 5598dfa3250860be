/*
 * Carries the totals of a purchase confirmation: coupon counts and amounts, freight, payment,
 * quantities, balance and universal-currency figures, the delivery address and a list of
 * per-merchant breakdowns. Every amount is stored exactly as given. No method sums the
 * per-merchant entries or checks that the totals agree, so keeping them consistent is up to the
 * code that fills the object.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class SureBuyModel implements Serializable {
    /**
     * Stored independently of totalPayment and the deductions; nothing here computes it from them,
     * so a caller that changes one figure must update the others itself.
     */
    private float actuallyAmount;
    /**
     * balance, deductionBalance and usedBalance are kept side by side with no link between them;
     * each is set on its own.
     */
    private float balance;
    private int couponNum;
    private float deductionBalance;
    private float deductionUniversalCurrency;
    private float mchtCouponAmount;
    private AddressModel memberAddress;
    private float platformCouponAmount;
    /**
     * Raw int with no range check and no meaning attached in this class.
     */
    private int species;
    /**
     * Not derived from mchtCouponAmount plus platformCouponAmount. For example, 5 and 3 can sit
     * next to a total of 0 if the caller never sets it.
     */
    private float totalCouponAmount;
    private float totalFreightAmount;
    private float totalPayment;
    private int totalQuantity;
    /**
     * universalCurrency, universalCurrencyValue, usedUniversalCurrency and
     * deductionUniversalCurrency are independent floats; no conversion rate between currency units
     * and money is applied here.
     */
    private float universalCurrency;
    private float universalCurrencyValue;
    private float usedBalance;
    private float usedUniversalCurrency;
    /**
     * Per-merchant entries, each a SureBuyShopModel with its own amounts and goods list. The list
     * is stored and returned by reference and is null until set.
     */
    private List<SureBuyShopModel> mchtOrderVos;

    public float getActuallyAmount() {
        return actuallyAmount;
    }

    public void setActuallyAmount(float actuallyAmount) {
        this.actuallyAmount = actuallyAmount;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getDeductionBalance() {
        return deductionBalance;
    }

    public void setDeductionBalance(float deductionBalance) {
        this.deductionBalance = deductionBalance;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public float getDeductionUniversalCurrency() {
        return deductionUniversalCurrency;
    }

    public void setDeductionUniversalCurrency(float deductionUniversalCurrency) {
        this.deductionUniversalCurrency = deductionUniversalCurrency;
    }

    public float getMchtCouponAmount() {
        return mchtCouponAmount;
    }

    public void setMchtCouponAmount(float mchtCouponAmount) {
        this.mchtCouponAmount = mchtCouponAmount;
    }

    public AddressModel getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressModel memberAddress) {
        this.memberAddress = memberAddress;
    }

    public float getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public void setPlatformCouponAmount(float platformCouponAmount) {
        this.platformCouponAmount = platformCouponAmount;
    }

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public float getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(float totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public float getTotalFreightAmount() {
        return totalFreightAmount;
    }

    public void setTotalFreightAmount(float totalFreightAmount) {
        this.totalFreightAmount = totalFreightAmount;
    }

    public float getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(float totalPayment) {
        this.totalPayment = totalPayment;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public float getUniversalCurrency() {
        return universalCurrency;
    }

    public void setUniversalCurrency(float universalCurrency) {
        this.universalCurrency = universalCurrency;
    }

    public float getUsedBalance() {
        return usedBalance;
    }

    public void setUsedBalance(float usedBalance) {
        this.usedBalance = usedBalance;
    }

    public float getUsedUniversalCurrency() {
        return usedUniversalCurrency;
    }

    public void setUsedUniversalCurrency(float usedUniversalCurrency) {
        this.usedUniversalCurrency = usedUniversalCurrency;
    }

    public float getUniversalCurrencyValue() {
        return universalCurrencyValue;
    }

    public void setUniversalCurrencyValue(float universalCurrencyValue) {
        this.universalCurrencyValue = universalCurrencyValue;
    }

    public List<SureBuyShopModel> getMchtOrderVos() {
        return mchtOrderVos;
    }

    public void setMchtOrderVos(List<SureBuyShopModel> mchtOrderVos) {
        this.mchtOrderVos = mchtOrderVos;
    }
}
