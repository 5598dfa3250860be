/*
 * Handles WeChat's answer to a sign-in request and then closes. Both onCreate and onNewIntent pass
 * the intent to the shared WeChat API object, which calls onResp. Only an agreed SendAuth answer
 * reaches the static callback.
 */
package com.mivivan.easyrent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivivan.easyrent.EasyRentApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录回调：WeChat opens it with the answer of a sign-in request; an agreed one hands its code
 * to the waiting login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public interface AuthCallBack {
        void onAuth(String code);
    }

    /**
     * Static, so the login screen can register it before WeChat starts this activity; it stays set
     * until it is replaced.
     */
    private static AuthCallBack callBack;

    public static void setCallBack(AuthCallBack authCallBack) {
        callBack = authCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyRentApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest delivery when the running instance is reused.
        setIntent(intent);
        EasyRentApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && callBack != null) {
            callBack.onAuth(((SendAuth.Resp) resp).code);
        }
        // Finishes for refused and other answers too, so the screen does not stay open after any
        // answer.
        finish();
    }
}
