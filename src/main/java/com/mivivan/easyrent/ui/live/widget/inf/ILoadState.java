package com.mivivan.easyrent.ui.live.widget.inf;

/**
 * A view told that its load failed.
 */
public interface ILoadState {
    void onLoadFailed();
}
