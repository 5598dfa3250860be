/*
 * Presenter for MyActivitesActivity with one request: a page from getMyActivities, passed through
 * XApi's API transformer and scheduler and bound to the activity's lifecycle. Both outcomes close
 * the loading dialog. A page goes to showEvent and a failure to showNetError.
 */
package com.mivivan.easyrent.ui.project.activity.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.project.activity.MyActivitesActivity;

public class MyActivitesPresent extends XPresent<MyActivitesActivity> {

    /**
     * This class keeps no page counter, so the caller must advance page itself. Calling twice with
     * page 1 fetches page 1 twice.
     */
    public void getMine(int page, int pageSize) {
        Api.getService().getMyActivities(page, pageSize)
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ActivityModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ActivityModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ActivityModel>> o) {
                        getV().closeLoadDialog();
                        // The page wrapper is passed whole, as in the list presenter.
                        getV().showEvent(o.data);
                    }
                });
    }

}
