/*
 * Runs the barter screen's four server requests and hands each result to ApplyBarterActivity: the
 * shop's address, the reason list, the product's SKU options and the final after-sale application.
 * Every call uses the same chain: the service call, then XApi's transformer and scheduler so
 * results arrive on the main thread, then bindToLifecycle so the stream ends with the activity.
 * Both outcomes close the loading dialog, so the activity can show the dialog before calling and
 * rely on it being dismissed either way. Failures go to showNetError.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.order.ApplyBarterActivity;

import java.util.List;
import java.util.Map;

public class ApplyBarterPresent extends XPresent<ApplyBarterActivity> {

    /**
     * Sends the order product id with the fixed second argument 2, and passes the response's data
     * field, unchanged, to showData.
     */
    public void shopAddress(long orderProductIdUser) {
        Api.getService().shopAddress(orderProductIdUser, 2).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<CompanyAddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CompanyAddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CompanyAddressModel> companyAddressModel) {
                        getV().closeLoadDialog();
                        getV().showData(companyAddressModel.data);
                    }
                });
    }

    /**
     * The int is forwarded to the service without checks, and the results go to showReason.
     */
    public void reasonList(int i){
        Api.getService().reasonList(i).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<List<ReasonModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<ReasonModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<ReasonModel>> reasonModels) {
                        getV().closeLoadDialog();
                        getV().showReason(reasonModels.data);
                    }
                });
    }

    /**
     * The SKU list is delivered through showBarterDialog, so a successful response leads straight
     * to the exchange choice.
     */
    public void productSkuList(long goodsId) {
        Api.getService().productSkuList(goodsId).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<List<GoodsSkuModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<GoodsSkuModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<GoodsSkuModel>> productSkus) {
                        getV().closeLoadDialog();
                        getV().showBarterDialog(productSkus.data);
                    }
                });
    }

    /**
     * The map is passed on exactly as the activity built it, with no checks here. The response
     * payload is ignored, and only success triggers applySuccess.
     */
    public void afterSaleApply(Map<String, Object> map) {
        Api.getService().afterSaleApply(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> objectBaseModel) {
                        getV().closeLoadDialog();
                        getV().applySuccess();
                    }
                });
    }

}
