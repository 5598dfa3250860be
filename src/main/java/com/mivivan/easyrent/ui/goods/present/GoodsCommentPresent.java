/*
 * Loads one page of a goods item's comments for GoodsCommentActivity. The request runs through the
 * API transformer and scheduler and is tied to the activity's lifecycle. On either outcome it
 * first ends the screen's loading state and then shows the error or the page.
 */
package com.mivivan.easyrent.ui.goods.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsCommentModel;
import com.mivivan.easyrent.ui.goods.GoodsCommentActivity;

public class GoodsCommentPresent extends XPresent<GoodsCommentActivity> {

    public void commentList(int page, long goodsId){
        // Page size is fixed at 20; page is passed through from the caller unchanged.
        Api.getService().goodsCommentList(page, 20, goodsId)
                .compose(XApi.<BaseModel<BasePageModel<GoodsCommentModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsCommentModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsCommentModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsCommentModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsCommentModel>> model) {
                        getV().finishLoad();
                        // The whole page object is handed on, not just its items.
                        getV().showList(model.data);
                    }
                });
    }

}
