/*
 * Pairs a merchant's ShopModel with a list of product picture strings and a product count.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class CollectionShopModel implements Serializable {

    private ShopModel mchtInfo;
    /**
     * The count is a separate int and is not taken from this list, so the two may differ; for
     * example, a count of 20 may come with three pictures.
     */
    private List<String> productPics;
    private int productNum;

    public ShopModel getMchtInfo() {
        return mchtInfo;
    }

    public void setMchtInfo(ShopModel mchtInfo) {
        this.mchtInfo = mchtInfo;
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

}
