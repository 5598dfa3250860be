/*
 * Loads one page of the user's footprint goods list and hands the outcome to the attached
 * FootprintFragment. The request observable is piped through the response transformer, the
 * scheduler and the fragment's lifecycle binding before it is subscribed, and both outcomes end
 * the fragment's loading state before doing anything else.
 */
package com.mivivan.easyrent.ui.collection.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.collection.FootprintFragment;

public class FootprintPresent extends XPresent<FootprintFragment> {

    //我的足迹
    public void myFootprint(final int page){
        // Page size is fixed at 20; the caller chooses the page number.
        Api.getService().myFootprint(page,20)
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> response) {
                        getV().finishLoad();
                        // response.data is the paged model, passed through unchanged for the
                        // fragment to render.
                        getV().showList(response.data);
                    }

                });
    }

}
