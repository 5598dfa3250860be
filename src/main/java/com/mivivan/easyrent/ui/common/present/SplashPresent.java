/*
 * Presenter for the splash screen that asks the server for version information. A successful
 * response goes to hasNewVersion, while any failure calls goNext so startup carries on without the
 * version result.
 */
package com.mivivan.easyrent.ui.common.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.VersionBean;
import com.mivivan.easyrent.ui.common.SplashActivity;

public class SplashPresent extends XPresent<SplashActivity> {

    public void version() {
        Api.getService().version()
                .compose(XApi.<BaseModel<VersionBean>>getApiTransformer())
                .compose(XApi.<BaseModel<VersionBean>>getScheduler())
                .compose(getV().<BaseModel<VersionBean>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<VersionBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed version check is not reported; the splash flow proceeds through
                        // goNext instead.
                        getV().goNext();
                    }

                    @Override
                    public void onNextProcessed(BaseModel<VersionBean> versionBeanBaseModel) {
                        getV().hasNewVersion(versionBeanBaseModel.data);
                    }

                    // Closes the loading dialog when the stream completes. The super call runs
                    // first so the base subscriber's own completion handling is kept.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getV().closeLoadDialog();
                    }
                });
    }
}
