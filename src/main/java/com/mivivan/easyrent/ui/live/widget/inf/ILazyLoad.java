/*
 * Contract for deferring a screen's data load, with a flag-carrying load call and a check for the
 * first visit.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface ILazyLoad {
    /**
     * 懒加载数据
     */
   void loadData(int flags);

    /**
     * 是否首次点击该界面
     */
    boolean firstdata();
}
