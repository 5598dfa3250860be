/*
 * Backs the refund request screen: it fetches the shop's address, fetches the reason list and
 * submits the application, each time reporting to ApplyRefundActivity. Every method follows the
 * barter presenter's chain call for call, without the SKU lookup. Each response closes the loading
 * dialog in both branches before data or an error reaches the activity. bindToLifecycle drops
 * results that arrive after the activity's lifecycle ends.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.ReasonModel;
import com.mivivan.easyrent.ui.order.ApplyRefundActivity;

import java.util.List;
import java.util.Map;

/**
 * 申请退款
 */
public class ApplyRefundPresent extends XPresent<ApplyRefundActivity> {

    /**
     * The fixed 2 is sent with the order product id, as in the barter flow, and the response's
     * data field goes to showData.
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
     * The int is forwarded to the service without checks, and the returned list goes to
     * showReason.
     */
    public void reasonList(int i) {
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
     * Success carries no payload that is read here; the activity learns only that the application
     * went through, via applySuccess.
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
