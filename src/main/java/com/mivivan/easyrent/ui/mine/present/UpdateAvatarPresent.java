/*
 * Presenter for the avatar screen, where each public method sends one request through the shared
 * Api service and reports the reply to the bound UpdateAvatarActivity. Every reply passes through
 * the same three compose steps in order: API result transformer, thread scheduler, then lifecycle
 * binding. userInfo loads the current user for display, and updateUserInfo sends an edited
 * UserModel. Both paths close the loading dialog whether the request fails or succeeds.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.UpdateAvatarActivity;

public class UpdateAvatarPresent extends XPresent<UpdateAvatarActivity> {
    /**
     * 查询用户信息
     */
    public void userInfo(){
        // The result transformer runs before the scheduler, and bindToLifecycle is applied last.
        // With that order the subscription ends with the activity's lifecycle, so no callback
        // reaches getV() after the screen is finished.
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
                        // baseModel.data carries the UserModel payload and is passed on to
                        // showUser without a null check.
                        getV().showUser(baseModel.data);
                    }
                });
    }

    /**
     * 修改头像
     */
    public void updateUserInfo(UserModel userModel){
        Api.getService()
                .updateUserInfo(userModel)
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
                        // On success only the dialog is closed; the returned payload is not read
                        // and the view gets no other call.
                        getV().closeLoadDialog();
                    }
                });
    }

}
