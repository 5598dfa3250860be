/*
 * Serves PersonalInfoActivity with three independent calls: loading the user profile, loading the
 * area list, and saving edits. All share the XApi transformer and scheduler plus the activity's
 * lifecycle binding. Each callback closes the load dialog before reporting, so a dialog shown by
 * the activity ends on success and on failure. No fields are kept, so nothing links the profile
 * loaded here to the model later sent for saving.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.PersonalInfoActivity;

import java.util.List;

public class PersonalInfoPresent extends XPresent<PersonalInfoActivity> {

    public void userInfo() {
        // Fetches the user profile and hands the reply's data to showUser.
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showUser(baseModel.data);
                    }
                });
    }

    public void areaList() {
        // null is passed as the only argument, so the request carries no selection of its own;
        // whatever list the server returns goes to showAreaList.
        Api.getService().areaList(null)
                .compose(XApi.<BaseModel<List<AreaModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<AreaModel>>>getScheduler())
                .compose(getV().<BaseModel<List<AreaModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<AreaModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<AreaModel>> baseModel) {
                        getV().closeLoadDialog();
                        getV().showAreaList(baseModel.data);
                    }
                });
    }

    public void updateUserInfo(UserModel userModel) {
        // The whole UserModel is sent as the request body. The reply's payload is ignored and only
        // its success triggers updateSuccess, so any server-side change to the record is not read
        // back by this call.
        Api.getService().updateUserInfo(userModel)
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
                    public void onNextProcessed(BaseModel<Object> object) {
                        getV().closeLoadDialog();
                        getV().updateSuccess();
                    }
                });
    }
}
