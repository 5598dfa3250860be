/*
 * Fetches the upgrade record list for UpgradingRecordActivity in one request with no paging
 * arguments. The response goes through the shared transformer and scheduler and is bound to the
 * activity's lifecycle. The request ends in either showList with the records or showNetError.
 */
package com.mivivan.easyrent.ui.team.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UpGradModel;
import com.mivivan.easyrent.ui.team.UpgradingRecordActivity;

import java.util.List;

public class UpgradingRecordPresrnt extends XPresent<UpgradingRecordActivity> {
    public void upgradeRecording() {
        Api.getService()
                .upgradeRecording()
                .compose(XApi.<BaseModel<List<UpGradModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<UpGradModel>>>getScheduler())
                .compose(getV().<BaseModel<List<UpGradModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<UpGradModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both callbacks close the load dialog before updating the view, so it is
                        // closed whether the request succeeds or fails.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<UpGradModel>> model) {
                        getV().closeLoadDialog();
                        getV().showList(model.data);
                    }
                });
    }
}
