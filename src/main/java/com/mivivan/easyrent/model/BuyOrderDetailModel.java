/*
 * Serializable holder for one purchase order's detail: a logo string, an AddressModel, a list of
 * BuyOrderGoodsModel lines and a BuySubOrderModel, all null until set.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：订单详情
 */
public class BuyOrderDetailModel implements Serializable {
    //头像
    private String logo;
    //地址
    private AddressModel memberAddress;
    //商品
    private List<BuyOrderGoodsModel> orderDtl;
    //订单
    private BuySubOrderModel subOrder;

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

    /**
     * Same element type as BuyOrderModel's orderDtls; the list reference is stored as passed.
     */
    public List<BuyOrderGoodsModel> getOrderDtl() {
        return orderDtl;
    }

    public void setOrderDtl(List<BuyOrderGoodsModel> orderDtl) {
        this.orderDtl = orderDtl;
    }

    /**
     * The sub-order is held beside the lines, not built from them.
     */
    public BuySubOrderModel getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(BuySubOrderModel subOrder) {
        this.subOrder = subOrder;
    }
}
