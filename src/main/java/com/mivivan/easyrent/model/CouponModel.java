/*
 * Read-only coupon record with two ids (id and couponId), the issuing merchant's id and name, a
 * coupon name, creation and end dates as text, four int codes and three float amounts.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CouponModel implements Serializable {

    private long id;
    private long couponId;
    private long mchtId;
    private String name;
    private String mchtName;
    private String createDate;
    private String endTime;
    /**
     * The values of type, discountType, isReceive and status are not defined in this class;
     * compare them with the codes the rest of the app uses rather than assuming 0 or 1.
     */
    private int type;
    private int discountType;
    private int isReceive;
    private int status;
    /**
     * discount, fullReduction and useCondition are plain floats; no rule here ties them to
     * discountType or to each other.
     */
    private float discount;
    private float fullReduction;
    private float useCondition;

    public long getId() {
        return id;
    }

    public long getCouponId() {
        return couponId;
    }

    public long getMchtId() {
        return mchtId;
    }

    public String getName() {
        return name;
    }

    public String getMchtName() {
        return mchtName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public int getStatus() {
        return status;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFullReduction() {
        return fullReduction;
    }

    public float getUseCondition() {
        return useCondition;
    }
}
