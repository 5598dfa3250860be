/*
 * Presenter for AnchorActivity with one call that loads an anchor's details through the shared Rx
 * chain (API transformer, scheduler, lifecycle binding) and hands the AnchorModel from the
 * response's data field to showData.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AnchorModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.live.AnchorActivity;

public class AnchorPresent extends XPresent<AnchorActivity> {

    public void anchorInfo(long anchorId) {
        Api.getService().anchorInfo(anchorId)
                .compose(XApi.<BaseModel<AnchorModel>>getApiTransformer())
                .compose(XApi.<BaseModel<AnchorModel>>getScheduler())
                .compose(getV().<BaseModel<AnchorModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<AnchorModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad is called on both failure and success, so the loading state
                        // ends before either the error or the data is shown.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<AnchorModel> anchorModelBaseModel) {
                        getV().finishLoad();
                        getV().showData(anchorModelBaseModel.data);
                    }
                });
    }
}
