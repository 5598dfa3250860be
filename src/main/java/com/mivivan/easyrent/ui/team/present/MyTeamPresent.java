/*
 * Loads data for MyTeamActivity from two independent service calls: the team summary and the list
 * of user types. Each call goes through the shared API transformer and scheduler and is bound to
 * the activity's lifecycle. It then reports to the view through showData or showList, or through
 * showNetError on failure. The two calls share no state and can run in any order.
 */
package com.mivivan.easyrent.ui.team.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.MyTeamHomeModel;
import com.mivivan.easyrent.model.UserTypeModel;
import com.mivivan.easyrent.ui.team.MyTeamActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamPresent extends XPresent<MyTeamActivity> {
    public void myTeam() {
        // Paging is fixed at the first page with a size of one, and callers can't change it,
        // unlike TeamListPresent, which takes the whole map from its caller.
        Map<String, Object> args = new HashMap<>();
        args.put("pageNum", 1);
        args.put("pageSize", 1);
        Api.getService()
                .myTeam(args)
                .compose(XApi.<BaseModel<MyTeamHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<MyTeamHomeModel>>getScheduler())
                .compose(getV().<BaseModel<MyTeamHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<MyTeamHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both callbacks of myTeam close the load dialog before showing the
                        // outcome.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<MyTeamHomeModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }

    public void userTypeList() {
        Api.getService()
                .userTypeList()
                .compose(XApi.<BaseModel<List<UserTypeModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<UserTypeModel>>>getScheduler())
                .compose(getV().<BaseModel<List<UserTypeModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<UserTypeModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Neither callback of userTypeList closes the load dialog; each only calls
                        // showNetError or showList.
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<UserTypeModel>> model) {
                        getV().showList(model.data);
                    }
                });
    }
}
