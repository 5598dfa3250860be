package com.mivivan.easyrent.ui.xiaozhibo.common.net;

import org.json.JSONObject;

/**
 * Answers of the live account's requests.
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
