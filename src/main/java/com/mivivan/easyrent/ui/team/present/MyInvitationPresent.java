/*
 * Fetches one page of the current user's invitations and hands it to MyInvitationActivity. getList
 * runs the request through the shared API transformer and scheduler and binds it to the activity's
 * lifecycle. On either outcome it first ends the activity's loading state, then shows the page
 * data or the error.
 */
package com.mivivan.easyrent.ui.team.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MyInviteModel;
import com.mivivan.easyrent.ui.team.MyInvitationActivity;

public class MyInvitationPresent extends XPresent<MyInvitationActivity> {
    /**
     * pageNum and pageSize go to the service unchanged, with no range check here.
     */
    public void getList(int pageNum, int pageSize) {
        Api.getService()
                .myInvite(pageNum, pageSize)
                .compose(XApi.<BaseModel<BasePageModel<MyInviteModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<MyInviteModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<MyInviteModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<MyInviteModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Loading is ended before the error is shown, so a failed request does not
                        // leave the loading indicator running.
                        getV().finishLoadData();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<MyInviteModel>> model) {
                        getV().finishLoadData();
                        getV().showData(model.data);
                    }
                });
    }
}
