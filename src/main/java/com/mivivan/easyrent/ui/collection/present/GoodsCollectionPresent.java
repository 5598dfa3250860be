/*
 * Drives the goods collection screen: it fetches pages of collected items, optionally filtered by
 * a search string, and removes one collection entry, reporting each result to
 * GoodsCollectionFragment. Both calls share one pipeline of response transformer, scheduler and
 * lifecycle binding, which ties each subscription to the fragment's lifecycle.
 */
package com.mivivan.easyrent.ui.collection.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.ui.collection.GoodsCollectionFragment;

public class GoodsCollectionPresent extends XPresent<GoodsCollectionFragment> {

    public void collectionList(final int page,final String search){
        // Requests 20 items per page with type code 1; the shop and video presenters make the same
        // call with 2 and 3, and this presenter alone forwards a search term.
        Api.getService().myCollections(page, 20, 1, search)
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
                        // Success closes the load dialog before rendering response.data.
                        getV().closeLoadDialog();
                        getV().showList(response.data);
                    }

                });
    }

    //取消收藏
    public void cancelCollect(long id){
        // Pairs with the list request's type code 1. The response body is never read; reaching
        // onNextProcessed is the only signal of success.
        Api.getService().collectOperate(id, 1)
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
