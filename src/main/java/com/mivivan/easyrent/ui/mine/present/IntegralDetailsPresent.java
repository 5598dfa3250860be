/*
 * Presenter for IntegralDetailsFragment: one kind of points, paged like MyIntegralPresent.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.IntegralHomeModel;
import com.mivivan.easyrent.ui.mine.IntegralDetailsFragment;

import java.util.Map;

public class IntegralDetailsPresent extends XPresent<IntegralDetailsFragment> {

    public void integralList(Map<String, Object> map) {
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
