/*
 * Holds one goods line of a lease order as plain mutable state. It stores ids that tie it to an
 * order, a merchant, a product and a SKU, along with display text, image references and a set of
 * float money amounts. Each accessor reads or writes a single field, with no check, conversion or
 * derived value. Any relation between the price, discount, freight, deduction and paid amounts
 * must be kept by whoever fills the object. Unset numeric fields read as 0 and unset strings as
 * null.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written and read back with Java object
 * serialization. Every field is a primitive or a String, so nothing else has to be serializable
 * for that to work.
 */
public class RentOrderGoodsModel implements Serializable {
    private long id;
    /**
     * All money amounts here are floats, which keep roughly seven significant digits. For example,
     * a value such as 12345678.9 is stored as 12345679, and sums of several amounts can differ
     * slightly from exact decimal results.
     */
    private float balanceDeduction;
    private String banner;
    /**
     * Raw int code with no range check; this class attaches no meaning to its values, and an unset
     * field reads as 0.
     */
    private int characteristic;
    /**
     * Kept as an int rather than a boolean, so values other than 0 and 1 pass through unchanged.
     */
    private int commentFlag;
    private float commission;
    private float costPrice;
    private float freightAmount;
    /**
     * Set independently of any order object. When this line sits in a RentOrderModel beside its
     * order info, nothing here checks that the two ids agree.
     */
    private long leaseOrderId;
    private long mchtId;
    private String logo;
    private String mchtName;
    private float payAmount;
    private float productDiscount;
    private long productId;
    private String productName;
    private String productNo;
    private String productPic;
    private float productPrice;
    private String productSn;
    /**
     * No lower bound, so 0 or a negative quantity is stored as given.
     */
    private int quantity;
    private String skuDesc;
    private long skuId;
    /**
     * Stored separately from commission; nothing here derives it from commission and quantity, so
     * the two can disagree.
     */
    private float totalCommission;
    private float universalCurrencyDeduction;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getBalanceDeduction() {
        return balanceDeduction;   //** 余额扣减金额;
    }

    public void setBalanceDeduction(float balanceDeduction) {
        this.balanceDeduction = balanceDeduction;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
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

    public int getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(int characteristic) {
        this.characteristic = characteristic;
    }

    public float getFreightAmount() {
        return freightAmount;      //** 商品单项运费
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public long getLeaseOrderId() {
        return leaseOrderId;
    }

    public void setLeaseOrderId(long leaseOrderId) {
        this.leaseOrderId = leaseOrderId;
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

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public float getProductDiscount() {
        return productDiscount;  //** 商品单项优惠;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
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

    public float getProductPrice() {
        return productPrice;  //** 商品销售价格 押金;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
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

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public float getUniversalCurrencyDeduction() {
        return universalCurrencyDeduction;  //** 万能币扣减金额;
    }

    public void setUniversalCurrencyDeduction(float universalCurrencyDeduction) {
        this.universalCurrencyDeduction = universalCurrencyDeduction;
    }
}
