/*
 * Fetches the user's bills for MyBillActivity as one list. The request passes through the API
 * error transformer, the scheduler step and the activity's lifecycle binding. Both outcomes call
 * finishLoad before showing the error or the list, so the loading state ends either way.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.ui.mine.MyBillActivity;

import java.util.List;

public class MyBillPresent extends XPresent<MyBillActivity> {

    public void billList() {
        // No parameters are sent, so each call reloads the whole list; there is no page to
        // advance.
        Api.getService().billList()
                .compose(XApi.<BaseModel<List<BillModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<BillModel>>>getScheduler())
                .compose(getV().<BaseModel<List<BillModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<BillModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<BillModel>> listBaseModel) {
                        getV().finishLoad();
                        getV().showList(listBaseModel.data);
                    }
                });
    }
}
