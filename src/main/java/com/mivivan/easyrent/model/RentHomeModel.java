/*
 * Bundles the rent home payload into seven lists: two banner lists, products, two ShopModel lists,
 * industries and categories. The class only stores references. Each list is null until set and is
 * returned without copying.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @名称: Rent
 * @描述: 租首页
 */
public class RentHomeModel implements Serializable {

    private List<BannerModel> middleAdvertisingList;
    private List<BannerModel> topAdvertisingList;
    private List<GoodsModel> productList;
    /**
     * mchtInfoList and localMchtInfoList share the ShopModel type, as do the two banner lists, so
     * a swapped setter call compiles without error.
     */
    private List<ShopModel> mchtInfoList;
    private List<ShopModel> localMchtInfoList;
    private List<IndustryModel> industryList;
    /**
     * categoriesVOS keeps this capitalisation in getCategoriesVOS and setCategoriesVOS, so code
     * that maps by bean property must use that exact form.
     */
    private List<ClassifyModel> categoriesVOS;


    public List<BannerModel> getMiddleAdvertisingList() {
        return middleAdvertisingList;
    }

    public void setMiddleAdvertisingList(List<BannerModel> middleAdvertisingList) {
        this.middleAdvertisingList = middleAdvertisingList;
    }

    public List<BannerModel> getTopAdvertisingList() {
        return topAdvertisingList;
    }

    public void setTopAdvertisingList(List<BannerModel> topAdvertisingList) {
        this.topAdvertisingList = topAdvertisingList;
    }

    public List<GoodsModel> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsModel> productList) {
        this.productList = productList;
    }

    public List<ShopModel> getMchtInfoList() {
        return mchtInfoList;
    }

    public void setMchtInfoList(List<ShopModel> mchtInfoList) {
        this.mchtInfoList = mchtInfoList;
    }

    public List<ShopModel> getLocalMchtInfoList() {
        return localMchtInfoList;
    }

    public void setLocalMchtInfoList(List<ShopModel> localMchtInfoList) {
        this.localMchtInfoList = localMchtInfoList;
    }

    public List<IndustryModel> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<IndustryModel> industryList) {
        this.industryList = industryList;
    }

    /**
     * Callers should treat a null list the same as an empty one, because the class does not
     * default any list.
     */
    public List<ClassifyModel> getCategoriesVOS() {
        return categoriesVOS;
    }

    public void setCategoriesVOS(List<ClassifyModel> categoriesVOS) {
        this.categoriesVOS = categoriesVOS;
    }
}
