/*
 * Fetches three independent pieces of data for the live screen: the home content, the current user
 * and the live categories. Each method runs one service call through the same transformer,
 * scheduler and lifecycle chain, then reports to the activity. The home call ends with finishLoad,
 * while the user and category calls end with closeLoadDialog. The presenter never opens that
 * dialog itself. No method depends on another, so they can be called in any order.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.LiveCategoryModel;
import com.mivivan.easyrent.model.LiveHomeModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.live.LiveActivity;

import java.util.List;

public class LivePresent extends XPresent<LiveActivity> {


    /**
     * Unlike the other two methods, this one ends the load through finishLoad rather than by
     * closing a dialog, on failure and success alike.
     */
    public void liveHome() {
        Api.getService().liveHome()
                .compose(XApi.<BaseModel<LiveHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<LiveHomeModel>>getScheduler())
                .compose(getV().<BaseModel<LiveHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<LiveHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<LiveHomeModel> liveHomeModelBaseModel) {
                        getV().finishLoad();
                        getV().showData(liveHomeModelBaseModel.data);
                    }
                });
    }




    /**
     * Both callbacks close the load dialog before acting, so a failed user fetch does not leave
     * the dialog open. The user model in data is passed to setUser as it is.
     */
    public void userInfo() {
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
                        getV().setUser(baseModel.data);
                    }
                });
    }

    /**
     * Categories arrive as a list and are handed whole to showCategory, so ordering and empty
     * lists are left to the activity.
     */
    public void liveCategory() {
        Api.getService().liveCategory()
                .compose(XApi.<BaseModel<List<LiveCategoryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<LiveCategoryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<LiveCategoryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<LiveCategoryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<LiveCategoryModel>> baseModel) {
                        getV().closeLoadDialog();
                        getV().showCategory(baseModel.data);
                    }
                });
    }

}
