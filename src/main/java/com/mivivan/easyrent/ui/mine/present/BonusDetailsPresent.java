/*
 * Presenter for BonusDetailsActivity that fetches bonus details using the filters in the map. It
 * calls finishLoad rather than closing a dialog, so the view's refresh or load-more indicators
 * stop when a response or an error arrives.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BonusHomeModel;
import com.mivivan.easyrent.ui.mine.BonusDetailsActivity;

import java.util.Map;

public class BonusDetailsPresent extends XPresent<BonusDetailsActivity> {

    /**
     * The view builds the map; the result goes to showData.
     */
    public void bonusList(Map<String, Object> map) {
        Api.getService().bonusDetails(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BonusHomeModel>>() {
                    // finishLoad also runs on failure, so a spinner never stays stuck after an
                    // error.
                    @Override protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<BonusHomeModel> baseModel) {
                        getV().finishLoad();
                        getV().showData(baseModel.data);
                    }
                });
    }

}
