/*
 * Wraps an optional danmaku view: until setDanmakuView is called, and after destroy, each call
 * does nothing. Each message is added as its text with a null name shown as empty.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.widget.danmaku;

import android.content.Context;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Puts the room's danmu messages ("name: text") on the danmaku view.
 */
public class TCDanmuMgr {
    private IDanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    public void addDanmu(String avatar, String name, String text) {
        if (mDanmakuView != null) {
            // Joined with a full-width colon, e.g. name "Li" and text "hi" give "Li：hi".
            mDanmakuView.addDanmaku((name == null ? "" : name) + "：" + text);
        }
    }

    public void pause() {
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Cleared so later calls do nothing and release is not run twice.
            mDanmakuView = null;
        }
    }
}
