/*
 * Runs the search requests and routes each answer to the screen that shows it. goodsList and
 * shopList send the caller's query map to the service and pass the page of results, or the network
 * error, to the attached SearchActivity. searchWordList sends the hot-word request and answers the
 * SearchFragment passed in, not the activity. Every request goes through the same chain: the API
 * transformer, then the scheduler, then a lifecycle binding to the screen that receives the
 * answer.
 */
package com.mivivan.easyrent.ui.search.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.ui.search.SearchFragment;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the goods/shop search: the paged results go to the activity, the hot words to the
 * tab's SearchFragment that asked for them.
 */
public class SearchPresent extends XPresent<SearchActivity> {

    /**
     * 商品搜索
     */
    public void goodsList(Map<String, Object> map) {
        // The caller's map is sent unchanged, so paging and keyword keys are whatever the activity
        // put in it.
        Api.getService().getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on failure as well as success, so the refresh or
                        // load-more indicator stops however the request ends.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().finishLoad();
                        // model.data is the page itself; the activity decides from it whether to
                        // replace or append.
                        getV().showGoodsResult(model.data);
                    }
                });
    }

    /**
     * 店铺搜索
     */
    public void shopList(Map<String, Object> map) {
        // Same chain as goodsList, but the result goes to showShopList instead of showGoodsResult.
        Api.getService().shopList(map)
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ShopModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ShopModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ShopModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ShopModel>> model) {
                        getV().finishLoad();
                        getV().showShopList(model.data);
                    }
                });
    }

    /**
     * 搜索词 (type 0 goods, 1 shops), answered to the fragment of that tab
     */
    public void searchWordList(int type, int productType, SearchFragment fragment) {
        // The stream is bound to the fragment's lifecycle, not the activity's, so the answer is
        // tied to the tab that asked for it.
        Api.getService().searchWordList(type, productType)
                .compose(XApi.<BaseModel<List<HotWordModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<HotWordModel>>>getScheduler())
                .compose(fragment.<BaseModel<List<HotWordModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<HotWordModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // No finishLoad here: hot words are not part of the result list's loading
                        // state, and only the fragment is told about the error.
                        fragment.showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<HotWordModel>> data) {
                        fragment.showWordList(data.data);
                    }
                });
    }
}
