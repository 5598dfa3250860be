/*
 * Presenter for the change-password screen, which runs three independent requests against the
 * shared Api service and reports each result to UpdatePasswordActivity. userInfo fetches the user
 * so the view can show the phone number. smsCode asks for a verification code and starts the
 * view's countdown once the request succeeds. updatePassword submits the form and tells the view
 * it succeeded. Each chain runs the same transformer, scheduler and lifecycle steps, and every
 * failure path closes the loading dialog and hands the NetError to showNetError.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.UpdatePasswordActivity;

import java.util.Map;

public class UpdatePasswordPresent extends XPresent<UpdatePasswordActivity> {
    /**
     * 查询用户信息
     */
    public void userInfo(){
        // Reads the current user only to pass it to showUserPhone; no field is picked out or
        // stored in the presenter.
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
        // The map is sent unchanged, so its keys must be the ones the smsCode endpoint expects;
        // this class adds nothing to it.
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
                        // The countdown starts only after the server accepts the request; on
                        // failure startCountDown is never called.
                        getV().startCountDown();
                    }
                });
    }

    /**
     * 修改密码
     */
    public void updatePassword(Map<String, Object> map) {
        // The form map is passed through as it is and no field is checked here, so any validation
        // is left to the caller.
        Api.getService()
                .updatePassword(map)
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
                        // Success is signalled only by calling updateSuccess; the response payload
                        // is ignored.
                        getV().updateSuccess();
                    }
                });
    }
}
