/*
 * Groups the content of a store page: top-level categories, a product list, one advertising banner
 * and a list of top banners. Getters return the stored references without copying, so a caller
 * that edits a returned list changes this object. An unset list reads as null rather than empty.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class StoreModel implements Serializable {
    private List<CategoryModel> categoriesLvOne;
    private List<GoodsModel> productList;
    private BannerModel advertisingVO;
    private List<BannerModel> topAdvertisingList;


    public BannerModel getAdvertisingVO() {
        return advertisingVO;
    }

    public void setAdvertisingVO(BannerModel advertisingVO) {
        this.advertisingVO = advertisingVO;
    }

    public List<BannerModel> getTopAdvertisingList() {
        return topAdvertisingList;
    }

    public void setTopAdvertisingList(List<BannerModel> topAdvertisingList) {
        this.topAdvertisingList = topAdvertisingList;
    }

    public List<CategoryModel> getCategoriesLvOne() {
        return categoriesLvOne;
    }

    public void setCategoriesLvOne(List<CategoryModel> categoriesLvOne) {
        this.categoriesLvOne = categoriesLvOne;
    }

    public List<GoodsModel> getProductList() {
        return productList;
    }

    public void setProductList(List<GoodsModel> productList) {
        this.productList = productList;
    }
}
