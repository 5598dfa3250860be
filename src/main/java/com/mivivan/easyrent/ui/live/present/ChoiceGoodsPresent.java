/*
 * Presenter for ChoiceGoodsActivity with two independent calls. userInfo fetches the current user
 * for setUser, and goodsList sends a caller-built map to getProductsList and passes the resulting
 * page of GoodsModel items to showList. Both use the shared Rx chain of API transformer, scheduler
 * and lifecycle binding, and both send failures to showNetError as a NetError. No state is held
 * between calls, so they can be issued in any order.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.ChoiceGoodsActivity;

import java.util.Map;

public class ChoiceGoodsPresent extends XPresent<ChoiceGoodsActivity> {

    public void userInfo() {
        Api.getService().userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure closes the loading dialog before showing the error.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> userModelBaseModel) {
                        // Success hands only the data field to setUser and does not touch the
                        // loading dialog.
                        getV().setUser(userModelBaseModel.data);
                    }
                });
    }


    public void goodsList(Map<String, Object> body) {
        // The map is forwarded unchanged as the request body.
        Api.getService().getProductsList(body)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on both paths, so the list's loading state ends
                        // whichever way the request finishes.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }
}
