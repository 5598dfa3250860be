/*
 * Runs the two payment requests for PaymentActivity. paymentConfig fetches a PaymentModel and
 * hands it to callPay. RECPay submits its params and reports paySuccess when the request succeeds.
 * Both methods send one request through the shared transformer, scheduler and lifecycle chain,
 * close the loading dialog first and show any NetError. The class keeps no state and does not link
 * the two calls to each other.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.PaymentModel;
import com.mivivan.easyrent.ui.order.PaymentActivity;

import java.util.Map;

public class PaymentPresent extends XPresent<PaymentActivity> {
    public void paymentConfig(Map<String, Object> params) {
        // Success here means the payment configuration has arrived, not that any payment is done.
        // The PaymentModel from model.data goes to callPay.
        Api.getService().paymentConfig(params).compose(XApi.<BaseModel<PaymentModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PaymentModel>>getScheduler())
                .compose(getV().<BaseModel<PaymentModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PaymentModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PaymentModel> model) {
                        getV().closeLoadDialog();
                        getV().callPay(model.data);
                    }
                });
    }

    public void RECPay(Map<String, Object> params) {
        // Unlike paymentConfig, this request reports paySuccess directly. The response body is
        // ignored, and params is forwarded unchanged.
        Api.getService().RECPay(params).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                        getV().paySuccess();
                    }
                });
    }

}
