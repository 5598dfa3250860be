/*
 * Groups cart entries under one merchant: its name, logo and id, a selection flag and the list of
 * CartGoodsModel entries. The flag is stored on its own and is neither derived from the entries
 * nor pushed down to them.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class CartShopModel implements Serializable {

    private String mchtName;
    private String logo;
    private long mchtId;
    private boolean isSelect;
    private List<CartGoodsModel> cartList;

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getMchtId() {
        return mchtId;
    }

    public void setMchtId(long mchtId) {
        this.mchtId = mchtId;
    }

    public List<CartGoodsModel> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartGoodsModel> cartList) {
        this.cartList = cartList;
    }

    /**
     * Under JavaBeans naming, this boolean accessor pair exposes a property called select, even
     * though the field is isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
