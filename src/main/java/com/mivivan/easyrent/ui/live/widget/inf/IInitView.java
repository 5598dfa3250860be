/*
 * Setup steps a view implements: view work before data, building the view, data setup and listener
 * wiring.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface IInitView{
    /**
     * 初始化之后data前的view
     */
    void initDataBeforView();

    /**
     * 初始化 view
     */
    void initView();

    void initData();

    void initListener();
}
