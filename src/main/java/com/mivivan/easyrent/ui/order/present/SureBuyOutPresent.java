/*
 * Fetches and submits buy-out data for one lease order on behalf of SureBuyOutActivity. Each
 * method wraps the lease order id in a one-entry parameter map and sends it through the Api
 * service. It then chains the same three steps: the XApi API transformer, the XApi scheduler and
 * the view's lifecycle binding. Both callbacks close the view's load dialog and then pass either
 * the error or the unwrapped data to the view. Nothing here opens that dialog.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BuyOutModel;
import com.mivivan.easyrent.model.BuyOutOrderModel;
import com.mivivan.easyrent.ui.order.SureBuyOutActivity;

import java.util.HashMap;
import java.util.Map;

public class SureBuyOutPresent extends XPresent<SureBuyOutActivity> {

    /**
     * Loads the buy-out summary: a BuyOutOrderModel goes to showData, or a NetError goes to
     * showNetError.
     */
    public void initBuyOut(long leaseOrderId){
        Map<String, Object> params = new HashMap<>();
        // The long is autoboxed into the Object-valued map under the key the service call reads.
        params.put("leaseOrderId", leaseOrderId);
        Api.getService()
                .initBuyOut(params)
                .compose(XApi.<BaseModel<BuyOutOrderModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyOutOrderModel>>getScheduler())
                .compose(getV().<BaseModel<BuyOutOrderModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyOutOrderModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyOutOrderModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    /**
     * Submits the buy-out for the same lease order id and hands the resulting BuyOutModel to goPay
     * instead of displaying it.
     */
    public void rentBuyOut(long leaseOrderId){
        Map<String, Object> params = new HashMap<>();
        params.put("leaseOrderId", leaseOrderId);
        Api.getService()
                .rentBuyOut(params)
                .compose(XApi.<BaseModel<BuyOutModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyOutModel>>getScheduler())
                .compose(getV().<BaseModel<BuyOutModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyOutModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyOutModel> model) {
                        getV().closeLoadDialog();
                        getV().goPay(model.data);
                    }
                });
    }
}
