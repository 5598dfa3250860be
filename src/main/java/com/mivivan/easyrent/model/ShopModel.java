/*
 * Describes a shop for display: id, shop and enterprise names, a logo, a category name, a
 * three-part location, two int counts and a list of image strings. All fields are read-only
 * through getters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class ShopModel implements Serializable {

    private long id;
    private String shopName;
    private String enterpriseName;
    private String logo;
    private String marketingCategoryName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private int goodsNum;
    private int rentGoodsNumThisMonth;
    /**
     * Returned as held, not copied, so a caller that edits the list changes this model; it is null
     * if never filled.
     */
    private List<String> images;

    public long getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMarketingCategoryName() {
        return marketingCategoryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getRentGoodsNumThisMonth() {
        return rentGoodsNumThisMonth;
    }

    public List<String> getImages() {
        return images;
    }
}
