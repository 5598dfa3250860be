/*
 * Load result callbacks plus a completion signal; the list views hand out their list or refresh
 * layout as this type.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface ILoadViewState extends IloadViewResult{
    void onLoadComplete();
}
