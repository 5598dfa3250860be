/*
 * Presenter for ActivityListFragment with three requests: a page of activities filtered by status,
 * a page from getMyActivities, and the member-type list. All three follow one pattern: request
 * from Api, apply XApi's API transformer and scheduler, bind to the fragment's lifecycle, then
 * close the loading dialog. After that, the data or the error goes to the fragment. getData and
 * getMine both end in showEvent, so the fragment receives pages the same way whichever source it
 * used.
 */
package com.mivivan.easyrent.ui.project.activity.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.ActivityModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.ui.project.activity.ActivityListFragment;

import java.util.List;

public class ActivityListPresent extends XPresent<ActivityListFragment> {

    /**
     * page, pageSize and status are sent unchanged, including an empty status string.
     */
    public void getData(int page, int pageSize, String status) {
        Api.getService().getActivities(page, pageSize, status)
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ActivityModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ActivityModel>>>() {

                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed on failure as well, so a failed load does not leave
                        // it showing.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ActivityModel>> o) {
                        getV().closeLoadDialog();
                        // The page wrapper itself is passed, not a bare list.
                        getV().showEvent(o.data);
                    }
                });
    }

    /**
     * Same handling as getData, but no status filter is sent.
     */
    public void getMine(int page, int pageSize) {
        Api.getService().getMyActivities(page, pageSize)
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<ActivityModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<ActivityModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<ActivityModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<ActivityModel>> o) {
                        getV().closeLoadDialog();
                        getV().showEvent(o.data);
                    }
                });
    }

    /**
     * Loads the member types, which the fragment receives through setMemberType. The call takes no
     * arguments.
     */
    public void getUmsMemberType() {
        Api.getService().getUmsMemberType()
                .compose(XApi.<BaseModel<List<MemberTypeModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<MemberTypeModel>>>getScheduler())
                .compose(getV().<BaseModel<List<MemberTypeModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<MemberTypeModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<MemberTypeModel>> o) {
                        getV().closeLoadDialog();
                        // The list is handed over as returned.
                        getV().setMemberType(o.data);
                    }
                });
    }

}
