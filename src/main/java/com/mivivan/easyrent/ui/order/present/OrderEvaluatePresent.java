/*
 * Backs the order review screen in two steps. initEvaluateOrder fetches an OrderEvaluateModel for
 * a pointId and serviceType and shows it through showData. evaluateOrder then posts an
 * OrderEvaluateModel back to the server and signals evaluateSuccess. Nothing in this class carries
 * the fetched model over to the submit call, so the model to send is supplied by the activity.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.OrderEvaluateModel;
import com.mivivan.easyrent.ui.order.OrderEvaluateActivity;

public class OrderEvaluatePresent extends XPresent<OrderEvaluateActivity> {
    public void initEvaluateOrder(long pointId, int serviceType) {
        // pointId and serviceType are passed to orderEvaluateData unchanged. On failure the dialog
        // is closed and the NetError is shown, and showData is not called.
        Api.getService().orderEvaluateData(pointId,serviceType).compose(XApi.<BaseModel<OrderEvaluateModel>>getApiTransformer())
                .compose(XApi.<BaseModel<OrderEvaluateModel>>getScheduler())
                .compose(getV().<BaseModel<OrderEvaluateModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<OrderEvaluateModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<OrderEvaluateModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    public void evaluateOrder(OrderEvaluateModel evaluateModel) {
        // The model is sent as given, with no validation here. The response body is ignored, so
        // success is reported only as evaluateSuccess.
        Api.getService().orderEvaluate(evaluateModel).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().evaluateSuccess();
                    }
                });
    }
}
