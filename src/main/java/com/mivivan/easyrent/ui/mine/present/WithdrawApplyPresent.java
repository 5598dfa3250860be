/*
 * Presenter for the withdrawal application screen, which sends three independent requests through
 * the shared Api service and reports each result to WithdrawApplyActivity. userInfo supplies the
 * phone to show, and smsCode requests a verification code and starts the countdown. withdrawApply
 * submits the application and reports success through applySuccess. Each chain applies the result
 * transformer, thread scheduler and lifecycle binding in the same order. Every path closes the
 * loading dialog, and failures are handed to showNetError.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.WithdrawApplyActivity;

import java.util.Map;

public class WithdrawApplyPresent extends XPresent<WithdrawApplyActivity> {
    /**
     * 查询用户信息
     */
    public void userInfo(){
        // Used only to show the phone number; nothing from the reply is kept in the presenter.
        Api.getService()
                .userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showUserPhone(baseModel.data);
                    }
                });
    }

    /**
     * 查询验证码
     */
    public void smsCode(Map<String,Object> map){
        // The map is forwarded unchanged, so the caller must fill in whatever the SMS endpoint
        // needs.
        Api.getService()
                .smsCode(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<Object>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // The countdown waits for a successful reply, so a failed request never
                        // starts it.
                        getV().startCountDown();
                    }
                });
    }

    /**
     * 提交提现申请
     */
    public void withdrawApply(Map<String, Object> map) {
        // No amount or code is checked here; the map goes straight to the endpoint, and the
        // server's answer alone decides success or failure.
        Api.getService()
                .withdrawApply(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<Object>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // applySuccess is called without the reply payload, which is ignored.
                        getV().applySuccess();
                    }
                });
    }
}
