/*
 * Loads a payment-pending order's details, cancels that order, and fetches shop details for the
 * hosting activity, each as one network request. Every method follows the same path. It builds the
 * request from the service, passes it through the XApi response transformer, the XApi scheduler
 * and the activity's lifecycle binding in that order, then subscribes with one failure callback
 * and one success callback. The presenter holds no fields, so the calls are independent and can be
 * made in any order. It only closes the loading dialog and never opens it, so the activity shows
 * the dialog before calling.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.PendingPayOrderDetailModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.order.PendingPayOrderDetailActivity;

public class PendingPayOrderDetailPresent extends XPresent<PendingPayOrderDetailActivity> {

    /**
     * Only the data field of the response reaches showData; the wrapper around it stays in the
     * presenter.
     */
    public void pendingPayOrderDetail(long orderId) {
        Api.getService().pendingPayOrderDetail(orderId)
                .compose(XApi.<BaseModel<PendingPayOrderDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PendingPayOrderDetailModel>>getScheduler())
                .compose(getV().<BaseModel<PendingPayOrderDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PendingPayOrderDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed before the error is shown, so a failed request does
                        // not leave it on screen.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PendingPayOrderDetailModel> pendingPayOrderModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().showData(pendingPayOrderModelBaseModel.data);
                    }
                });
    }

    /**
     * Calls the service's cancelOrder endpoint, not the cancelRentOrder endpoint used by the rent
     * order screens. The Object payload of the reply is ignored, and success is reported only
     * through cancelSuccess.
     */
    public void cancelOrder(long orderId) {
        Api.getService().cancelOrder(orderId)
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
                    public void onNextProcessed(BaseModel<Object> pendingPayOrderModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().cancelSuccess();
                    }
                });
    }

    /**
     * Takes a shop id, not an order id. The result goes to linkService rather than showData, so it
     * does not replace the displayed order.
     */
    public void shopById(long shopId) {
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
                        getV().linkService(model.data);
                    }
                });
    }

}
