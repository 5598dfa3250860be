/*
 * Serializable holder for a purchase-complete screen, pairing a CombineOrderModel with one picture
 * string; both stay null until set.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * 描述：购买完成首页
 */
public class BuyCompleteHomeModel implements Serializable {
    //合并订单
    private CombineOrderModel combineOrder;
    //图片
    private String productPic;

    public CombineOrderModel getCombineOrder() {
        return combineOrder;
    }

    public void setCombineOrder(CombineOrderModel combineOrder) {
        this.combineOrder = combineOrder;
    }

    /**
     * A single string, not a list, so only one picture is carried.
     */
    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }
}
