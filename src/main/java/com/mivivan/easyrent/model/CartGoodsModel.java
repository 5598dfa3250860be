/*
 * One cart line: ids linking it to a cart entry, merchant, product, share and SKU, display text, a
 * quantity and a totalPrice, plus a select flag. The select flag is the only field with a setter,
 * so it is the only state this class lets callers change after creation.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CartGoodsModel implements Serializable {

    private long cartId;
    private long mchtId;
    private long productId;
    private long shareId;
    private long skuId;
    private String productName;
    private String productPic;
    private String skuDesc;
    private int quantity;
    private float totalPrice;
    /**
     * Defaults to false; changing it touches no other field here, so any total over the selected
     * lines has to be computed elsewhere from quantity and totalPrice.
     */
    private boolean select;

    public long getCartId() {
        return cartId;
    }

    public long getMchtId() {
        return mchtId;
    }

    public long getProductId() {
        return productId;
    }

    public long getShareId() {
        return shareId;
    }

    public long getSkuId() {
        return skuId;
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

    public int getQuantity() {
        return quantity;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
