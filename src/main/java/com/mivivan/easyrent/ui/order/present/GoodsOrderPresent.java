/*
 * Backs the order list fragment. It runs two page queries, one for orders pending payment and one
 * general order list, plus the same four order actions as the detail screen. Each method sends one
 * request through the shared transformer, scheduler and lifecycle chain. It then reports to
 * GoodsOrderFragment. The list queries end the view's loading with finishLoad, and the actions
 * close a loading dialog instead. No state is kept between calls.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.PendingPayOrderModel;
import com.mivivan.easyrent.ui.order.GoodsOrderFragment;

import java.util.Map;

public class GoodsOrderPresent extends XPresent<GoodsOrderFragment> {

    public void pendingPayOrderList(Map<String, Object> params) {
        // Pending-payment orders are a separate endpoint with their own model,
        // PendingPayOrderModel. They are delivered through showPendingList instead of showList, so
        // the fragment receives them apart from ordinary orders.
        Api.getService().pendingPayOrderList(params).compose(XApi.<BaseModel<BasePageModel<PendingPayOrderModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<PendingPayOrderModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<PendingPayOrderModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<PendingPayOrderModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs before the error is shown, so a failed page request
                        // still ends the refresh or load-more state.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<PendingPayOrderModel>> model) {
                        getV().finishLoad();
                        getV().showPendingList(model.data);
                    }
                });
    }

    public void orderList(Map<String, Object> params) {
        // params is forwarded unchanged, so any paging or filter keys come from the caller. The
        // whole page object is passed to showList.
        Api.getService().orderList(params).compose(XApi.<BaseModel<BasePageModel<BuyOrderModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<BuyOrderModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<BuyOrderModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<BuyOrderModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<BuyOrderModel>> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }

    /**
     * From here on the methods are single-order actions. They use closeLoadDialog rather than
     * finishLoad and request no list reload after success.
     */
    public void cancelOrder(long orderId){
        Api.getService().cancelOrder(orderId).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                        // Success carries no data: the response body is ignored, and only
                        // cancelSuccess is signalled.
                        getV().cancelSuccess();}
                });
    }

    public void deleteOrder(long orderId){
        // The second argument to deleteOrder is fixed at 0, the same value GoodsOrderDetailPresent
        // sends.
        Api.getService().deleteOrder(orderId,0).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                        getV().deleteSuccess();
                    }
                });
    }

    public void remindShipment(long orderId){
        // The request sends only orderId, and success is reported through remindSuccess without
        // any response data.
        Api.getService().remindShipment(orderId).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                        getV().remindSuccess();
                    }
                });
    }

    public void confirmReceipt(long orderId){
        // As with the other actions, a failure shows the NetError and skips receiptSuccess. The
        // list is left as it was.
        Api.getService().confirmReceipt(orderId).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                        getV().receiptSuccess();
                    }
                });
    }

}
