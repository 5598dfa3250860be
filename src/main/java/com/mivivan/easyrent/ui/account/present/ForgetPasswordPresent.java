/*
 * Sends the password-reset screen's two requests: one asks for an SMS code, one submits the reset.
 * Both go through the XApi transformer and scheduler and the view's lifecycle binding. Both close
 * the load dialog whether they succeed or fail. Failure shows the network error; success calls
 * either startCountDown or resetSuccess on ForgetPasswordActivity.
 */
package com.mivivan.easyrent.ui.account.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.account.ForgetPasswordActivity;

import java.util.Map;

public class ForgetPasswordPresent extends XPresent<ForgetPasswordActivity> {

    /**
     * The map is sent unchanged. Success only starts the resend countdown, because the reply body
     * is not read.
     */
    public void smsCode(Map<String, Object> map) {
        Api.getService().smsCode(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> headModel) {
                        getV().closeLoadDialog();
                        getV().startCountDown();
                    }
                });
    }

    /**
     * Takes the caller's map as built. The reply body is ignored, and success is signalled to the
     * view only by resetSuccess.
     */
    public void resetPassword(Map<String, Object> map) {
        Api.getService().resetPassword(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> headModel) {
                        getV().closeLoadDialog();
                        getV().resetSuccess();
                    }
                });
    }

}
