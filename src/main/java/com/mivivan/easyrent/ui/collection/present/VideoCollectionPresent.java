/*
 * Handles the video collection screen by fetching collected entries page by page and cancelling
 * one entry by id, with results routed to VideoCollectionFragment. It mirrors the shop and goods
 * presenters and differs only in the type code 3 sent on both requests. Each observable goes
 * through the response transformer, the scheduler and the fragment's lifecycle binding before
 * subscription.
 */
package com.mivivan.easyrent.ui.collection.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.ui.collection.VideoCollectionFragment;

public class VideoCollectionPresent extends XPresent<VideoCollectionFragment> {

    public void collectionList(final int page){
        // 20 items per page and no search term; the caller tracks the page number.
        Api.getService().myCollections(page, 20, 3, null)
                .compose(XApi.<BaseModel<CollectionModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CollectionModel>>getScheduler())
                .compose(getV().<BaseModel<CollectionModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CollectionModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure ends loading via finishLoad, then shows the error.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CollectionModel> response) {
                        getV().closeLoadDialog();
                        getV().showList(response.data);
                    }

                });
    }

    //取消收藏
    public void cancelCollect(long id){
        // Type code 3 matches the list request. On failure the load dialog is closed before the
        // error is shown, and on success cancelSuccess is called without reading the body.
        Api.getService().collectOperate(id, 3)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> response) {
                        getV().cancelSuccess();
                    }

                });

    }

}
