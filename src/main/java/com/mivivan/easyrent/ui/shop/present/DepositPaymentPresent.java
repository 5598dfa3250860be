/*
 * Requests the payment configuration for a deposit, using the caller's parameter map, and returns
 * the outcome to DepositPaymentActivity. The view should have shown its load dialog before
 * calling, because both outcomes close it before reporting anything.
 */
package com.mivivan.easyrent.ui.shop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.PaymentModel;
import com.mivivan.easyrent.ui.shop.DepositPaymentActivity;

import java.util.Map;

public class DepositPaymentPresent extends XPresent<DepositPaymentActivity> {

    /**
     * The map is forwarded unchanged. The chain runs the API transformer, then the scheduler, then
     * binds to the view's lifecycle before subscribing.
     */
    public void depositPayment(Map<String, Object> parmams) {
        Api.getService().paymentConfig(parmams)
                .compose(XApi.<BaseModel<PaymentModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PaymentModel>>getScheduler())
                .compose(getV().<BaseModel<PaymentModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PaymentModel>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().closeLoadDialog();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PaymentModel> model) {
                        getV().closeLoadDialog();
                        // On success the payment data in model.data goes to callPay. A failure
                        // never reaches callPay and shows the NetError instead.
                        getV().callPay(model.data);
                    }
                });
    }
}
