/*
 * Fetches the steps of one after-sale record for the service flow activity. The request runs
 * through the XApi transformer, the scheduler and the activity's lifecycle binding, and both
 * outcomes close the loading dialog before the error or the steps are shown.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AfterSaleStepModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.order.ServiceFlowActivity;

import java.util.List;

public class ServiceFlowPresent extends XPresent<ServiceFlowActivity> {

    /**
     * The reply data is a plain list rather than a page model, so every step arrives in a single
     * response with no paging, in the order the server sends it.
     */
    public void afterSaleStep(long afterSaleId) {
        Api.getService().afterSaleStep(afterSaleId)
                .compose(XApi.<BaseModel<List<AfterSaleStepModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<AfterSaleStepModel>>>getScheduler())
                .compose(getV().<BaseModel<List<AfterSaleStepModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<AfterSaleStepModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<AfterSaleStepModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        getV().showList(listBaseModel.data);
                    }
                });
    }
}
