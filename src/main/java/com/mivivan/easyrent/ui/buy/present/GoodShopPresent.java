/*
 * Loads a page of shops for the shop list activity. shopList forwards the caller's map as the
 * query, and the result or the error goes back to the activity. The chain turns failing responses
 * into errors, runs the request off the main thread and is bound to the activity's lifecycle.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.buy.GoodShopActivity;

import java.util.Map;

/**
 * 商户列表
 */
public class GoodShopPresent extends XPresent<GoodShopActivity> {
    /**
     * 商户列表
     */
    public void shopList(Map<String,Object> map){
        Api.getService()
                .shopList(map)
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ShopModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ShopModel>>>() {
                    // finishLoad runs first on both paths, so the activity's loading state ends
                    // before the error or the page is shown.
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ShopModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

}
