/*
 * Loads the data for the purchase-success screen: the completed buy order, a rent order's detail
 * and a page of products. Each method starts one request from Api.getService() and chains it
 * through the API transformer, the scheduler and the view's lifecycle binding. It then hands
 * either the result or the NetError to the attached BuySuccessActivity. The methods share no
 * state, and each call issues its own independent request.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyCompleteHomeModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.order.BuySuccessActivity;

import java.util.Map;

public class BuySuccessPresent extends XPresent<BuySuccessActivity> {

    public void buyOrderDetail(long orderId) {
        // Every method in this package uses the same three compose steps in this order: the API
        // transformer, then the scheduler, then bindToLifecycle. The lifecycle binding ends the
        // subscription when the activity's lifecycle ends, so no callback runs against a finished
        // view.
        Api.getService().buyComplete(orderId).compose(XApi.<BaseModel<BuyCompleteHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyCompleteHomeModel>>getScheduler())
                .compose(getV().<BaseModel<BuyCompleteHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyCompleteHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The loading dialog is closed on both the failure and the success path.
                        // This method does not open it, so whatever was shown before the call is
                        // dismissed however the request ends.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyCompleteHomeModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    public void rentOrderDetail(long orderId) {
        // Reports through the same showData name as buyOrderDetail, but passes a
        // RentOrderDetailModel taken from model.data instead of a BuyCompleteHomeModel.
        Api.getService().rentOrderDetail(orderId).compose(XApi.<BaseModel<RentOrderDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getScheduler())
                .compose(getV().<BaseModel<RentOrderDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<RentOrderDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<RentOrderDetailModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    public void productList(Map<String, Object> params) {
        // params goes to getProductsList unchanged, and this class adds no paging keys of its own.
        // List requests call finishLoad instead of closeLoadDialog on both success and failure, so
        // the view's list loading state is ended either way.
        Api.getService().getProductsList(params).compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> model) {
                        getV().finishLoad();
                        // The whole BasePageModel is passed on, not just its items, so the view
                        // receives whatever paging fields the server returned.
                        getV().showList(model.data);
                    }
                });
    }
}
