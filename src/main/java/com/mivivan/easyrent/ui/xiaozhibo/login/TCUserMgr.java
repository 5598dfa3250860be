/*
 * Holds one shared instance with the signed-in chat member's id and sig, both set only when
 * TUIKit.login succeeds. login reports success with an empty JSONObject, or failure with TUIKit's
 * code and message, to the optional callback; autoLogin repeats it with the stored pair. The
 * nickname and avatar setters call back success at once.
 */
package com.mivivan.easyrent.ui.xiaozhibo.login;

import android.text.TextUtils;

import com.mivivan.easyrent.ui.xiaozhibo.common.net.TCHTTPMgr;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.json.JSONObject;

/**
 * The member signed in to the live chat, with the nickname and avatar shown in the rooms.
 */
public class TCUserMgr {
    private static final TCUserMgr sInstance = new TCUserMgr();

    private String mUserId;
    private String mUserSig;

    public static TCUserMgr getInstance() {
        return sInstance;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean hasUser() {
        return !TextUtils.isEmpty(mUserId);
    }

    public void setNickName(String nickName, TCHTTPMgr.Callback callback) {
        if (callback != null) {
            // Reports success with null data; nothing is stored or sent.
            callback.onSuccess(null);
        }
    }

    public void setAvatar(String avatar, TCHTTPMgr.Callback callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void login(final String userId, final String userSig, final TCHTTPMgr.Callback callback) {
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Stored only on success, so a failed login keeps the earlier pair.
                mUserId = userId;
                mUserSig = userSig;
                if (callback != null) {
                    callback.onSuccess(new JSONObject());
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
            }
        });
    }

    public void autoLogin(TCHTTPMgr.Callback callback) {
        // Before any successful login both values are null and are passed on as such.
        login(mUserId, mUserSig, callback);
    }
}
