/*
 * Backs the live search screen with two calls: fetching hot search words, and searching live rooms
 * with a parameter map the caller builds. Both run through the API transformer, scheduler and
 * lifecycle chain before touching the activity. The word-list call ends with closeLoadDialog,
 * which fits a one-off dialog. The search call ends with finishLoad, which fits a paged list load.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.live.SearchLiveActivity;

import java.util.List;
import java.util.Map;

public class SearchLivePresent extends XPresent<SearchLiveActivity> {

    /**
     * page and type go straight to the service with no page size. The word list is shown as
     * returned, and the dialog closes on either outcome.
     */
    public void searchWordList(int page , int type) {
        Api.getService().searchWordList(page,type)
                .compose(XApi.<BaseModel<List<HotWordModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<HotWordModel>>>getScheduler())
                .compose(getV().<BaseModel<List<HotWordModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<HotWordModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<HotWordModel>> baseModel) {
                        getV().closeLoadDialog();
                        getV().showWordList(baseModel.data);
                    }
                });
    }

    /**
     * The params map is passed on untouched, so the search text and paging keys are the caller's
     * responsibility. On success the page is shown through showList after finishLoad.
     */
    public void searchLive(Map<String,Object> params) {
        Api.getService().liveSearch(params)
                .compose(XApi.<BaseModel<BasePageModel<LiveRoomModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<LiveRoomModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<LiveRoomModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<LiveRoomModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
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
