package com.mivivan.easyrent.ui.live.widget.recyclerview.inf;

/**
 * Asked for the next page when the list nears its end.
 */
public interface INextLoadCallBack {
    void loadNextPage();
}
