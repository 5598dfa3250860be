/*
 * Drives the rent order detail screen: it loads one rent order, runs the state-changing actions on
 * it, and fetches shop details, each as a single network request. Every method composes the XApi
 * response transformer, the XApi scheduler and the activity's lifecycle binding in that order. It
 * then subscribes with a failure callback that closes the loading dialog and shows the error, and
 * a success callback that closes the dialog and calls one activity method. No state is kept
 * between calls, and no action reloads the order, so refreshing after an action is left to the
 * activity's success handlers. The activity opens the loading dialog itself, because no method
 * here does.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.order.RentOrderDetailActivity;

public class RentOrderDetailPresent extends XPresent<RentOrderDetailActivity> {

    /**
     * Passes only the data field of the response to showData.
     */
    public void orderDetail(long orderId) {
        // The lifecycle binding comes last in the chain, so the stream ends with the activity and
        // the callbacks do not run against a closed screen.
        Api.getService().rentOrderDetail(orderId)
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getScheduler())
                .compose(getV().<BaseModel<RentOrderDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<RentOrderDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closing the dialog before showing the error means a failed load never
                        // leaves the dialog up.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<RentOrderDetailModel> rentOrderDetailModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().showData(rentOrderDetailModelBaseModel.data);
                    }
                });
    }

    /**
     * Uses cancelRentOrder, the same endpoint the rent order list calls, so a cancel from either
     * screen has the same effect on the server.
     */
    public void cancelOrder(long orderId) {
        Api.getService().cancelRentOrder(orderId)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // Only signals success; the order shown is not refreshed here.
                        getV().cancelSuccess();
                    }
                });
    }

    /**
     * Confirm receipt, confirm deposit and remind shipment each report success through their own
     * activity method, so the activity can tell which action finished.
     */
    public void confirmReceipt(long orderId) {
        Api.getService().confirmReceiptRent(orderId)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().receiptSuccess();
                    }
                });
    }

    public void deleteOrder(long orderId) {
        // Sends the order id with a fixed 0 as the second argument, the same pair the rent order
        // list sends.
        Api.getService().deleteRentOrder(orderId, 0)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().deleteSuccess();
                    }
                });
    }

    /**
     * Takes a shop id, not an order id. Its result goes to linkService, so it does not replace the
     * order shown by showData.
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
                    public void onNextProcessed(BaseModel<ShopDetailModel> shopDetailModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().linkService(shopDetailModelBaseModel.data);
                    }
                });
    }

    /**
     * Success is reported through confirmSuccess, separate from receiptSuccess, even though both
     * follow a confirm action.
     */
    public void confirmDeposit(long orderId) {
        Api.getService().confirmDeposit(orderId)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().confirmSuccess();
                    }
                });
    }

    /**
     * Uses rentRemindShipment, the same endpoint as the list screen. Repeated calls each send a
     * new request, since nothing here tracks whether a reminder was already sent.
     */
    public void remindShipment(long orderId){
        Api.getService().rentRemindShipment(orderId)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().remindSuccess();
                    }
                });
    }
}
