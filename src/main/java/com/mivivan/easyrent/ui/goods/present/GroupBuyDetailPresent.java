/*
 * Loads a page of products for GroupBuyDetailActivity through the general product list query, with
 * the caller's map as its parameters. Loading ends through finishLoad on both outcomes before the
 * error or the page is shown, and the request is tied to the activity's lifecycle.
 */
package com.mivivan.easyrent.ui.goods.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GroupBuyDetailActivity;

import java.util.Map;

public class GroupBuyDetailPresent extends XPresent<GroupBuyDetailActivity> {

    public void productList(Map<String, Object> map){
        Api.getService().getProductsList(map)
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().finishLoad();
                        // The whole page object, not a bare list, goes to showList.
                        getV().showList(model.data);
                    }
                });
    }

}
