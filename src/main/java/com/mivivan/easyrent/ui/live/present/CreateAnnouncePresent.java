/*
 * Presenter for CreateAnnounceActivity that sends a caller-built map to createAnnounce and reports
 * the outcome. On failure it closes the loading dialog and shows the NetError; on success it
 * closes the dialog and calls createSuccess.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.live.CreateAnnounceActivity;

import java.util.Map;

public class CreateAnnouncePresent extends XPresent<CreateAnnounceActivity> {

    public void createAnnounce(Map<String, Object> body) {
        // The map goes to the service unchanged, and bindToLifecycle ties the request to the
        // activity so results are not delivered after it ends.
        Api.getService().createAnnounce(body)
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
                        // The response body is unused; only the fact of success reaches the view.
                        getV().closeLoadDialog();
                        getV().createSuccess();
                    }
                });
    }

}
