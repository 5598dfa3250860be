/*
 * Holds one merchant's share of a purchase confirmation: its id, name and logo, coupon and freight
 * amounts, totals, a remark and the goods lines ordered from it. Fields are only stored and
 * returned; no method totals the goods lines.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class SureBuyShopModel implements Serializable {
    /**
     * Public, unlike the other fields, so code can change it directly as well as through
     * setActuallyAmount. Both paths write the same field with no check.
     */
    public float actuallyAmount ;
    private float couponAmount ;
    private int couponNum ;
    private float freightAmount ;
    private String logo ;
    private long mchtId ;
    private String mchtName ;
    /**
     * Goods lines for this merchant, stored by reference. The list is null until set, so check for
     * null before iterating.
     */
    private List<SureBuyGoodsModel> mchtProductOrderVos;
    private String remarks ;
    /**
     * Kept apart from actuallyAmount, couponAmount and freightAmount; nothing here relates them.
     */
    private float totalAmount ;

    public float getActuallyAmount() {
        return actuallyAmount;
    }

    public void setActuallyAmount(float actuallyAmount) {
        this.actuallyAmount = actuallyAmount;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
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

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<SureBuyGoodsModel> getMchtProductOrderVos() {
        return mchtProductOrderVos;
    }

    public void setMchtProductOrderVos(List<SureBuyGoodsModel> mchtProductOrderVos) {
        this.mchtProductOrderVos = mchtProductOrderVos;
    }
}
