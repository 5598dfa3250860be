/*
 * Loads the data for ArrivalRefundFragment and submits a return request. Each public method issues
 * one request through Api.getService(), passes it through the XApi response and scheduler
 * transformers and the fragment's lifecycle binding, and reports back to the fragment via getV().
 * The methods keep no fields and share no state, so nothing in this class fixes the order in which
 * the fragment calls them. Every failure path closes the load dialog before showing the network
 * error.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.rent.ArrivalRefundFragment;

import java.util.Map;

public class ArrivalRefundPresent extends XPresent<ArrivalRefundFragment> {


    public ArrivalRefundPresent() {
    }

    /**
     * Fetches the rent order by id and hands model.data to showData. On success the load dialog is
     * left as it is; only the failure path closes it here.
     */
    public void orderDetail(long orderId) {
        Api.getService().rentOrderDetail(orderId)
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getApiTransformer())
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
                        getV().showData(model.data);
                    }
                });
    }

    /**
     * Requests the address with a fixed second argument of 2, where NowRentPresent passes 1 for
     * the same call. Both outcomes close the load dialog before the view is updated.
     */
    public void shopAddress(long id) {
        Api.getService().shopAddress(id, 2)
                .compose(XApi.<BaseModel<CompanyAddressModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CompanyAddressModel>>getScheduler())
                .compose(getV().<BaseModel<CompanyAddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CompanyAddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CompanyAddressModel> model) {
                        getV().closeLoadDialog();
                        getV().showAddress(model.data);
                    }
                });
    }

    /**
     * Sends the caller-built map unchanged as the return request, so the caller must fill every
     * field it needs. The response is typed Object and its data is never read: reaching
     * onNextProcessed is what triggers submitSuccess.
     */
    public void returnRent(Map<String, Object> map) {
        Api.getService().returnRent(map)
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
                        getV().submitSuccess();
                    }
                });
    }
}
