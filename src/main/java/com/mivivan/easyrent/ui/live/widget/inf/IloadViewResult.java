/*
 * Load outcome callbacks for start, failure, empty and success, which the list views forward to
 * their HttpHelper.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface IloadViewResult {
    void onLoadStart();

    void  onLoadFailed();

    void  onLoadEmpty();

    void  onLoadSuccess();
}
