/*
 * Starts a buy-out for a lease order on behalf of RentBuyOutActivity and shows the returned
 * BuyOutOrderModel. It closes the load dialog whether the request succeeds or fails.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BuyOutOrderModel;
import com.mivivan.easyrent.ui.rent.RentBuyOutActivity;

import java.util.HashMap;
import java.util.Map;

public class RentBuyOutPresent extends XPresent<RentBuyOutActivity> {


    public RentBuyOutPresent() {
    }


    /**
     * Wraps the id in a one-entry HashMap under the key "leaseOrderId" because initBuyOut takes a
     * map body. For example, id 42 is sent as {leaseOrderId=42}, with the value boxed as a Long.
     */
    public void initBuyOut(long leaseOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("leaseOrderId", leaseOrderId);
        Api.getService().initBuyOut(map)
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
                        // The dialog is closed before showData, so the view receives the order
                        // with the dialog already gone.
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }
}
