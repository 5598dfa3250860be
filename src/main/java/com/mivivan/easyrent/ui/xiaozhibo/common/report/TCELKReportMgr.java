/*
 * Keeps one shared instance whose reportELK writes the action, user id, code and message as one
 * info line in the Android log under the tag TCELKReportMgr, and calls nothing back.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.report;

import android.util.Log;

import com.mivivan.easyrent.ui.xiaozhibo.common.net.TCHTTPMgr;

/**
 * Records the live events (entering a room, watching time...) in the log.
 */
public class TCELKReportMgr {
    private static final String TAG = "TCELKReportMgr";
    private static final TCELKReportMgr sInstance = new TCELKReportMgr();

    public static TCELKReportMgr getInstance() {
        return sInstance;
    }

    public void reportELK(String action, String userId, long code, String errorMsg, TCHTTPMgr.Callback callback) {
        Log.i(TAG, "action=" + action + " userId=" + userId + " code=" + code + " msg=" + errorMsg);
    }
}
