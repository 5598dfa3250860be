/*
 * Presenter for LiveAnnounceActivity that pages through announcements and sets or cancels a
 * reminder on one of them. announceList feeds pages to showList and ends the list's loading state
 * on either outcome. The two reminder calls close the loading dialog on either outcome before
 * reporting success or the error. All three share the Rx chain of API transformer, scheduler and
 * lifecycle binding, and no state is kept between calls.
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
import com.mivivan.easyrent.ui.live.LiveAnnounceActivity;

public class LiveAnnouncePresent extends XPresent<LiveAnnounceActivity> {

    public void announceList(int page) {
        // The page number goes out with the fixed value 20; the whole BasePageModel, not just its
        // items, is handed to showList.
        Api.getService().announceList(page, 20)
                .compose(XApi.<BaseModel<BasePageModel<AnnounceModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<AnnounceModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<AnnounceModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<AnnounceModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad comes first on both paths, so the loading state ends before
                        // an error or a new page is shown.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<AnnounceModel>> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }

    public void broadcastRemind(long id) {
        // Only the announcement id is sent and the response body is ignored; the view learns of
        // success through remindSuccess.
        Api.getService().broadcastRemind(id)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().remindSuccess();
                    }
                });
    }

    public void cancelRemind(long id) {
        // The cancel call mirrors broadcastRemind, ending in cancelSuccess on success.
        Api.getService().cancelRemind(id)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().cancelSuccess();
                    }
                });
    }
}
