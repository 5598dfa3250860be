/*
 * One floor of an event page: a banner string and the GoodsModel list under it, both read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class EventFloorModel implements Serializable {

    private String floorBanner;
    private List<GoodsModel> productVOList;

    public String getFloorBanner() {
        return floorBanner;
    }

    public List<GoodsModel> getProductVOList() {
        return productVOList;
    }
}
