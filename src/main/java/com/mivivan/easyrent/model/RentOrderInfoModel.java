/*
 * Holds the details of one lease order: identifiers and int status codes, several date strings,
 * the receiver's address parts and a set of money amounts. Every field has only a getter, so this
 * class never changes an instance after it is filled. Dates stay as strings, so any parsing or
 * ordering of them is left to whoever reads them.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class RentOrderInfoModel implements Serializable {

    private long id;
    private String leaseOrderNo;
    /**
     * Status and pay type are raw int codes with no meaning defined in this class; an absent value
     * reads as 0.
     */
    private int leaseOrderStatus;
    private int payType;
    private String createDate;
    private String payTime;
    private String deliveryTime;
    private String beginTime;
    private String endTime;
    private String expressName;
    private String remarks;
    private String deductionCode;
    private String receiverName;
    private String receiverPhone;
    /**
     * Province, city and area are kept as separate parts; this class does not join them with
     * receiverAddress into one line.
     */
    private String receiverProvinceName;
    private String receiverCityName;
    private String receiverAreaName;
    private String receiverAddress;
    /**
     * Each amount is an independent float; nothing here derives payAmount from productAmount,
     * cashPledge, balanceDeduction, the two coupon amounts or universalCurrencyValue, so each is
     * shown exactly as stored.
     */
    private float productAmount;
    private float cashPledge;
    private float payAmount;
    private float balanceDeduction;
    private float platformCouponAmount;
    private float mchtCouponAmount;
    private float universalCurrencyValue;

    public long getId() {
        return id;
    }

    public String getLeaseOrderNo() {
        return leaseOrderNo;
    }

    public int getLeaseOrderStatus() {
        return leaseOrderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDeductionCode() {
        return deductionCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvinceName() {
        return receiverProvinceName;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public String getReceiverAreaName() {
        return receiverAreaName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public float getProductAmount() {
        return productAmount;
    }

    public float getCashPledge() {
        return cashPledge;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public float getBalanceDeduction() {
        return balanceDeduction;
    }

    public float getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public float getMchtCouponAmount() {
        return mchtCouponAmount;
    }

    public float getUniversalCurrencyValue() {
        return universalCurrencyValue;
    }
}
