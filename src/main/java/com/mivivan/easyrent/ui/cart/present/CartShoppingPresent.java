/*
 * Sends cart requests for CartShoppingFragment: listing a page, editing an entry, moving selected
 * entries to collections, and deleting them. Each call builds an observable from Api.getService()
 * and passes it through the XApi response transformer and scheduler. It then binds it to the
 * fragment's lifecycle and subscribes with an AppApiSubscriber whose onFail and onNextProcessed
 * call back into the view. The view is expected to show a load dialog before calling, and every
 * failure path closes it and passes the error to showNetError.
 */
package com.mivivan.easyrent.ui.cart.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CartModel;
import com.mivivan.easyrent.ui.cart.CartShoppingFragment;

import java.util.Map;

public class  CartShoppingPresent extends XPresent<CartShoppingFragment> {

    /**
     * Fetches one page of the cart. pageNum is passed unchanged, so paging state stays in the
     * view. Success hands model.data to showCart, and failure also ends the pull-to-refresh
     * through finisRefresh.
     */
    public void cartList(int pageNum){
        Api.getService().cartList(pageNum)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<CartModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CartModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                        getV().finisRefresh();
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CartModel> model) {
                        getV().closeLoadDialog();
                        getV().showCart(model.data);

                    }
                });
    }

    /**
     * Sends the edit fields in map as they are. The response carries a Long, but only success is
     * reported, through editSuccess.
     */
    public void editCart(Map<String, Object> map){
        Api.getService().editCart(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Long>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Long>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Long> model) {
                        getV().editSuccess();
                    }
                });
    }

    /**
     * ids is passed as a single string, so its format is set by the caller. The first argument, 1,
     * goes to batchCollection as it stands.
     */
    public void batchCollect(String ids){
        Api.getService().batchCollection(1, ids)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().collectSuccess();
                    }
                });
    }

    /**
     * Deletes the entries named in ids and reports through deleteSuccess. The response body is not
     * read.
     */
    public void batchDelete(String ids){
        Api.getService().batchDeleteCart(ids)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().deleteSuccess();
                    }
                });
    }
}
