/*
 * Loads team ranking rows for TeamRankFragment: rankList sends the fragment's parameter map to the
 * service and reports back through finishLoad, then either showNetError or showList.
 */
package com.mivivan.easyrent.ui.rank.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.RankModel;
import com.mivivan.easyrent.ui.rank.TeamRankFragment;

import java.util.List;
import java.util.Map;

public class TeamRankPresent extends XPresent<TeamRankFragment> {
    /**
     * getV() is called while the chain is being built, so the view must be attached at call time;
     * bindToLifecycle drops any result that arrives after the fragment's lifecycle ends.
     */
    public void rankList(Map<String, Object> map) {
        Api.getService().rankList(map)
                .compose(XApi.<BaseModel<List<RankModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<RankModel>>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<RankModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on both paths, before the error or the list is handed
                        // over.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<RankModel>> listBaseModel) {
                        getV().finishLoad();
                        getV().showList(listBaseModel.data);
                    }
                });
    }
}
