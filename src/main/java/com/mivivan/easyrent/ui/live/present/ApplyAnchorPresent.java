/*
 * Presenter for ApplyAnchorActivity that sends the caller-built map to applyAnchor and reports
 * back to the view. The map is passed through as-is, so its keys and values come entirely from the
 * caller.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.live.ApplyAnchorActivity;

import java.util.Map;

public class ApplyAnchorPresent extends XPresent<ApplyAnchorActivity> {

    public void applyAnchor(Map<String, Object> body) {
        Api.getService().applyAnchor(body)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure closes the loading dialog before showing the NetError.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> objectBaseModel) {
                        // The response body is ignored; success is signalled only by applySuccess
                        // after the dialog closes.
                        getV().closeLoadDialog();
                        getV().applySuccess();
                    }
                });
    }
}
