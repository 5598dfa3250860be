/*
 * Extends the shop model with detail fields: license, merchant info, contact data, address,
 * introductions and counters. It also builds a full address line from the inherited region names
 * plus its own street address. Several fields have getters but no setters, so the shown code can
 * only read them.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ShopDetailModel extends ShopModel implements Serializable {
    private BusinessLicenseModel businessLicense;
    private String createDate;
    private int followNum;
    private MerchantModel mchtInfo;
    private String phone;
    private String qq;
    private String shopAddress;
    private String shopIntroduce;
    private String mchtIntroduce;
    private long memberId;
    private int projectNum;
    private float servePoint;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopAddress() {
        // Null is turned into an empty string, so that showShopAddress never appends the text
        // "null" for a missing street address.
        return shopAddress == null ? "" : shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public BusinessLicenseModel getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(BusinessLicenseModel businessLicense) {
        this.businessLicense = businessLicense;
    }

    public MerchantModel getMchtInfo() {
        return mchtInfo;
    }

    public void setMchtInfo(MerchantModel mchtInfo) {
        this.mchtInfo = mchtInfo;
    }

    public String getMchtIntroduce() {
        return mchtIntroduce;
    }

    public long getMemberId() {
        return memberId;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public float getServePoint() {
        return servePoint;
    }

    /**
     * Joins the parts with no separator, and only the street part is null-guarded here. For
     * example, region names "A", "B" and "C" with a null address give "ABC".
     */
    public String showShopAddress() {
        return getProvinceName() + getCityName() + getAreaName() + getShopAddress();
    }

    /**
     * No setter exists, so an instance built only through setters keeps the default 0.
     */
    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }
}
