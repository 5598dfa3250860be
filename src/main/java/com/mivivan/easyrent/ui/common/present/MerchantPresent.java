/*
 * Presenter for the merchant screen that loads the current user's profile through the shared API
 * service and passes it to MerchantActivity.setUser. It uses the same transformer, scheduler and
 * lifecycle-binding chain as the other presenters.
 */
package com.mivivan.easyrent.ui.common.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MerchantActivity;

public class MerchantPresent extends XPresent<MerchantActivity> {

    public void userInfo() {
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both the failure and success callbacks close the loading dialog first,
                        // so a dialog opened before userInfo() is dismissed whichever way the
                        // request ends.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().setUser(baseModel.data);
                    }
                });
    }
}
