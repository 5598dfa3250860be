/*
 * Holds one sub-order's data as a flat, mutable record. It covers the identifiers that tie the
 * sub-order to a combined order, a merchant and a member, along with money amounts, status and
 * flag codes, timestamps, delivery tracking, merchant display data and rating scores. Every field
 * is private and is reached only through a plain getter and setter pair, with no checks, defaults
 * or derived values. A getter therefore returns exactly what was last set, or the Java default
 * when nothing was set. Implementing Serializable lets instances pass through Java serialization,
 * which writes every field declared here.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BuySubOrderModel implements Serializable {

    /**
     * Primitive long, so an object never filled in reads 0 here rather than null, and this field
     * alone cannot tell "unset" from an id of 0.
     */
    private long id;
    /**
     * The combined order id, the combined order number and the sub-order number are stored
     * independently, and nothing here keeps them consistent with one another.
     */
    private long combineOrderId;
    private String combineOrderNo;
    private String subOrderNo;
    /**
     * Merchant and member ids are separate primitive longs that read 0 until set; setting one
     * never touches the merchant name or logo held further down.
     */
    private long mchtId;
    private long memberId;
    /**
     * Times and dates in this class are raw strings that are never parsed. Their format is
     * whatever the producer supplied, and null means the value was never set.
     */
    private String deliveryTime;
    /**
     * Amounts are float, so they carry binary floating-point precision; for example, 0.1f is not
     * exactly one tenth. The class never sums, rounds or cross-checks them, so any relation
     * between the pay, freight, product and coupon amounts is kept by the code that fills the
     * object.
     */
    private float payAmount;
    private float freightAmount;
    private float productAmount;
    private float mchtCouponAmount;
    private float platformCouponAmount;
    /**
     * Status, type and flag fields are plain int codes. The class defines no constants or range
     * for them, and an unset one reads 0.
     */
    private int subOrderStatus;
    private int payType;
    private String payNo;
    private String payTime;
    /**
     * Quantity and species counts are independent ints, and nothing here relates one to the other.
     */
    private int totalQuantity;
    private int speciesNum;
    private String remarks;
    private int evaluateStatus;
    private int commentFlag;
    private int refundFlag;
    /**
     * Three separate deletion markers sit side by side. No setter updates the others, so each must
     * be set on its own.
     */
    private int sellerDeleteStatus;
    private int buyerDeleteStatus;
    private int deleteStatus;
    private String createDate;
    private String finishTime;
    /**
     * The carrier id, name and code and the tracking number are separate fields with no link
     * enforced between them, so setting expressId does not fill expressName or expressCode.
     */
    private long expressId;
    private String expressName;
    private String expressCode;
    private String trackingNo;
    /**
     * A counter stored as given. The setter accepts any int, including negatives, and nothing in
     * this class increments it.
     */
    private int remindDeliverNum;
    private String receiveTime;
    /**
     * Merchant name and logo are held on the order object itself; setting them changes only this
     * object.
     */
    private String mchtName;
    private String logo;
    /**
     * Scores are int, so a fractional rating such as 4.5 cannot be held here, and a value outside
     * any expected range is kept unchanged.
     */
    private int mchtScore;
    private int productScore;
    private int wuliuScore;
    private String productDesc;
    private float totalCommission;
    /**
     * The deductions and the currency value are independent floats; nothing here converts one into
     * another or subtracts them from payAmount.
     */
    private float universalCurrencyDeduction;
    private String allocateNo;
    private float balanceDeduction;
    private float universalCurrencyValue;

    /**
     * Accessors from here on are plain field reads and writes in no particular order, so a new
     * field needs its pair added by hand. Changing the set or types of fields changes the default
     * serialization identity Java computes for the class, so objects serialized before such a
     * change may fail to deserialize after it.
     */
    public String getAllocateNo() {
        return allocateNo;
    }

    public void setAllocateNo(String allocateNo) {
        this.allocateNo = allocateNo;
    }

    public float getBalanceDeduction() {
        return balanceDeduction;
    }

    public void setBalanceDeduction(float balanceDeduction) {
        this.balanceDeduction = balanceDeduction;
    }

    public int getBuyerDeleteStatus() {
        return buyerDeleteStatus;
    }

    public void setBuyerDeleteStatus(int buyerDeleteStatus) {
        this.buyerDeleteStatus = buyerDeleteStatus;
    }

    public long getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(long combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public String getCombineOrderNo() {
        return combineOrderNo;
    }

    public void setCombineOrderNo(String combineOrderNo) {
        this.combineOrderNo = combineOrderNo;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public long getExpressId() {
        return expressId;
    }

    public void setExpressId(long expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getMchtCouponAmount() {
        return mchtCouponAmount;
    }

    public void setMchtCouponAmount(float mchtCouponAmount) {
        this.mchtCouponAmount = mchtCouponAmount;
    }

    public long getMchtId() {
        return mchtId;
    }

    public void setMchtId(long mchtId) {
        this.mchtId = mchtId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public int getMchtScore() {
        return mchtScore;
    }

    public void setMchtScore(int mchtScore) {
        this.mchtScore = mchtScore;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public float getPayAmount() {
        return payAmount;
    }

    /**
     * Stores the amount exactly as passed; a negative or NaN value is kept without complaint.
     */
    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public float getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public void setPlatformCouponAmount(float platformCouponAmount) {
        this.platformCouponAmount = platformCouponAmount;
    }

    public float getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(float productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getProductScore() {
        return productScore;
    }

    public void setProductScore(int productScore) {
        this.productScore = productScore;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(int refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRemindDeliverNum() {
        return remindDeliverNum;
    }

    public void setRemindDeliverNum(int remindDeliverNum) {
        this.remindDeliverNum = remindDeliverNum;
    }

    public int getSellerDeleteStatus() {
        return sellerDeleteStatus;
    }

    public void setSellerDeleteStatus(int sellerDeleteStatus) {
        this.sellerDeleteStatus = sellerDeleteStatus;
    }

    public int getSpeciesNum() {
        return speciesNum;
    }

    public void setSpeciesNum(int speciesNum) {
        this.speciesNum = speciesNum;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public int getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setSubOrderStatus(int subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public float getUniversalCurrencyDeduction() {
        return universalCurrencyDeduction;
    }

    public void setUniversalCurrencyDeduction(float universalCurrencyDeduction) {
        this.universalCurrencyDeduction = universalCurrencyDeduction;
    }

    public float getUniversalCurrencyValue() {
        return universalCurrencyValue;
    }

    public void setUniversalCurrencyValue(float universalCurrencyValue) {
        this.universalCurrencyValue = universalCurrencyValue;
    }

    public int getWuliuScore() {
        return wuliuScore;
    }

    public void setWuliuScore(int wuliuScore) {
        this.wuliuScore = wuliuScore;
    }
}
