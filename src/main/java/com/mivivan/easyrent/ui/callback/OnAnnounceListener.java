/*
 * Callbacks that take an announcement id, to broadcast it now or delete it.
 */
package com.mivivan.easyrent.ui.callback;

/**
 * 公告处理的回调
 */
public interface OnAnnounceListener {

    void nowBroadcast(long id);

    void deleteAnnounce(long id);
}
