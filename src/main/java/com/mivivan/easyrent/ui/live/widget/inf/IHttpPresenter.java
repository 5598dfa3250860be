/*
 * Presenter hooks the list views call: load for initial and next-page loads, and refreshLoad on
 * pull-to-refresh.
 */
package com.mivivan.easyrent.ui.live.widget.inf;

public interface IHttpPresenter {
    void load();

    void refreshLoad();
}
