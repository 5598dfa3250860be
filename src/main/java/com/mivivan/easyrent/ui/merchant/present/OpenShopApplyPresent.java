/*
 * Presenter behind the open-shop application screen: it loads the area list and submits the
 * application form. Each request runs through the library's API transformer and schedulers and is
 * bound to the view's lifecycle. On either outcome it closes the loading dialog before handing the
 * result, or the NetError, to the view.
 */
package com.mivivan.easyrent.ui.merchant.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.merchant.OpenShopApplyActivity;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the open-shop application: the flat area list for the location picker, and the
 * submission of the application.
 */
public class OpenShopApplyPresent extends XPresent<OpenShopApplyActivity> {

    public void areaList() {
        // The service is called with a null argument, and the returned data list goes to
        // showAreaList as it is. bindToLifecycle ends the stream together with the view's
        // lifecycle, so results do not reach a destroyed screen.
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

    public void freeOpenShop(Map<String, Object> params) {
        // params goes straight to the service. The response body is not read; success alone
        // triggers submitSuccess.
        Api.getService().freeOpenShop(params)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().submitSuccess();
                    }
                });
    }
}
