/*
 * Loads integral details for MyIntegralActivity using query parameters supplied in a map. The
 * request is wrapped in the same error transformer, scheduler and lifecycle binding as the other
 * presenters. Either callback first calls finishLoad, then passes the IntegralHomeModel to
 * showData or the NetError to showNetError. Nothing is stored between calls.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.IntegralHomeModel;
import com.mivivan.easyrent.ui.mine.MyIntegralActivity;

import java.util.Map;

public class MyIntegralPresent extends XPresent<MyIntegralActivity> {

    public void integralList(Map<String, Object> map) {
        // The map goes to integralDetails unchanged, so any paging keys must already be in it.
        Api.getService().integralDetails(map)
                .compose(XApi.<BaseModel<IntegralHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<IntegralHomeModel>>getScheduler())
                .compose(getV().<BaseModel<IntegralHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<IntegralHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<IntegralHomeModel> listBaseModel) {
                        getV().finishLoad();
                        getV().showData(listBaseModel.data);
                    }
                });
    }
}
