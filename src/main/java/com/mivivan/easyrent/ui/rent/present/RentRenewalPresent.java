/*
 * Loads product details for RentRenewalActivity and shows them, closing the load dialog on success
 * and on failure.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.ui.rent.RentRenewalActivity;

import java.util.Map;

public class RentRenewalPresent extends XPresent<RentRenewalActivity> {


    public RentRenewalPresent() {
    }


    /**
     * Sends the product id together with a caller-built map of extra values to productDetail,
     * forwarding the map as it is. The GoodsDetailModel in model.data goes to showDetail once the
     * dialog has closed.
     */
    public void productDetail(long productId,Map<String, Object> map) {
        Api.getService().productDetail(productId,map)
                .compose(XApi.<BaseModel<GoodsDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<GoodsDetailModel>>getScheduler())
                .compose(getV().<BaseModel<GoodsDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<GoodsDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<GoodsDetailModel> model) {
                        getV().closeLoadDialog();
                        getV().showDetail(model.data);
                    }
                });
    }
}
