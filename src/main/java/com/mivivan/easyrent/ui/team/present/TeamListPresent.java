/*
 * Loads team data for TeamListFragment through the same myTeam service call that MyTeamPresent
 * uses, but with arguments supplied by the fragment. Results go to showList rather than showData,
 * and failures go to showNetError.
 */
package com.mivivan.easyrent.ui.team.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.MyTeamHomeModel;
import com.mivivan.easyrent.ui.team.TeamListFragment;

import java.util.Map;

public class TeamListPresent extends XPresent<TeamListFragment> {
    /**
     * args is passed to the service unchanged, so the fragment alone decides the paging values and
     * any other keys.
     */
    public void myTeam(Map<String, Object> args) {
        Api.getService()
                .myTeam(args)
                .compose(XApi.<BaseModel<MyTeamHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<MyTeamHomeModel>>getScheduler())
                .compose(getV().<BaseModel<MyTeamHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<MyTeamHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The load dialog is closed first on both outcomes, so it does not stay
                        // open after a failure.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<MyTeamHomeModel> model) {
                        getV().closeLoadDialog();
                        getV().showList(model.data);
                    }
                });
    }

}
