/*
 * Drives the confirm-purchase screen of SureOrderActivity through three separate requests: the
 * default address, a prepared order built from caller-supplied parameters, and the created order.
 * Each uses the same chain of XApi transformers plus the view's lifecycle binding. Each callback
 * first closes the load dialog, then sends either the NetError to showNetError or the response's
 * data field to one view method. The parameter maps are passed straight to the service, so the
 * activity decides their keys. The presenter keeps no state between calls, so the view decides
 * their order, such as preparing the order before creating it.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.SureBuyModel;
import com.mivivan.easyrent.ui.order.SureOrderActivity;

import java.util.Map;

public class SureOrderPresent extends XPresent<SureOrderActivity> {

    /**
     * Takes no arguments, so the service call alone decides which address comes back; the
     * AddressModel goes to showAddress.
     */
    public void defaultAddress(){
        Api.getService()
                .defaultAddress()
                .compose(XApi.<BaseModel<AddressModel>>getApiTransformer())
                .compose(XApi.<BaseModel<AddressModel>>getScheduler())
                .compose(getV().<BaseModel<AddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<AddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<AddressModel> model) {
                        // The dialog is closed before showing data, so the screen is no longer
                        // covered when the address appears.
                        getV().closeLoadDialog();
                        getV().showAddress(model.data);
                    }
                });
    }

    /**
     * Asks the server to prepare a buy order from the given params and shows the resulting
     * SureBuyModel through showOrder.
     */
    public void initOrder(Map<String, Object> params){
        Api.getService()
                .initBuyOrder(params)
                .compose(XApi.<BaseModel<SureBuyModel>>getApiTransformer())
                .compose(XApi.<BaseModel<SureBuyModel>>getScheduler())
                .compose(getV().<BaseModel<SureBuyModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<SureBuyModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<SureBuyModel> model) {
                        getV().closeLoadDialog();
                        getV().showOrder(model.data);
                    }
                });
    }

    /**
     * Submits the purchase. On success the BuyOrderModel goes to goPayment, and on failure only
     * the error is shown.
     */
    public void createOrder(Map<String,Object> params){
        Api.getService()
                .createOrder(params)
                .compose(XApi.<BaseModel<BuyOrderModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyOrderModel>>getScheduler())
                .compose(getV().<BaseModel<BuyOrderModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyOrderModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyOrderModel> model) {
                        getV().closeLoadDialog();
                        getV().goPayment(model.data);
                    }
                });
    }
}
