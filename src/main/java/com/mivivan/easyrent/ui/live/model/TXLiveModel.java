/*
 * Signs a user into the live-streaming session through the TCUserMgr singleton. checkLogin first
 * sets the nickname and avatar, then either tries autoLogin for a stored user or calls the private
 * login helper with the numeric id turned into a string. Outcomes are only written to the log, so
 * no caller learns whether sign-in worked.
 */
package com.mivivan.easyrent.ui.live.model;

import android.text.TextUtils;
import android.util.Log;

import com.mivivan.easyrent.ui.xiaozhibo.common.net.TCHTTPMgr;
import com.mivivan.easyrent.ui.xiaozhibo.login.TCUserMgr;

import org.json.JSONObject;

public class TXLiveModel {

    /**
     * 登录
     */
    private static void login(String userID, String userSign) {
        // Both callbacks only log the result; nothing is returned to checkLogin or its caller.
        TCUserMgr.getInstance().login(userID, userSign, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.d("fuck","登陆成功");
            }

            @Override
            public void onFailure(int code, final String msg) {
                Log.d("fuck","登陆失败"+msg);
            }
        });
    }

    /**
     * 存入昵称与头像，已有用户时自动登录，否则登录
     */
    public static void checkLogin(final int userID,String nickName,String avatar){
        // Profile fields are set before either login path starts, with null callbacks, so their
        // outcome is not observed here.
        TCUserMgr.getInstance().setNickName(nickName, null);
        TCUserMgr.getInstance().setAvatar(avatar, null);

        // With a stored user, autoLogin is used; if it fails, login runs with the userID passed in.
        if (TCUserMgr.getInstance().hasUser()) {
            TCUserMgr.getInstance().autoLogin(new TCHTTPMgr.Callback() {
                @Override
                public void onSuccess(JSONObject data) {

                }

                @Override
                public void onFailure(int code, String msg) {
                    // userID is declared final so this anonymous callback can read it after
                    // checkLogin has returned.
                    login(String.valueOf(userID),"");
                }
            });
        } else {
            if (TextUtils.isEmpty("")) {
                login(String.valueOf(userID),"");
            }
        }
    }
}
