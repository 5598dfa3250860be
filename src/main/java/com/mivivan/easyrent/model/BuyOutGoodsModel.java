/*
 * Read-only view of one product offered for buyout: the merchant's logo and name, the product's
 * name, picture and SKU description, and a buyoutPrice.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BuyOutGoodsModel implements Serializable {

    /**
     * Float price, so cent values are approximate; round or format it before showing or comparing.
     */
    private float buyoutPrice;
    private String logo;
    private String mchtName;
    private String productName;
    private String productPic;
    private String skuDesc;

    public float getBuyoutPrice() {
        return buyoutPrice;
    }

    public String getLogo() {
        return logo;
    }

    public String getMchtName() {
        return mchtName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuDesc() {
        return skuDesc;
    }
}
