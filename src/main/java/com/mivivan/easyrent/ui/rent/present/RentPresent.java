/*
 * Drives RentFragment's screen with five requests: the industry list, the home payload for an id,
 * two product-list queries and a shop list. Each method builds its own Rx chain from
 * Api.getService() through the XApi transformers and the fragment's lifecycle binding. They share
 * no state, so nothing here orders the calls. The two product queries hit the same getProductsList
 * endpoint and differ only in which view method gets the page and whether the load dialog is
 * closed.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.IndustryModel;
import com.mivivan.easyrent.model.RentHomeModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.rent.RentFragment;

import java.util.List;
import java.util.Map;

public class RentPresent extends XPresent<RentFragment> {


    public RentPresent() {
    }

    /**
     * On success, setIndustry receives the list without the load dialog being closed; only the
     * failure path closes it.
     */
    public void industryList() {
        Api.getService().industryList()
                .compose(XApi.<BaseModel<List<IndustryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<IndustryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<IndustryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<IndustryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<IndustryModel>> model) {
                        getV().setIndustry(model.data);
                    }
                });
    }

    /**
     * Takes a boxed Long, so a null id is passed straight to rentHome. Both paths call finishLoad
     * first, in place of the closeLoadDialog used by the other methods, and then show the data or
     * the error.
     */
    public void rentHome(Long id) {
        Api.getService().rentHome(id)
                .compose(XApi.<BaseModel<RentHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<RentHomeModel>>getScheduler())
                .compose(getV().<BaseModel<RentHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<RentHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<RentHomeModel> model) {
                        getV().finishLoad();
                        getV().showHome(model.data);
                    }
                });
    }

    /**
     * Uses the same endpoint as newRentList with a caller-built query map, and the page goes to
     * showRecommend. Neither the success nor the failure path touches the load dialog.
     */
    public void productList(Map<String, Object> map) {
        Api.getService().getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().showRecommend(model.data);
                    }
                });
    }

    /**
     * Shares getProductsList with productList, so only the caller's map decides which products
     * come back. The page is routed to showNewRent, and the load dialog is closed on both paths.
     */
    public void newRentList(Map<String, Object> map) {
        Api.getService().getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().closeLoadDialog();
                        getV().showNewRent(model.data);
                    }
                });
    }


    /**
     * Forwards the query map untouched and sends the returned page of ShopModel to showGoodShop.
     * The load dialog closes on success and failure alike.
     */
    public void shopList(Map<String, Object> map) {
        Api.getService().shopList(map)
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ShopModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ShopModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ShopModel>> model) {
                        getV().closeLoadDialog();
                        getV().showGoodShop(model.data);
                    }
                });
    }
}
