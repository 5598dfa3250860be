/*
 * Turns WeChat's pay result into one call on the registered IWXPayCallBack and then closes.
 * Intents from onCreate and onNewIntent both go to the shared WeChat API object, which reports
 * back through onResp. Answers of other command types are ignored.
 */
package com.mivivan.easyrent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivivan.easyrent.EasyRentApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果页：WeChat opens it with the pay result, which goes to the registered callback.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static IWXPayCallBack callBack;

    public static void setCallBack(IWXPayCallBack payCallBack) {
        callBack = payCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyRentApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        EasyRentApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK counts as success and ERR_USER_CANCEL as a cancel. Every other code, such as a
        // refused or failed payment, counts as a failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callBack != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBack.payWXSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callBack.payWXCancel();
            } else {
                callBack.payWXFail();
            }
        }
        // Closes whatever the answer, and also when no callback is registered.
        finish();
    }
}
