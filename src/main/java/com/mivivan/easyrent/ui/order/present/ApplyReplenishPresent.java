/*
 * Backs the replenish application screen with two requests: the reason list, shown through
 * showReason, and the application submit, which ends in applySuccess. Both use XApi's transformer
 * and scheduler and stop with the activity's lifecycle. Both close the loading dialog whether they
 * succeed or fail, and failures go to showNetError.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.order.ApplyReplenishActivity;

import java.util.List;
import java.util.Map;

public class ApplyReplenishPresent extends XPresent<ApplyReplenishActivity> {

    /**
     * The int is sent to the service unchanged, and no range is enforced here.
     */
    public void reasonList(int i) {
        Api.getService().reasonList(i).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<List<ReasonModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<ReasonModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<ReasonModel>> reasonModels) {
                        getV().closeLoadDialog();
                        getV().showReason(reasonModels.data);
                    }
                });
    }

    public void afterSaleApply(Map<String, Object> map) {
        Api.getService().afterSaleApply(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    // Despite the name reasonModels, this parameter is the submit response and is
                    // never read; only its arrival matters.
                    @Override
                    public void onNextProcessed(BaseModel<Object> reasonModels) {
                        getV().closeLoadDialog();
                        getV().applySuccess();
                    }
                });
    }

}
