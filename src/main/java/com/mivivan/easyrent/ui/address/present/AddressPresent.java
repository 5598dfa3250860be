/*
 * Issues the address-screen network calls and sends each outcome back to AddressActivity. Every
 * request uses the same chain: the service call, XApi's API transformer, XApi's scheduler, then
 * bindToLifecycle to tie the subscription to the activity's lifecycle, and finally an
 * AppApiSubscriber. In that subscriber, both onFail and onNextProcessed first close the activity's
 * progress UI before showing the error or the result. Listing hands the page data to the view,
 * while the two changing calls ask the view to reload the list.
 */
package com.mivivan.easyrent.ui.address.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.address.AddressActivity;

public class AddressPresent extends XPresent<AddressActivity> {

    /**
     * Requests the given page with a fixed page size of 20; the page number is passed through
     * unchanged, so the caller owns paging.
     */
    public void addressList (int page) {
        Api.getService().addressList(page,20)
                .compose(XApi.<BaseModel<BasePageModel<AddressModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<AddressModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<AddressModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<AddressModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on both paths, so the refresh or load-more indicator
                        // never stays spinning after a failure.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<AddressModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showData(basePageModelBaseModel.data);
                    }
                });

    }

    public void setDefaultAddress (long id) {
        Api.getService().setDefaultAddress(id)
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
                    public void onNextProcessed(BaseModel<Object> objectBaseModel) {
                        getV().closeLoadDialog();
                        // No data from the response is used; the list is fetched again so the new
                        // default shows.
                        getV().reloadData();
                    }
                });

    }


    /**
     * Sends the model through the service's editAddress call; on success the list is reloaded
     * rather than the item being removed locally.
     */
    public void deleteAddress (AddressModel model) {
        Api.getService().editAddress(model)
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
                    public void onNextProcessed(BaseModel<Object> objectBaseModel) {
                        getV().closeLoadDialog();
                        getV().reloadData();

                    }
                });

    }

}
