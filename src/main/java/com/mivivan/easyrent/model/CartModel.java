/*
 * Carries a shopping-cart snapshot: three int counts and a list of per-merchant groups, each a
 * CartShopModel. The counts are stored apart from the list, so nothing here keeps them in step
 * with its size or contents.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class CartModel implements Serializable {

    private int buyProductNum;
    private int matchingProductNum;
    private int carryOutNum;
    private List<CartShopModel> cartsVos;

    public int getBuyProductNum() {
        return buyProductNum;
    }

    public void setBuyProductNum(int buyProductNum) {
        this.buyProductNum = buyProductNum;
    }

    public int getMatchingProductNum() {
        return matchingProductNum;
    }

    public void setMatchingProductNum(int matchingProductNum) {
        this.matchingProductNum = matchingProductNum;
    }

    public int getCarryOutNum() {
        return carryOutNum;
    }

    public void setCarryOutNum(int carryOutNum) {
        this.carryOutNum = carryOutNum;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this object; it
     * is null until set.
     */
    public List<CartShopModel> getCartsVos() {
        return cartsVos;
    }

    public void setCartsVos(List<CartShopModel> cartsVos) {
        this.cartsVos = cartsVos;
    }
}
