/*
 * Loads one page of goods for the goods list fragment. productList passes the caller's query map
 * to the product list request and sends the result back to the fragment. Both the failure and the
 * success callback first end the view's loading state, so the indicator stops however the request
 * ends. How the returned page is merged or shown is left to the fragment.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.buy.BuyGoodsListFragment;

import java.util.Map;

/**
 * 购好货物列表
 */
public class BuyGoodsListPresent extends XPresent<BuyGoodsListFragment> {

    /**
     * 商品列表
     */
    public void productList(Map<String,Object> map){
        // The map is forwarded without checks, so the fragment alone decides the query keys,
        // including any paging ones.
        Api.getService()
                .getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

}
