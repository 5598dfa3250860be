/*
 * Holds the figures of one lease order as plain mutable state: ids, the delivery address, coupon
 * counts and amounts, deposit, freight, rent, balance and universal currency amounts, and a nested
 * goods model. Every member is a private field with a getter that returns it and a setter that
 * replaces it. Nothing is computed or checked, so callers must keep related figures consistent
 * themselves. Fields that were never set read back as 0 or null, and Java serialization writes the
 * two nested models along with the order.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization ID is derived from the class's shape, so
 * adding, removing or retyping a field makes instances serialized before the change unreadable
 * after it.
 */
public class SureRentModel implements Serializable {

    /**
     * A long, so ids beyond the int range fit; it reads 0 until set, which cannot be told apart
     * from a real id of 0.
     */
    private long leaseOrderId;//		订单id
    /**
     * Kept separately from leaseOrderId; setting one never updates the other, and it is null until
     * set.
     */
    private String leaseOrderNo;
    /**
     * The object passed to setMemberAddress is stored by reference, not copied, so later changes
     * to that AddressModel show through getMemberAddress.
     */
    private AddressModel memberAddress; //	收货地址
    /**
     * Not derived from rent, deposit, freight or any deduction field: if rent is set to 100 and
     * then to 120, this still returns whatever was last set here.
     */
    private float actuallyAmount;//	float		实际金额
    private float availableUniversalCurrency;//	float		可用通证
    private float balance;//	float		账余额
    private float deductionBalance;//	float		抵扣余额
    /**
     * This and deductionBalance above are two independent fields with their own accessors; writing
     * one leaves the other unchanged.
     */
    private float balanceDeduction;
    /**
     * Counts are int and amounts float, and the setters accept zero or negative values without any
     * check.
     */
    private int couponNum; //	int		优惠券数量
    private float deposit; //	float		押金
    private float freeDeposit; //	float		免押金
    private float freightAmount;//	float		运费金额
    private float mchtCouponAmount;//	float		商品券额
    private int mchtCouponNum; //	int		商品券数量
    private float platformCouponAmount;//	float		抵用券额
    private float promotion; //	float		促销折扣
    /**
     * Amounts are float, which holds about seven significant digits, so a value such as 0.1 is
     * stored only approximately and a sum of several amounts may differ slightly from the decimal
     * total.
     */
    private float rent; //	float		租金
    /**
     * Not kept equal to mchtCouponAmount plus platformCouponAmount; each of the three holds only
     * what was set into it.
     */
    private float totalCouponAmount; //	float		优惠券总额
    private float universalCurrency; //	float		总通证
    private float universalCurrencyDeduction; //	float		抵扣通证数量
    private float universalCurrencyDeductionValue; //	float		抵扣通证金额
    private int quantity;
    private float usedBalance;
    /**
     * The universal currency fields are all separate: setting the used amount does not lower the
     * available or total amount, and the pledge and value fields are not derived from them either.
     */
    private float usedUniversalCurrency;
    private float universalCurrencyPledge;
    private float universalCurrencyValue;
    /**
     * An int flag whose values this class gives no meaning to; any int is accepted, and it reads 0
     * until set.
     */
    private int selfMentionFlag;
    /**
     * Nested goods model, null until setMchtLeaseOrderVo is called, so callers must check for null
     * before using it.
     */
    private SureRentGoodsModel mchtLeaseOrderVo;

    public long getLeaseOrderId() {
        return leaseOrderId;
    }

    public void setLeaseOrderId(long leaseOrderId) {
        this.leaseOrderId = leaseOrderId;
    }

    public float getActuallyAmount() {
        return actuallyAmount;
    }

    public void setActuallyAmount(float actuallyAmount) {
        this.actuallyAmount = actuallyAmount;
    }

    public float getAvailableUniversalCurrency() {
        return availableUniversalCurrency;
    }

    public void setAvailableUniversalCurrency(float availableUniversalCurrency) {
        this.availableUniversalCurrency = availableUniversalCurrency;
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
    public float getBalanceDeduction() {
        return balanceDeduction;
    }

    public void setBalanceDeduction(float balanceDeduction) {
        this.balanceDeduction = balanceDeduction;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public float getFreeDeposit() {
        return freeDeposit;
    }

    public void setFreeDeposit(float freeDeposit) {
        this.freeDeposit = freeDeposit;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public float getMchtCouponAmount() {
        return mchtCouponAmount;
    }

    public void setMchtCouponAmount(float mchtCouponAmount) {
        this.mchtCouponAmount = mchtCouponAmount;
    }

    public int getMchtCouponNum() {
        return mchtCouponNum;
    }

    public void setMchtCouponNum(int mchtCouponNum) {
        this.mchtCouponNum = mchtCouponNum;
    }

    public float getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public void setPlatformCouponAmount(float platformCouponAmount) {
        this.platformCouponAmount = platformCouponAmount;
    }

    public float getPromotion() {
        return promotion;
    }

    public void setPromotion(float promotion) {
        this.promotion = promotion;
    }

    public float getRent() {
        return rent;
    }

    public void setRent(float rent) {
        this.rent = rent;
    }

    public float getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(float totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public float getUniversalCurrency() {
        return universalCurrency;
    }

    public void setUniversalCurrency(float universalCurrency) {
        this.universalCurrency = universalCurrency;
    }

    public float getUniversalCurrencyDeduction() {
        return universalCurrencyDeduction;
    }

    public void setUniversalCurrencyDeduction(float universalCurrencyDeduction) {
        this.universalCurrencyDeduction = universalCurrencyDeduction;
    }

    public float getUniversalCurrencyDeductionValue() {
        return universalCurrencyDeductionValue;
    }

    public void setUniversalCurrencyDeductionValue(float universalCurrencyDeductionValue) {
        this.universalCurrencyDeductionValue = universalCurrencyDeductionValue;
    }

    public float getUniversalCurrencyPledge() {
        return universalCurrencyPledge;
    }

    public void setUniversalCurrencyPledge(float universalCurrencyPledge) {
        this.universalCurrencyPledge = universalCurrencyPledge;
    }

    public String getLeaseOrderNo() {
        return leaseOrderNo;
    }

    public void setLeaseOrderNo(String leaseOrderNo) {
        this.leaseOrderNo = leaseOrderNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public AddressModel getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressModel memberAddress) {
        this.memberAddress = memberAddress;
    }

    public SureRentGoodsModel getMchtLeaseOrderVo() {
        return mchtLeaseOrderVo;
    }

    public void setMchtLeaseOrderVo(SureRentGoodsModel mchtLeaseOrderVo) {
        this.mchtLeaseOrderVo = mchtLeaseOrderVo;
    }

    public int getSelfMentionFlag() {
        return selfMentionFlag;
    }

    public void setSelfMentionFlag(int selfMentionFlag) {
        this.selfMentionFlag = selfMentionFlag;
    }
}
