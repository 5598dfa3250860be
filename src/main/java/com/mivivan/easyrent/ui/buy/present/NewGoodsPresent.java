/*
 * Serves the new goods activity with two requests. goodsList loads a page of products through the
 * same product list request that the goods list fragment's presenter uses. categoryList loads
 * categories for the classify view. Each passes the caller's map on unchanged and returns results
 * through view callbacks after ending the matching loading feedback. The two calls share no state,
 * so the activity can refresh products without reloading categories.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.buy.NewGoodsActivity;

import java.util.List;
import java.util.Map;

/**
 * 新品首发
 */
public class NewGoodsPresent extends XPresent<NewGoodsActivity> {

    /**
     * 新品列表
     */
    public void goodsList(Map<String,Object> map){
        Api.getService()
                .getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    // Product loading ends with finishLoad on both paths, in the same list-refresh
                    // style as the other list presenters.
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }


    /**
     * 分类列表
     */
    public void categoryList(Map<String,Object> map){
        Api.getService()
                .categoryList(map)
                .compose(XApi.<BaseModel<List<CategoryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CategoryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<CategoryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<CategoryModel>>>() {
                    // Both paths close the load dialog rather than calling finishLoad, and the
                    // list reaches the view through showClassify rather than the showCategory used
                    // by the buy home presenter.
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CategoryModel>> data) {
                        getV().closeLoadDialog();
                        getV().showClassify(data.data);
                    }
                });
    }

}
