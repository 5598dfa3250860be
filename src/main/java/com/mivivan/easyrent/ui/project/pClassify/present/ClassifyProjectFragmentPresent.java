/*
 * Loads a page of goods for the classification fragment. productList sends the caller's query map
 * to getProductsList, runs the response through the library's API transformer, its scheduler
 * transformer and the fragment's lifecycle binding, and then reports the result or the error back
 * to the fragment.
 */
package com.mivivan.easyrent.ui.project.pClassify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.project.pClassify.ClassifyProjectFragment;

import java.util.Map;

public class ClassifyProjectFragmentPresent extends XPresent<ClassifyProjectFragment> {

    /**
     * The map is forwarded unchanged as the request parameters. On both paths finishLoad runs
     * first, so the loading state ends before results or errors are shown.
     */
    public void productList(Map<String, Object> map) {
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> basePageModel) {
                        getV().finishLoad();
                        // The whole page model goes to showList, not just its list.
                        getV().showList(basePageModel.data);
                    }
                });
    }
}
