/*
 * Callback for a tap on a goods item, receiving its model.
 */
package com.mivivan.easyrent.ui.live.adapter;

import com.mivivan.easyrent.model.GoodsModel;

public  interface IProductAddClick {
    /**
     * 列表点击
     */
    public void click(GoodsModel model);

}
