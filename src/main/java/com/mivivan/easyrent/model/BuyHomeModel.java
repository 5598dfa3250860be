/*
 * Serializable holder for a buy home screen: two lists of BannerModel, one floating BannerModel,
 * and lists of ClassifyModel, ShopModel and GoodsModel. Every field is a reference that stays null
 * until its setter runs, and the setters keep the passed lists themselves.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：购买首页
 */
public class BuyHomeModel implements Serializable {
    //顶部广告
    private List<BannerModel> topAdvertisingList;
    //中部广告
    private List<BannerModel> middleAdvertisingList;
    //悬浮广告
    private BannerModel floatAdvertising;
    //分类
    private List<ClassifyModel> categoriesLvOne;
    //商店
    private List<ShopModel> mchtInfoList;
    //商品
    private List<GoodsModel> productList;


    /**
     * Returns null, not an empty list, when never set.
     */
    public List<BannerModel> getTopAdvertisingList() {
        return topAdvertisingList;
    }

    public void setTopAdvertisingList(List<BannerModel> topAdvertisingList) {
        this.topAdvertisingList = topAdvertisingList;
    }

    public List<BannerModel> getMiddleAdvertisingList() {
        return middleAdvertisingList;
    }

    public void setMiddleAdvertisingList(List<BannerModel> middleAdvertisingList) {
        this.middleAdvertisingList = middleAdvertisingList;
    }

    /**
     * A single banner rather than a list, unlike the top and middle ones.
     */
    public BannerModel getFloatAdvertising() {
        return floatAdvertising;
    }

    public void setFloatAdvertising(BannerModel floatAdvertising) {
        this.floatAdvertising = floatAdvertising;
    }

    /**
     * Categories are stored as one flat list.
     */
    public List<ClassifyModel> getCategoriesLvOne() {
        return categoriesLvOne;
    }

    public void setCategoriesLvOne(List<ClassifyModel> categoriesLvOne) {
        this.categoriesLvOne = categoriesLvOne;
    }

    public List<ShopModel> getMchtInfoList() {
        return mchtInfoList;
    }

    public void setMchtInfoList(List<ShopModel> mchtInfoList) {
        this.mchtInfoList = mchtInfoList;
    }

    public List<GoodsModel> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsModel> productList) {
        this.productList = productList;
    }
}
