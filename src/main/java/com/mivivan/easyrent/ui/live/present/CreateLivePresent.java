/*
 * Presenter for CreateLiveActivity with three calls. userInfo loads the current user, createLive
 * posts a caller-built map and gets back a PushLivingInfoModel, and getLiveHistoryInfo fetches
 * push room details. All share the Rx chain of API transformer, scheduler and lifecycle binding,
 * close the loading dialog on both success and failure, and send failures to showNetError. The
 * presenter keeps no state; the view decides when to call each.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.PushLivingInfoModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.CreateLiveActivity;

import java.util.Map;

public class CreateLivePresent extends XPresent<CreateLiveActivity> {
    public void userInfo() {
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closing the dialog on both paths keeps the screen from staying blocked
                        // whether the user loads or not.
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

    public void createLive(Map<String, Object> body){
        Api.getService().createLive(body)
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getScheduler())
                .compose(getV().<BaseModel<PushLivingInfoModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PushLivingInfoModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PushLivingInfoModel> objectBaseModel) {
                        getV().closeLoadDialog();
                        // The PushLivingInfoModel from the data field goes to createSuccess with
                        // no status check here.
                        getV().createSuccess(objectBaseModel.data);
                    }
                });
    }

    public void getLiveHistoryInfo() {
        Api.getService().pushLiveRoomDetails()
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PushLivingInfoModel>>getScheduler())
                .compose(getV().<BaseModel<PushLivingInfoModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PushLivingInfoModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PushLivingInfoModel> objectBaseModel) {
                        getV().closeLoadDialog();
                        // Only a non-null response with code 200 and non-null data reaches
                        // updateForLiveInfo; for example, code 200 with data null just closes the
                        // dialog and leaves the view unchanged.
                        if(objectBaseModel!=null&&objectBaseModel.code==200&&objectBaseModel.data!=null)
                            getV().updateForLiveInfo(objectBaseModel.data);
                    }
                });
    }
}
