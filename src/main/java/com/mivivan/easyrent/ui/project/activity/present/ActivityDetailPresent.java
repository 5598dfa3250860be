/*
 * Presenter for ActivityDetailActivity that fetches one activity's detail and submits a sign-up
 * for it. Each call builds an Api request, runs it through XApi's API transformer and scheduler,
 * and binds it to the view's lifecycle. On reply, both outcomes close the view's loading dialog
 * first. The view then receives the data, a network error, or a success signal.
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
import com.mivivan.easyrent.ui.project.activity.ActivityDetailActivity;

public class ActivityDetailPresent extends XPresent<ActivityDetailActivity> {

    public void getDetail(int id) {

        // bindToLifecycle ends delivery when the view's lifecycle ends, so callbacks do not reach
        // a closed screen.
        Api.getService().MyActivitiesDetail(id)
                .compose(XApi.<BaseModel<ActivityModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ActivityModel>>getScheduler())
                .compose(getV().<BaseModel<ActivityModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ActivityModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        // The dialog is closed on failure too, otherwise it would stay up after an
                        // error.
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ActivityModel> o) {
                        getV().closeLoadDialog();
                        // The parsed ActivityModel goes straight to the view.
                        getV().setDetail(o.data);
                    }
                });
    }

    /**
     * URLParameter.SignUp packs the id, name, phone and remark into the request parameters.
     */
    public void submit(int id, String name, String phone, String remark) {
        Api.getService().MyActivitySignUp(URLParameter.SignUp(id, name, phone, remark))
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
                        // The reply's content is ignored; only the fact of success reaches the
                        // view.
                        getV().success();
                    }
                });
    }
}
