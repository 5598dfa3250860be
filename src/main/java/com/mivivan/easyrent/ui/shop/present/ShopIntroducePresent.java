/*
 * Fetches one shop's detail by id for ShopIntroduceFragment, going through the API transformer,
 * the scheduler and the fragment's lifecycle binding in that order. Success and failure both close
 * the load dialog first, then pass either model.data to showData or the NetError to showNetError.
 */
package com.mivivan.easyrent.ui.shop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.ShopIntroduceFragment;

public class ShopIntroducePresent extends XPresent<ShopIntroduceFragment> {

    /**
     * Nothing is cached here, so each call issues a fresh shopById request and repeats the network
     * round trip.
     */
    public void shopDetail(long id) {
        Api.getService().shopById(id)
                .compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ShopDetailModel>>getScheduler())
                .compose(getV().<BaseModel<ShopDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ShopDetailModel>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().closeLoadDialog();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ShopDetailModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }
}
