/*
 * Requests one page of notifications for NotificationFragment, applying XApi's transformer and
 * scheduler and binding the request to the fragment's lifecycle before subscribing.
 */
package com.mivivan.easyrent.ui.message.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NotificationModel;
import com.mivivan.easyrent.ui.message.NotificationFragment;

public class NotificationPresent extends XPresent<NotificationFragment> {

    /**
     * page is forwarded as given with a fixed page size of 20, so page N covers 20 items. Both the
     * failure and success paths end the loading state with finishLoad before showing the error or
     * passing listModel.data to showList.
     */
    public void notificationList(int page){
        Api.getService().notificationList(page,20)
                .compose(XApi.<BaseModel<BasePageModel<NotificationModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<NotificationModel>>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<NotificationModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<NotificationModel>> listModel) {
                        getV().finishLoad();
                        getV().showList(listModel.data);
                    }
                });
    }
}
