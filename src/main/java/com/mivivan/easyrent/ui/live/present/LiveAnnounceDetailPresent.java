/*
 * Presenter for LiveAnnounceDetailActivity with four calls: load one announcement by id, load the
 * current user, and set or cancel a broadcast reminder for an announcement. Each builds the same
 * Rx chain of API transformer, scheduler and lifecycle binding. Each reports failure by closing
 * the loading dialog and passing the NetError to showNetError. Results go back only through view
 * methods, and no state is kept here between calls.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.LiveAnnounceDetailActivity;

public class LiveAnnounceDetailPresent extends XPresent<LiveAnnounceDetailActivity> {

    public void announceDetail(long id) {
        // The announcement id is passed as-is; a failed lookup closes the dialog before
        // showNetError.
        Api.getService().announceDetail(id)
                .compose(XApi.<BaseModel<AnnounceModel>>getApiTransformer())
                .compose(XApi.<BaseModel<AnnounceModel>>getScheduler())
                .compose(getV().<BaseModel<AnnounceModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<AnnounceModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<AnnounceModel> model) {
                        getV().closeLoadDialog();
                        // showData receives the AnnounceModel together with the systemDate carried
                        // in the same response.
                        getV().showData(model.data,model.systemDate);
                    }
                });
    }

    public void userInfo() {
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure closes the dialog before the error, so the screen is not left
                        // waiting.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> userModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().setUser(userModelBaseModel.data);
                    }
                });
    }


    public void broadcastRemind(long id) {
        // Only the announcement id is sent; the response body is ignored and success just triggers
        // remindSuccess.
        Api.getService().broadcastRemind(id)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().remindSuccess();
                    }
                });
    }

    public void cancelRemind(long id) {
        // Mirrors broadcastRemind against cancelRemind; a successful response only triggers
        // cancelSuccess, with the body unused.
        Api.getService().cancelRemind(id)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().cancelSuccess();
                    }
                });
    }
}
