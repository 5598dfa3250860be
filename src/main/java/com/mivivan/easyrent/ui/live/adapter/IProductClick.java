/*
 * Callbacks for three per-item goods actions, each receiving the affected model: delete, explain
 * and take off sale.
 */
package com.mivivan.easyrent.ui.live.adapter;

import com.mivivan.easyrent.model.GoodsModel;

public  interface IProductClick {
    /**
     * 列表删除
     */
    public void clickDel(GoodsModel model);

    /**
     * 列表讲解
     */
    public void clickExpltain(GoodsModel model);

    /**
     * 列表下架
     */
    public void clickSellOut(GoodsModel model);

}
