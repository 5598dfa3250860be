/*
 * Drives the user's announcement screen: paging the announcement list, deleting one announcement
 * and starting a broadcast from one. Each call passes through the API transformer, scheduler and
 * lifecycle binding before its callback touches the activity. The list call ends with finishLoad,
 * while delete and broadcast end with closeLoadDialog. Those two therefore expect the activity to
 * show a dialog while they run.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRoomModel;
import com.mivivan.easyrent.ui.live.MyAnnounceActivity;

public class MyAnnouncePresent extends XPresent<MyAnnounceActivity> {

    /**
     * Asks for the given page with a fixed page size of 20. finishLoad runs on both outcomes, so
     * the list leaves its loading state before it shows the error or the page.
     */
    public void myAnnounce(int page ) {
        Api.getService().myAnnounce(page,20)
                .compose(XApi.<BaseModel<BasePageModel<AnnounceModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<AnnounceModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<AnnounceModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<AnnounceModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<AnnounceModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

    /**
     * The response body is typed as Object and never read, and success is signalled only by
     * calling deleteSuccess. Refreshing the list or removing the deleted item is therefore up to
     * the activity.
     */
    public void deleteAnnounce(long id) {
        Api.getService().deleteAnnounce(id)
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
                    public void onNextProcessed(BaseModel<Object> data) {
                        getV().closeLoadDialog();
                        getV().deleteSuccess();
                    }
                });
    }

    /**
     * Sends the id to the broadcast endpoint and hands the returned live room to goLive. On
     * failure the dialog closes, the error is shown and no navigation happens.
     */
    public void nowBroadcast(long id) {
        Api.getService().nowBroadcast(id)
                .compose(XApi.<BaseModel<LiveRoomModel>>getApiTransformer())
                .compose(XApi.<BaseModel<LiveRoomModel>>getScheduler())
                .compose(getV().<BaseModel<LiveRoomModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<LiveRoomModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<LiveRoomModel> data) {
                        getV().closeLoadDialog();
                        getV().goLive(data.data);
                    }
                });
    }
}
