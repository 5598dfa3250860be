/*
 * Holds the product home data as three lists: top and middle BannerModel lists and a list of new
 * GoodsModel items. The class only stores and returns the lists, and each one is null until set.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @名称: Product
 * @描述: 商品首页
 */
public class ProductHomeModel implements Serializable {

    private List<BannerModel> middleAdvertisingList;
    private List<GoodsModel> newProductList;
    private List<BannerModel> topAdvertisingList;

    /**
     * The top and middle lists share one element type, so a swapped setter call compiles without
     * error.
     */
    public List<BannerModel> getMiddleAdvertisingList() {
        return middleAdvertisingList;
    }

    public void setMiddleAdvertisingList(List<BannerModel> middleAdvertisingList) {
        this.middleAdvertisingList = middleAdvertisingList;
    }

    public List<GoodsModel> getNewProductList() {
        return newProductList;
    }

    public void setNewProductList(List<GoodsModel> newProductList) {
        this.newProductList = newProductList;
    }

    public List<BannerModel> getTopAdvertisingList() {
        return topAdvertisingList;
    }

    public void setTopAdvertisingList(List<BannerModel> topAdvertisingList) {
        this.topAdvertisingList = topAdvertisingList;
    }
}
