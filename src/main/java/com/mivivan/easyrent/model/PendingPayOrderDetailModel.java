/*
 * Holds one pending-payment order detail as a single object: buyer name and avatar, two counts,
 * the delivery address, one combined order and the list of sub-orders. Nothing here keeps
 * totalQuantity in step with the size or contents of subOrderListVos; both are taken as given.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @名称: Order
 * @描述: 待付款订单详情
 */
public class PendingPayOrderDetailModel implements Serializable {
    private String buyerName;//	买方姓名
    private String headPic;//	头像
    private int species;//	品种
    private int totalQuantity;//	总数
    private AddressModel memberAddress;//	收货地址
    private BuySubOrderModel combineOrder;//	合并支付订单
    private List<BuyOrderModel> subOrderListVos;//	子订单集合

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * species and totalQuantity are primitive ints, so when the data leaves them out they read as
     * 0 rather than null.
     */
    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public AddressModel getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressModel memberAddress) {
        this.memberAddress = memberAddress;
    }

    public BuySubOrderModel getCombineOrder() {
        return combineOrder;
    }

    public void setCombineOrder(BuySubOrderModel combineOrder) {
        this.combineOrder = combineOrder;
    }

    /**
     * Returns the very list the setter stored, not a copy, so adding or removing through it
     * changes this model. It is null until set.
     */
    public List<BuyOrderModel> getSubOrderListVos() {
        return subOrderListVos;
    }

    public void setSubOrderListVos(List<BuyOrderModel> subOrderListVos) {
        this.subOrderListVos = subOrderListVos;
    }
}
