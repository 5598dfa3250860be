/*
 * Runs the network calls behind the goods detail screen: the detail itself, recommended goods, the
 * SKU list for the spec dialog, the collect operation, adding to cart or buying at once, and the
 * shop lookup passed to linkService. Each call runs the same chain of API transformer, scheduler
 * and lifecycle binding, then reports to GoodsDetailActivity. Only productDetail ends loading with
 * finishLoad; the others close the load dialog instead, and every failure reaches showNetError
 * after that step. The calls share no state, so their order is set by the activity.
 */
package com.mivivan.easyrent.ui.goods.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;

import java.util.List;
import java.util.Map;

public class GoodsDetailPresent extends XPresent<GoodsDetailActivity> {

    public void productDetail(long productId, Map<String, Object> map){
        // The caller's map goes to the service next to the product id; which keys it holds is up
        // to the activity.
        Api.getService().productDetail(productId, map)
                .compose(XApi.<BaseModel<GoodsDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<GoodsDetailModel>>getScheduler())
                .compose(getV().<BaseModel<GoodsDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<GoodsDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<GoodsDetailModel> model) {
                        getV().finishLoad();
                        // The server's systemDate travels with the detail, so the screen receives
                        // the server's time alongside the data.
                        getV().showDetail(model.data, model.systemDate);
                    }
                });
    }

    public void productList(Map<String, Object> map){
        // Recommendations reuse the general product list query, with whatever parameters the map
        // carries.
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
                        getV().showRecommend(model.data);
                    }
                });
    }

    public void productSkuList(long productId){
        Api.getService().productSkuList(productId)
                .compose(XApi.<BaseModel<List<GoodsSkuModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<GoodsSkuModel>>>getScheduler())
                .compose(getV().<BaseModel<List<GoodsSkuModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<GoodsSkuModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<GoodsSkuModel>> model) {
                        getV().closeLoadDialog();
                        // The SKU list goes straight to the spec dialog, so the dialog opens only
                        // after this call succeeds.
                        getV().showSpecDialog(model.data);
                    }
                });
    }

    public void collectOperate(long id){
        // The second argument is fixed at 1 for every call made here.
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().collectOperateSuccess();
                    }
                });
    }

    /**
     * params needs a type entry; when it is 1 it also needs matchingId and matchingGroupId, each
     * parsed as a number from its string form, or the success handler throws.
     */
    public void addCart(final Map<String, Object> params){
        Api.getService().editCart(params)
                .compose(XApi.<BaseModel<Long>>getApiTransformer())
                .compose(XApi.<BaseModel<Long>>getScheduler())
                .compose(getV().<BaseModel<Long>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Long>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Long> model) {
                        getV().closeLoadDialog();
                        // Type 1 means buy at once: the spec dialog closes and the Long in
                        // model.data, as a string, goes to the order confirmation with the two
                        // matching ids; for example type "1" with matchingId 5 and matchingGroupId
                        // 0 calls goSureOrder(data, 5, 0).
                        if(Integer.parseInt(params.get("type").toString()) == 1){
                            //立即购买
                            getV().closeSpecDialog();
                            getV().goSureOrder(model.data.toString(), Long.parseLong(params.get("matchingId").toString()), Long.parseLong(params.get("matchingGroupId").toString()));

                        }else {
                            // Any other type counts as a plain add to cart.
                            getV().addCartSuccess();
                        }
                    }
                });
    }

    public void shopById(long shopId){
        Api.getService().shopById(shopId)
                .compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ShopDetailModel>>getScheduler())
                .compose(getV().<BaseModel<ShopDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ShopDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ShopDetailModel> model) {
                        getV().closeLoadDialog();
                        // linkService runs only on success; a failed lookup shows the error
                        // instead.
                        getV().linkService(model.data);
                    }
                });
    }
    
}
