/*
 * Presenter for BindingInviteesActivity that sends a binding request and reports the outcome. The
 * dialog closes on both paths before the view is told of the result or the error.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.mine.BindingInviteesActivity;

import java.util.Map;

public class BindInviteesPresent extends XPresent<BindingInviteesActivity> {

    /**
     * The map is sent as given; the response body is discarded and only bindSuccess is called.
     */
    public void bindInvitees(Map<String, Object> map) {
        Api.getService().bindInvitees(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    // Closing the dialog first means an error never leaves it open.
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().bindSuccess();
                    }
                });
    }

}
