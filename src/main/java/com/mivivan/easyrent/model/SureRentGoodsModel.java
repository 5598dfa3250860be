/*
 * Describes one product chosen for a rental confirmation: product and SKU identity, merchant data,
 * pictures and descriptive text, several int status codes, prices, counters and a chosen quantity.
 * Each accessor reads or writes one field directly, with no validation, no derived value and no
 * link between fields. For instance, totalPrice is not computed from salePrice and quantity. Unset
 * numbers read as 0 and unset strings as null.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * Serialization works for the whole object because every field is a primitive or a String.
 */
public class SureRentGoodsModel implements Serializable {
    private String address;
    private String attrPesc;
    /**
     * auditStatus, characteristic, enableFlag, isMatching, isRecommend, marketingActivityStatus
     * and type are raw int codes. The class gives them no meaning or range, so any value,
     * including a negative one, is accepted.
     */
    private int auditStatus;
    private String bannerPic;
    private int characteristic;
    private float commission;
    private float costPrice;
    /**
     * A float, so fractional values are kept; this class fixes no unit for it.
     */
    private float distributionScope;
    private int enableFlag;
    /**
     * id and skuId are separate longs; nothing ties the SKU to this id, and 0 is the unset value
     * for both.
     */
    private long id;
    private int isMatching;
    private int isRecommend;
    /**
     * joinNum and salesNum are int counters with no sign or overflow check.
     */
    private int joinNum;
    private float marketPrice;
    private int marketingActivityStatus;
    /**
     * Merchant id, name and logo are held on the goods object itself and set one by one, so they
     * can disagree with merchant data held in other objects.
     */
    private long mchtId;
    private String logo;
    private String mchtName;
    /**
     * A plain String; nothing here parses or checks its format, so any date comparison falls to
     * whoever reads it.
     */
    private String overdueDate;
    private String productName;
    private String productNo;
    private String productPic;
    private String productService;
    private String productSn;
    /**
     * No lower bound, so 0 or a negative count is stored as given.
     */
    private int quantity;
    /**
     * salePrice and marketPrice are separate floats; no rule here keeps one above the other.
     */
    private float salePrice;
    private int salesNum;
    private String skuDesc;
    private long skuId;
    /**
     * Not recomputed when salePrice or quantity change. With salePrice 20 and quantity 3 it stays
     * at whatever was last set, and reads 60 only if the caller stores 60.
     */
    private float totalPrice;
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttrPesc() {
        return attrPesc;
    }

    public void setAttrPesc(String attrPesc) {
        this.attrPesc = attrPesc;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public int getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(int characteristic) {
        this.characteristic = characteristic;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public float getDistributionScope() {
        return distributionScope;
    }

    public void setDistributionScope(float distributionScope) {
        this.distributionScope = distributionScope;
    }

    public int getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsMatching() {
        return isMatching;
    }

    public void setIsMatching(int isMatching) {
        this.isMatching = isMatching;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getMarketingActivityStatus() {
        return marketingActivityStatus;
    }

    public void setMarketingActivityStatus(int marketingActivityStatus) {
        this.marketingActivityStatus = marketingActivityStatus;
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

    public String getOverdueDate() {
        return overdueDate;
    }

    public void setOverdueDate(String overdueDate) {
        this.overdueDate = overdueDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductService() {
        return productService;
    }

    public void setProductService(String productService) {
        this.productService = productService;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
