/*
 * Feeds SelectGoodsActivity with the current user's profile and with pages of products filtered by
 * a parameter map. Each method builds a service request, applies the api transformer, the
 * scheduler and the view's lifecycle binding in that order, and subscribes a handler that pushes
 * the result or the NetError back to the activity. The two requests share no state here, so they
 * can be issued in any order.
 */
package com.mivivan.easyrent.ui.look.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.look.SelectGoodsActivity;

import java.util.Map;

public class SelectGoodsPresent extends XPresent<SelectGoodsActivity> {

    /**
     * 获取用户信息
     */
    public void userInfo() {
        // A failure closes the loading dialog and shows the error. A success only passes data.data
        // to setUser and leaves the dialog as it is.
        Api.getService().userInfo().compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> data) {
                        getV().setUser(data.data);

                    }
                });
    }

    /**
     * 商品列表
     */
    public void goodsList(Map<String, Object> param) {
        // Both outcomes call finishLoad first, then call either showList with the whole page model
        // or showNetError.
        Api.getService().getProductsList(param).compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);

                    }
                });
    }


}
