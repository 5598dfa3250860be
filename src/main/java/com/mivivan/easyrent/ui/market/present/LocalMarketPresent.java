/*
 * Sends the shop list requests for LocalMarketActivity and returns the results to it. Each request
 * runs through the library's API and scheduler transformers and is tied to the activity's
 * lifecycle. Both outcomes end the refresh or load-more state first, then hand the error or the
 * page data back to the activity.
 */
package com.mivivan.easyrent.ui.market.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.market.LocalMarketActivity;

import java.util.Map;

public class LocalMarketPresent extends XPresent<LocalMarketActivity> {

    /**
     * The view's finishLoad runs before showNetError or showList on both paths, so the refresh
     * spinner stops whether or not the call succeeds.
     */
    public void shopList(Map<String, Object> param) {
        Api.getService().shopList(param)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ShopModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ShopModel>> model) {
                        getV().finishLoad();
                        // Passes only the data part of the response; showList reads its list and
                        // total.
                        getV().showList(model.data);
                    }
                });
    }

    /**
     * Same flow as shopList against the nearby-shops endpoint, returning to the same showList
     * callback.
     */
    public void nearlyShopList(Map<String, Object> param) {
        Api.getService().nearlyShopList(param)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ShopModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ShopModel>> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }

}
