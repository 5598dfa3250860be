/*
 * Holds one line of a purchase confirmation: product name, picture, SKU description, quantity and
 * total price. totalPrice is stored as given rather than computed from quantity here.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class SureBuyGoodsModel implements Serializable {

    private String productName;
    private String productPic;
    private String skuDesc;
    private int quantity;
    private float totalPrice;

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getTotalPrice() {
        return totalPrice;
    }
}
