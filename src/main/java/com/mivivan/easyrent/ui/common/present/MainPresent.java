/*
 * Presenter for the main screen that sends two requests through the shared API service and hands
 * each result back to the attached MainActivity. Both methods chain the same three compose steps
 * before subscribing: the library's API-response transformer, its scheduler and the view's
 * lifecycle binding. Failures in either call go to showNetError. Neither call opens or closes a
 * loading dialog.
 */
package com.mivivan.easyrent.ui.common.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MainActivity;

public class MainPresent extends XPresent<MainActivity> {

    /**
     * Fetches a signature string for the given user id and passes the returned data unchanged to
     * loginIm on success.
     */
    public void userSig(long userId) {
        Api.getService().userSig(userId)
                .compose(XApi.<BaseModel<String>>getApiTransformer())
                .compose(XApi.<BaseModel<String>>getScheduler())
                .compose(getV().<BaseModel<String>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<String> stringBaseModel) {
                        getV().loginIm(stringBaseModel.data);
                    }
                });
    }

    /**
     * Fetches the current user's profile and stores it through UserManager.saveArea, with the
     * activity as the first argument. Nothing is shown on success.
     */
    public void userInfo() {
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> baseModel) {
                        UserManager.saveArea(getV(), baseModel.data);
                    }
                });
    }
}
