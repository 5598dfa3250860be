/*
 * Read-only group-buy product with product and matching ids, name, picture, end time as text,
 * three int counts and two float prices.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class GroupGoodsModel implements Serializable {

    private long productId;
    private long matchingId;
    private String productName;
    private String productPic;
    private String endTime;
    /**
     * beginCount, cumulativeQuantity and matchingCount are stored separately and nothing here
     * relates them, so any progress or remaining figure must be worked out by the caller.
     */
    private int beginCount;
    private int cumulativeQuantity;
    private int matchingCount;
    /**
     * Both prices are floats; round them before showing or comparing, since decimals are only
     * approximated.
     */
    private float matchingPrice;
    private float originalPrice;

    public long getProductId() {
        return productId;
    }

    public long getMatchingId() {
        return matchingId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getBeginCount() {
        return beginCount;
    }

    public int getCumulativeQuantity() {
        return cumulativeQuantity;
    }

    public int getMatchingCount() {
        return matchingCount;
    }

    public float getMatchingPrice() {
        return matchingPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }
}
