/*
 * Serializable record for one line of a purchase order, holding a product and SKU snapshot,
 * prices, quantities, deductions, refund and subsidy counts, and flags as plain fields.
 * Identifiers are long values that default to 0, amounts are floats, flags and counts are ints,
 * and text fields start null. The class computes nothing: pay amount, commissions and refund
 * figures are stored as given, so any relation between them, such as quantity times price, is kept
 * by whoever fills the object.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：订单商品
 */
public class BuyOrderGoodsModel implements Serializable {
    //余额抵扣
    private float balanceDeduction;
    //横幅图片
    private String banner;
    // 组合订单主键
    private long combineOrderId;
    // 评论标志
    private int commentFlag;
    // 提成
    private float commission;
    // sku成本价
    private float costPrice;
    // 创建时间
    private String createDate;
    //分账状态
    private int dealBonusStatus;
    // 兑换标志
    private int exchangeFlag;
    // 兑换数量
    private int exchangeNum;
    //运费
    private float freightAmount;
    // 订单明细主键
    private long id;
    // 商家头像
    private String logo;
    // 商家主键
    private long mchtId;
    // 店家名称
    private String mchtName;
    // 会员主键
    private long memberId;
    // 订单明细状态
    private int orderDtlStatus;
    // 支付金额
    private float payAmount;
    // 优惠金额
    private float platformCouponAmount;
    // sku商品折扣比例
    private float productDiscount;
    // 商品主键
    private long productId;
    // 商品名称
    private String productName;
    // 商品编码
    private String productNo;
    // 商品图片
    private String productPic;
    // 商品价格
    private float productPrice;
    // 商品编码
    private String productSn;
    // 商品数量
    private int quantity;
    // 退款金额
    private float refundAmount;
    // 退款标志
    private int refundFlag;
    // 退款数量
    private int refundNum;
    // 退款中数量
    private int refundingNum;
    // 备注
    private String remarks;
    // sku描述
    private String skuDesc;
    // skuID
    private long skuId;
    // 子订单主键
    private long subOrderId;
    // 补贴标志
    private int subsidyFlag;
    // 补贴数量
    private int subsidyNum;
    // 总提成
    private float totalCommission;
    // 通用币抵扣
    private float universalCurrencyDeduction;
    // 通用币价值
    private float universalCurrencyValue;

    /**
     * Amount taken from balance, stored as a float; it is not subtracted from payAmount here.
     */
    public float getBalanceDeduction() {
        return balanceDeduction;
    }

    public void setBalanceDeduction(float balanceDeduction) {
        this.balanceDeduction = balanceDeduction;
    }

    /**
     * A banner string separate from productPic; the two are never linked by this class.
     */
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Ties the line to a combined order by id; reads 0 when never set.
     */
    public long getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(long combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    /**
     * An int flag; the class attaches no meaning to its values.
     */
    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    /**
     * Per-line commission, kept separate from totalCommission; neither is derived from the other.
     */
    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    /**
     * Cost price sits beside productPrice with no check that one is below the other.
     */
    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * The creation date is a raw string; no parsing or format check happens here.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Status as a bare int; valid values are not listed in this class.
     */
    public int getDealBonusStatus() {
        return dealBonusStatus;
    }

    public void setDealBonusStatus(int dealBonusStatus) {
        this.dealBonusStatus = dealBonusStatus;
    }

    public int getExchangeFlag() {
        return exchangeFlag;
    }

    public void setExchangeFlag(int exchangeFlag) {
        this.exchangeFlag = exchangeFlag;
    }

    /**
     * Exchange count is independent of quantity; nothing caps it at the line quantity.
     */
    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    /**
     * Freight is stored per line as a float and not added into payAmount here.
     */
    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    /**
     * The line's own id, distinct from subOrderId and combineOrderId.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Merchant id, name and logo are held on each line as well as on BuyOrderModel, so a line
     * carries them without its parent order.
     */
    public long getMchtId() {
        return mchtId;
    }

    public void setMchtId(long mchtId) {
        this.mchtId = mchtId;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Line-level status, separate from the sub-order status kept in BuyOrderModel.
     */
    public int getOrderDtlStatus() {
        return orderDtlStatus;
    }

    public void setOrderDtlStatus(int orderDtlStatus) {
        this.orderDtlStatus = orderDtlStatus;
    }

    /**
     * Stored as given, not computed from price, quantity and deductions.
     */
    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Coupon amount is a separate float, never applied to other fields here.
     */
    public float getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public void setPlatformCouponAmount(float platformCouponAmount) {
        this.platformCouponAmount = platformCouponAmount;
    }

    /**
     * The ratio is kept as a bare float with no range check.
     */
    public float getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    /**
     * Product id and skuId both identify the item; they are stored independently.
     */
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

    /**
     * productNo and productSn carry the same description yet are separate fields set separately.
     */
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
        return productPrice;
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

    /**
     * Quantity has no lower bound here; zero or negative values are accepted.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Refund amount is stored apart from payAmount with no check that it stays within it.
     */
    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(int refundFlag) {
        this.refundFlag = refundFlag;
    }

    /**
     * refundNum, refundingNum and quantity are unrelated ints to this class; their sum is never
     * checked.
     */
    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getRefundingNum() {
        return refundingNum;
    }

    public void setRefundingNum(int refundingNum) {
        this.refundingNum = refundingNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A free-text SKU description, stored as given alongside skuId.
     */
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

    public long getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(long subOrderId) {
        this.subOrderId = subOrderId;
    }

    /**
     * The subsidy flag and subsidyNum are separate; setting one leaves the other unchanged.
     */
    public int getSubsidyFlag() {
        return subsidyFlag;
    }

    public void setSubsidyFlag(int subsidyFlag) {
        this.subsidyFlag = subsidyFlag;
    }

    public int getSubsidyNum() {
        return subsidyNum;
    }

    public void setSubsidyNum(int subsidyNum) {
        this.subsidyNum = subsidyNum;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    /**
     * Universal currency deduction and value are two distinct floats; neither is derived from the
     * other.
     */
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
}
