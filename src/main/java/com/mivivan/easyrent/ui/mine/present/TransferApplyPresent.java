/*
 * Serves the transfer application screen through three separate requests: userInfo to show the
 * user's phone, smsCode to request a verification code, and transferApply to submit. Each request
 * closes the load dialog in both callbacks, so a failure at any step ends the dialog and passes
 * the NetError to showNetError. This class enforces no order between them, and none of them reads
 * a result another has returned.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.TransferApplyActivity;

import java.util.Map;

public class TransferApplyPresent extends XPresent<TransferApplyActivity> {

    public void userInfo() {
        // Loads the same user profile endpoint as PersonalInfoPresent but hands the data to
        // showUserPhone instead.
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> model) {
                        getV().closeLoadDialog();
                        getV().showUserPhone(model.data);
                    }
                });
    }

    public void smsCode(Map<String, Object> map) {
        // The map is forwarded unchanged, and the reply's payload is ignored.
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        // The countdown starts only after the server accepts the code request. On
                        // failure no countdown begins and the view only receives the error.
                        getV().startCountDown();
                    }
                });
    }

    public void transferApply(Map<String, Object> map) {
        // The map goes to applyTransferWallet unchanged. The reply's payload is ignored, and
        // success is signalled only through applySuccess after the dialog closes.
        Api.getService().applyTransferWallet(map)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().applySuccess();
                    }
                });
    }
}
