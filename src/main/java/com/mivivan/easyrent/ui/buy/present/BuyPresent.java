/*
 * Drives the buy home fragment with three independent requests: buyHome loads the page's main
 * content, eventList loads its event items and categoryList loads categories for a given query
 * map. Each runs the same chain of API transformer, scheduler and fragment lifecycle binding, then
 * reports back through view callbacks. The three calls share no state here, so the fragment may
 * issue them in any order. They differ in how they end the loading feedback.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BuyHomeModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.EventModel;
import com.mivivan.easyrent.ui.buy.BuyFragment;

import java.util.List;
import java.util.Map;

/**
 * 购好货首页
 */
public class BuyPresent extends XPresent<BuyFragment> {
    /**
     * 购好货 首页信息
     */
    public void buyHome(){
        // The lifecycle binding is composed last, which ties the subscription to the fragment's
        // lifecycle instead of letting it outlive the view it calls back into.
        Api.getService()
                .buyHome()
                .compose(XApi.<BaseModel<BuyHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyHomeModel>>getScheduler())
                .compose(getV().<BaseModel<BuyHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyHomeModel> data) {
                        getV().finishLoad();
                        getV().showHome(data.data);
                    }
                });
    }

    /**
     * 活动信息
     */
    public void eventList(){
        Api.getService()
                .eventList()
                .compose(XApi.<BaseModel<List<EventModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<EventModel>>>getScheduler())
                .compose(getV().<BaseModel<List<EventModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<EventModel>>>() {
                    // Unlike buyHome, neither callback here calls finishLoad or closeLoadDialog,
                    // so event loading only reports its result and leaves the view's loading state
                    // unchanged.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<EventModel>> data) {
                        getV().showEvent(data.data);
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
                    // Category loading is paired with the load dialog rather than with finishLoad,
                    // so both paths close that dialog before the error or the list is shown.
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CategoryModel>> data) {
                        getV().closeLoadDialog();
                        getV().showCategory(data.data);
                    }
                });
    }



}
