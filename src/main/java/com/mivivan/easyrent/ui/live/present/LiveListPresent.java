/*
 * Loads one page of live rooms for the list fragment from a parameter map the caller builds, and
 * hands that page back to the fragment.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.live.LiveListFragment;

import java.util.Map;

public class LiveListPresent extends XPresent<LiveListFragment> {

    /**
     * The params map goes to the service unchanged, so paging and filter keys are up to the
     * caller. The API transformer, scheduler and lifecycle binding are applied in that order, and
     * the lifecycle binding drops the response once the fragment's lifecycle ends.
     */
    public void liveList(Map<String,Object> params) {
        Api.getService().liveList(params)
                .compose(XApi.<BaseModel<BasePageModel<LiveRoomModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<LiveRoomModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<LiveRoomModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<LiveRoomModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs first on failure and on success, so the fragment leaves
                        // its loading state before it shows the error or the list.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<LiveRoomModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }
}
