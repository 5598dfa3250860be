/*
 * Backs the shop collection screen with two server calls, a paged list of collected entries and
 * removal of one entry, each reported to ShopCollectionFragment. Every request is composed with
 * the response transformer, the scheduler and the fragment's lifecycle binding before subscribing.
 * Failures in either call are passed to showNetError after the loading UI is dismissed.
 */
package com.mivivan.easyrent.ui.collection.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.ui.collection.ShopCollectionFragment;

public class ShopCollectionPresent extends XPresent<ShopCollectionFragment> {

    public void collectionList(final int page){
        // Type code 2 with 20 items per page; null is passed for the search argument, as this
        // method takes no search term.
        Api.getService().myCollections(page, 20, 2, null)
                .compose(XApi.<BaseModel<CollectionModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CollectionModel>>getScheduler())
                .compose(getV().<BaseModel<CollectionModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CollectionModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CollectionModel> response) {
                        // On success only the load dialog is closed, then the page in
                        // response.data is shown.
                        getV().closeLoadDialog();
                        getV().showList(response.data);
                    }

                });
    }

    //取消收藏
    public void cancelCollect(long id){
        // Same type code 2 as the list request. The response body is not read; reaching
        // onNextProcessed is the only signal of success.
        Api.getService().collectOperate(id, 2)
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
