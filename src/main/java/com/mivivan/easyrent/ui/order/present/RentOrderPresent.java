/*
 * Backs the rent order list fragment. It fetches a page of rent orders from a parameter map built
 * by the fragment, and performs the same per-order actions as the detail screen through the same
 * service endpoints. Each request passes through the XApi response transformer, the scheduler and
 * the fragment's lifecycle binding, then a subscriber sends a failure to showNetError and a
 * success to one fragment method. The list request ends with finishLoad, while every action ends
 * with closeLoadDialog, so the list's loading state and the action dialog are wound down
 * separately. The presenter keeps no paging state; page numbers and filters live in the map the
 * fragment passes.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.ui.order.RentOrderFragment;

import java.util.Map;

public class RentOrderPresent extends XPresent<RentOrderFragment> {

    /**
     * The map reaches the service unchanged, so every query key must already be set by the
     * fragment. The whole page model, not just its items, goes to showList, so paging information
     * reaches the fragment too.
     */
    public void orderList(Map<String,Object> param){
        Api.getService().rentOrderList(param)
                .compose(XApi.<BaseModel<BasePageModel<RentOrderModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<RentOrderModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<RentOrderModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<RentOrderModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad also runs on failure, so a failed refresh or page load does
                        // not leave the list stuck loading.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<RentOrderModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }

    /**
     * Success only calls cancelSuccess. The list is not reloaded here, so updating the cancelled
     * row is the fragment's job.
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
                        getV().cancelSuccess();
                    }
                });
    }

    /**
     * Sends the order id with a fixed 0 as the second argument, matching the detail screen's
     * delete call.
     */
    public void deleteOrder(long orderId) {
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
     * Confirming receipt reports success through receiptSuccess, so the fragment can tell it apart
     * from the other actions.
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

    /**
     * Reports success through confirmSuccess. Like every action here, it closes the dialog and
     * leaves the list as it was.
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
     * Repeated taps each send a new reminder request, since no state here records an earlier one.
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
