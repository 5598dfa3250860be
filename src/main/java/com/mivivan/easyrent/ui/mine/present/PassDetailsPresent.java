/*
 * Requests pass details for PassDetailsActivity with caller-supplied parameters. The reply arrives
 * as a single PassHomeModel and is handed to showList, while a failure goes to showNetError.
 * finishLoad runs before either, so the loading indicator stops on both paths. The presenter holds
 * no fields, so overlapping calls each deliver their own result.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.PassHomeModel;
import com.mivivan.easyrent.ui.mine.PassDetailsActivity;

import java.util.Map;

public class PassDetailsPresent extends XPresent<PassDetailsActivity> {
    public void passDetails(Map<String, Object> map) {
        // Paging, if any, comes only from the map; nothing is added or validated here.
        Api.getService().passDetails(map)
                .compose(XApi.<BaseModel<PassHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<PassHomeModel>>getScheduler())
                .compose(getV().<BaseModel<PassHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<PassHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<PassHomeModel> listBaseModel) {
                        getV().finishLoad();
                        getV().showList(listBaseModel.data);
                    }
                });
    }
}
