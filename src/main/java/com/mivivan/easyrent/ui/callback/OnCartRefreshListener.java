/*
 * Reports the buy and group item counts after a cart list finishes loading.
 */
package com.mivivan.easyrent.ui.callback;

/**
 * 刷新购物车
 */
public interface OnCartRefreshListener {

    void onCartRefresh(int buyNum, int groupNum);
}
