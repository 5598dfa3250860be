/*
 * Loads one after-sale record, and the details of a shop, for the after-sale detail activity. Each
 * is its own network request, passed through the XApi transformer, the scheduler and the
 * activity's lifecycle binding. Both requests close the loading dialog on either outcome and then
 * show the error or the result. Neither opens the dialog, so the activity does that before
 * calling. The two calls share no state and can finish in either order.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AfterSaleDetailModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.order.ServiceDetailActivity;

public class ServiceDetailPresent extends XPresent<ServiceDetailActivity> {

    /**
     * The argument is an after-sale id, not an order id. Only the data field of the reply is
     * passed to showData.
     */
    public void afterSaleDetail(long afterSaleId) {
        Api.getService().afterSaleDetail(afterSaleId)
                .compose(XApi.<BaseModel<AfterSaleDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<AfterSaleDetailModel>>getScheduler())
                .compose(getV().<BaseModel<AfterSaleDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<AfterSaleDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<AfterSaleDetailModel> afterSaleDetailModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().showData(afterSaleDetailModelBaseModel.data);
                    }
                });
    }

    /**
     * Shop details go to linkService, separate from showData, so they do not replace the
     * after-sale record already shown.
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
}
