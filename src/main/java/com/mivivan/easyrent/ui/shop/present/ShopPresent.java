/*
 * Supplies ShopActivity with three requests: the shop's detail, a collect operation on the shop,
 * and a product list built from a parameter map the caller supplies. Each chain runs the API
 * transformer, the scheduler and the activity's lifecycle binding, then reports to the view. Each
 * call ends a different indicator: shopById and productList call finishLoad on failure, while
 * collectOperate closes the load dialog. The activity must therefore pair each call with the
 * matching loading state.
 */
package com.mivivan.easyrent.ui.shop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.ShopActivity;

import java.util.Map;

public class ShopPresent extends XPresent<ShopActivity> {

    public void shopById(long id) {
        Api.getService().shopById(id)
                .compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ShopDetailModel>>getScheduler())
                .compose(getV().<BaseModel<ShopDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ShopDetailModel>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().finishLoad();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ShopDetailModel> model) {
                        getV().showDetail(model.data);
                    }
                });
    }

    public void collectOperate(long id) {
        // The second argument is fixed at 2 for every call from this presenter; only the shop id
        // varies.
        Api.getService().collectOperate(id, 2)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().closeLoadDialog();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().collectOperateSuccess();
                    }
                });
    }

    /**
     * The map is forwarded as is, so the paging and filter keys are whatever the activity put into
     * it. The reply is a page of GoodsModel, which goes to showList.
     */
    public void productList(Map<String, Object> params) {
        Api.getService().getProductsList(params)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().finishLoad();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }
}
