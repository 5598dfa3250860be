/*
 * Drives the buy-order detail screen by loading one order and running the actions a user can take
 * on it: cancel, delete, remind shipment and confirm receipt. It also looks up the order's shop.
 * Each method sends a single request through the shared transformer, scheduler and lifecycle
 * chain. Each one reports to GoodsOrderDetailActivity through a callback specific to that action.
 * Every handler closes the loading dialog before it reports, and no state is kept between calls.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BuyOrderDetailModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.order.GoodsOrderDetailActivity;

public class GoodsOrderDetailPresent extends XPresent<GoodsOrderDetailActivity> {
    public void orderDetail(long orderId){
        // On success the BuyOrderDetailModel in model.data goes to showData. On failure the
        // NetError goes to showNetError.
        Api.getService().orderDetail(orderId).compose(XApi.<BaseModel<BuyOrderDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BuyOrderDetailModel>>getScheduler())
                .compose(getV().<BaseModel<BuyOrderDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BuyOrderDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closing the dialog before showing the error keeps a failed request from
                        // leaving the dialog on screen above the error.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BuyOrderDetailModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    /**
     * For this action only the outcome matters. The response is typed BaseModel<Object>, its body
     * is never read, and success is reported through cancelSuccess with no data.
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
                        getV().cancelSuccess();
                    }
                });
    }

    public void deleteOrder(long orderId){
        // The second argument to deleteOrder is fixed at 0 here, which is the same value
        // GoodsOrderPresent.deleteOrder sends.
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
        // Like cancel and delete, this sends only the order id and reports success through a
        // dedicated callback, remindSuccess, with no payload.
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
        // This class starts no reload of the order after receiptSuccess, so any refresh of the
        // displayed detail must come from the activity's own calls.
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

    public void shopById(long shopId){
        // Takes a shop id rather than an order id. On success the ShopDetailModel goes to
        // linkService instead of showData, so the order currently shown through showData is not
        // replaced.
        Api.getService().shopById(shopId).compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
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
