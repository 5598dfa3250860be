/*
 * Backs the rental confirmation screen of SureRentActivity. It prepares a rental order, looks up a
 * shop's address, creates the rental order and submits a renewal. Each call goes through the Api
 * service with the same XApi transformer, scheduler and lifecycle-binding chain. Results return to
 * the view either as a NetError for showNetError or as the response's data field for showData,
 * showAddress or goPay. Three of the four calls close the load dialog in both callbacks;
 * shopAddress never touches it, so calling it does not close a dialog opened for another request.
 * Parameter maps come from the view and are passed through as given.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.RenewalModel;
import com.mivivan.easyrent.model.SureRentModel;
import com.mivivan.easyrent.ui.order.SureRentActivity;

import java.util.Map;

public class SureRentPresent extends XPresent<SureRentActivity> {

    /**
     * Prepares the rental order from the view's params and shows the returned SureRentModel
     * through showData.
     */
    public void initRentOrder(Map<String, Object> params){
        Api.getService()
                .initRentOrder(params)
                .compose(XApi.<BaseModel<SureRentModel>>getApiTransformer())
                .compose(XApi.<BaseModel<SureRentModel>>getScheduler())
                .compose(getV().<BaseModel<SureRentModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<SureRentModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<SureRentModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    /**
     * The second argument to the service's shopAddress is fixed at 1 for every call; only shopId
     * varies.
     */
    public void shopAddress(long shopId){
        Api.getService()
                .shopAddress(shopId, 1)
                .compose(XApi.<BaseModel<CompanyAddressModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CompanyAddressModel>>getScheduler())
                .compose(getV().<BaseModel<CompanyAddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CompanyAddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Errors still reach showNetError here, but no load dialog is closed on
                        // either path.
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CompanyAddressModel> model) {
                        // The CompanyAddressModel goes to showAddress without closing any dialog
                        // first.
                        getV().showAddress(model.data);
                    }
                });
    }

    /**
     * Creates the rental order. The response has the same SureRentModel type as initRentOrder, but
     * it goes to goPay rather than showData.
     */
    public void createOrder(Map<String, Object> params){
        Api.getService()
                .createRentOrder(params)
                .compose(XApi.<BaseModel<SureRentModel>>getApiTransformer())
                .compose(XApi.<BaseModel<SureRentModel>>getScheduler())
                .compose(getV().<BaseModel<SureRentModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<SureRentModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<SureRentModel> model) {
                        getV().closeLoadDialog();
                        getV().goPay(model.data);
                    }
                });
    }

    /**
     * Submits a renewal through renewalSubmit. The RenewalModel is also handed to goPay, so the
     * view's goPay accepts both SureRentModel and RenewalModel.
     */
    public void renewalOrder(Map<String, Object> params){
        Api.getService()
                .renewalSubmit(params)
                .compose(XApi.<BaseModel<RenewalModel>>getApiTransformer())
                .compose(XApi.<BaseModel<RenewalModel>>getScheduler())
                .compose(getV().<BaseModel<RenewalModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<RenewalModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<RenewalModel> model) {
                        // The dialog is closed before goPay, the same order every success path
                        // here uses except shopAddress.
                        getV().closeLoadDialog();
                        getV().goPay(model.data);
                    }
                });
    }
}
