/*
 * Requests one page of products for a caller-built filter map and hands the outcome to the
 * attached ClassifyGoodsFragment. The request passes through the library's API transformer and
 * scheduler, and is bound to the fragment's lifecycle so the result is dropped once that lifecycle
 * ends.
 */
package com.mivivan.easyrent.ui.classify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsFragment;

import java.util.Map;

public class ClassifyGoodsListPresent extends XPresent<ClassifyGoodsFragment> {
    /**
     * The map is forwarded to getProductsList unchanged, so the caller decides every query
     * parameter.
     */
    public void productList(Map<String, Object> map) {
        Api.getService().getProductsList(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs first on both paths, so the refresh or load-more
                        // indicator stops whether the call succeeds or fails.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> baseModel) {
                        getV().finishLoad();
                        getV().showList(baseModel.data);
                    }
                });
    }
}
