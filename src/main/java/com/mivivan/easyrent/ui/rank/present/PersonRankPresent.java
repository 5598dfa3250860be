/*
 * Fetches a ranking list for PersonRankFragment from the rankList endpoint, using the same request
 * chain and callbacks as TeamRankPresent.
 */
package com.mivivan.easyrent.ui.rank.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.RankModel;
import com.mivivan.easyrent.ui.rank.PersonRankFragment;

import java.util.List;
import java.util.Map;

public class PersonRankPresent extends XPresent<PersonRankFragment> {

    /**
     * The map is passed to the service unchanged. The chain applies the API and scheduler
     * transformers, then ties the subscription to the fragment's lifecycle so a response that
     * arrives after that lifecycle ends is dropped. Both outcomes call finishLoad first; after
     * that, a failure goes to showNetError and a success hands the model's data list to showList.
     */
    public void rankList(Map<String, Object> map) {
        Api.getService().rankList(map)
                .compose(XApi.<BaseModel<List<RankModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<RankModel>>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<RankModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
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
