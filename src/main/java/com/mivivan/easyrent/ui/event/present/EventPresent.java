/*
 * Requests one event's details for EventActivity, using the event id and user id the activity
 * passes in. The call goes through the library's API and scheduler transformers and is bound to
 * the activity's lifecycle. Either outcome closes the loading dialog the activity opened in
 * initData, then shows the error or hands the event to showData.
 */
package com.mivivan.easyrent.ui.event.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.EventHomeModel;
import com.mivivan.easyrent.ui.event.EventActivity;

public class EventPresent extends XPresent<EventActivity> {
    public void eventDetail(long eventId,long userId){
        Api.getService().eventDetail(eventId,userId)
                .compose(XApi.<BaseModel<EventHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<EventHomeModel>>getScheduler())
                .compose(getV().<BaseModel<EventHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<EventHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<EventHomeModel> baseModel) {
                        getV().closeLoadDialog();
                        // showData stores this event, and the rule button needs it.
                        getV().showData(baseModel.data);
                    }
                });
    }
}
