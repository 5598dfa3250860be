/*
 * Presenter for ActivitySignActivity that loads one activity's detail and sends a sign-in for it.
 * The detail request is the same MyActivitiesDetail call the detail presenter uses. The sign-in
 * carries only the id, through URLParameter.putId. Each request closes the view's loading dialog
 * on both outcomes, then hands over data, an error or success.
 */
package com.mivivan.easyrent.ui.project.activity.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.api.URLParameter;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.project.activity.ActivitySignActivity;

public class ActivitySignPresent extends XPresent<ActivitySignActivity> {

    public void getDetail(int id) {

        // Bound to the activity's lifecycle, so a reply that arrives after the screen has closed
        // is dropped.
        Api.getService().MyActivitiesDetail(id)
                .compose(XApi.<BaseModel<ActivityModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ActivityModel>>getScheduler())
                .compose(getV().<BaseModel<ActivityModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ActivityModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        // On failure the dialog closes before the error is shown.
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ActivityModel> o) {
                        getV().closeLoadDialog();
                        getV().setDetail(o.data);
                    }
                });
    }

    /**
     * Unlike sign-up, no form fields are sent; the id alone identifies the sign-in.
     */
    public void submit(int id) {
        Api.getService().MyActivitySignIn(URLParameter.putId(id))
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
                    public void onNextProcessed(BaseModel<Object> o) {
                        getV().closeLoadDialog();
                        // The reply's content is ignored; the view only learns that the sign-in
                        // succeeded.
                        getV().success();
                    }
                });
    }
}
