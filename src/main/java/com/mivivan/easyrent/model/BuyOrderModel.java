/*
 * Serializable record for one purchase sub-order as a list item: ids and numbers, merchant and
 * member identity, status ints, payment, shipping text, an address, a list of BuyOrderGoodsModel
 * lines, a BuyOrderButtonModel of action switches and a GroupBuyModel. All values are stored as
 * given; species, totalQuantity and payAmount are held apart from orderDtls and never recomputed
 * from it, so they match the lines only if the source sent them consistent.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：购买订单
 */
public class BuyOrderModel implements Serializable {
    // 售后状态
    private int afterSalesStatus;
    // 组合订单Id
    private long combineOrderId;
    // 评论标志
    private int commentFlag;
    // 创建日期
    private String createDate;
    // 快递公司名字
    private String expressName;
    // 团购订单状态
    private int groupOrder;
    // 商家头像
    private String logo;
    /**
     * Group-buy data for this order; null when none is set, and independent of the groupOrder int.
     */
    private GroupBuyModel matchingGroup;
    // 商家Id
    private long mchtId;
    // 商家名称
    private String mchtName;
    /**
     * Delivery address as an AddressModel reference, null until set.
     */
    private AddressModel memberAddress;
    // 会员Id
    private long memberId;
    // 会员编号
    private String memberNo;
    /**
     * The order's line items; the list passed to the setter is kept as the same reference.
     */
    private List<BuyOrderGoodsModel> orderDtls;
    /**
     * Action switches for this order, a BuyOrderButtonModel that is null until set.
     */
    private BuyOrderButtonModel orderButtonVo;
    // 支付方式
    private int payType;
    // 支付金额
    private float payAmount;
    // 商品种类数
    private int species;
    // 子订单Id
    private long subOrderId;
    // 子订单号
    private String subOrderNo;
    // 订单状态
    private int subOrderStatus;
    // 总数量
    private int totalQuantity;
    // 物流单号
    private String trackingNo;

    /**
     * Stored as a bare int; the meaning of each value is not defined here.
     */
    public int getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(int afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public long getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(long combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    /**
     * Order total stored as given, not summed from the lines' payAmount values.
     */
    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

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

    public AddressModel getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressModel memberAddress) {
        this.memberAddress = memberAddress;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * The member number is a string, kept apart from the numeric memberId.
     */
    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public List<BuyOrderGoodsModel> getOrderDtls() {
        return orderDtls;
    }

    public void setOrderDtls(List<BuyOrderGoodsModel> orderDtls) {
        this.orderDtls = orderDtls;
    }

    /**
     * Payment method as an int, with no constant list in this class.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Count of product kinds, stored as given rather than taken from the size of orderDtls.
     */
    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public long getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(long subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    /**
     * Sub-order status int, separate from afterSalesStatus and groupOrder; nothing ties the three
     * together.
     */
    public int getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setSubOrderStatus(int subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    /**
     * Stored as an int with no range check.
     */
    public int getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    /**
     * Total units, stored as given rather than summed from the lines' quantity values.
     */
    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * Tracking number and expressName are plain strings set independently.
     */
    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public BuyOrderButtonModel getOrderButtonVo() {
        return orderButtonVo;
    }

    public void setOrderButtonVo(BuyOrderButtonModel orderButtonVo) {
        this.orderButtonVo = orderButtonVo;
    }

    public GroupBuyModel getMatchingGroup() {
        return matchingGroup;
    }

    public void setMatchingGroup(GroupBuyModel matchingGroup) {
        this.matchingGroup = matchingGroup;
    }
}
