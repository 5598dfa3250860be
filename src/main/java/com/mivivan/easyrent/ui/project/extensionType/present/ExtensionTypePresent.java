/*
 * Loads the current user's profile and hands it to ExtensionTypeActivity. The request goes through
 * XApi's response transformer and scheduler and is tied to the view's lifecycle through
 * bindToLifecycle. On either outcome the loading dialog is closed first, then the error or the
 * user data reaches the view.
 */
package com.mivivan.easyrent.ui.project.extensionType.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.project.extensionType.ExtensionTypeActivity;

public class ExtensionTypePresent extends XPresent<ExtensionTypeActivity> {

    /**
     * Only closes the loading dialog; it never opens one.
     */
    public void userInfo() {
        Api.getService()
                .userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> userModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().setUser(userModelBaseModel.data);
                    }
                });
    }
}
