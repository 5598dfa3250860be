/*
 * Lists an anchor's past live records page by page and deletes a playback by id for the activity.
 * Both calls share the transformer, scheduler and lifecycle chain. The list call ends with
 * finishLoad and the delete with closeLoadDialog, on success and failure alike.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.live.MyLiveActivity;

public class MyLivePresent extends XPresent<MyLiveActivity> {

    /**
     * The page size is fixed at 20, and the anchor id is passed as given. The same call can
     * therefore page through any anchor's records, not only the viewer's own.
     */
    public void anchorLiveList(int page , long anchorUserId) {
        Api.getService().anchorLiveList(page,20,anchorUserId)
                .compose(XApi.<BaseModel<BasePageModel<LiveRecordModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<LiveRecordModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<LiveRecordModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<LiveRecordModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<LiveRecordModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

    /**
     * Sends the id to the playback-delete endpoint. The Object body is ignored, and only
     * deleteSuccess tells the activity that the delete worked.
     */
    public void deleteLive(long id) {
        Api.getService().deleteLivePlayback(id)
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

}
