/*
 * Cart adapter callbacks: a selection changed, or one item's quantity should become num.
 */
package com.mivivan.easyrent.ui.callback;

import com.mivivan.easyrent.model.CartGoodsModel;

/**
 * 购物车商品选择回调
 */
public interface OnCartListener {

    void onCartChange();

    void onNumChange(CartGoodsModel cartGoodsModel, int num);
}
