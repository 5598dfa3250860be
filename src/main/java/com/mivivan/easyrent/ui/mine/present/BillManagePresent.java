/*
 * Presenter for BillManageActivity that loads a bill's details by ID and submits an edited bill.
 * Both calls pass through the same chain: the API transformer, the scheduler transformer and the
 * view's lifecycle binding. Each result or error goes back to the view. Either way the loading
 * dialog is closed first, so the view must have shown it before calling in.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.mine.BillManageActivity;

public class BillManagePresent extends XPresent<BillManageActivity> {

    /**
     * Fetches one bill; on success the bill is handed to showData.
     */
    public void billDetail(long id) {
        Api.getService().billDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BillModel>>() {
                    // The dialog is closed on failure too, so it never stays up after an error.
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<BillModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showData(baseModel.data);
                    }
                });
    }

    /**
     * Sends the whole edited model; the response body is ignored and only editSuccess is
     * signalled.
     */
    public void editBill(BillModel billModel) {
        Api.getService().editBill(billModel)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().editSuccess();
                    }
                });
    }

}
