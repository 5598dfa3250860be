/*
 * Submits an arbitration request built by ArbitrationActivity and reports the result. On success
 * the loading dialog closes and applySuccess runs; on failure the dialog closes and the error is
 * shown. The response payload is never read, and the request stops if the activity's lifecycle
 * ends first.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.order.ArbitrationActivity;

import java.util.Map;

public class ArbitrationPresent extends XPresent<ArbitrationActivity> {

    /**
     * The map goes to the service as given, so any required keys must already be filled in by the
     * activity.
     */
    public void applyArbitration(Map<String, Object> map) {
        Api.getService().applyArbitration(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> orderDetailModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().applySuccess();
                    }
                });
    }

}
