/*
 * Loads pages of the who-cheered list and sends cheer-ups for ComeOnListActivity. Both requests
 * share one chain: the API transformer, the scheduler and binding to the view's lifecycle,
 * followed by a subscriber that reports back through getV().
 */
package com.mivivan.easyrent.ui.comeon.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CheerUpModel;
import com.mivivan.easyrent.ui.comeon.ComeOnListActivity;

public class ComeOnListPresent extends XPresent<ComeOnListActivity> {

    /**
     * pageNum and pageSize go to the API unchanged.
     */
    public void getList(int pageNum, int pageSize) {
        // Both outcomes call finishLoad first, then show either the error or the page's data.
        Api.getService().getWhoCheerList(pageNum, pageSize)
                .compose(XApi.<BaseModel<CheerUpModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CheerUpModel>>getScheduler())
                .compose(getV().<BaseModel<CheerUpModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CheerUpModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CheerUpModel> model) {
                        getV().finishLoad();
                        getV().showData(model.data);
                    }
                });
    }

    public void cheerUp(long memberId) {
        // Both outcomes close the loading dialog; success then calls reloadData to fetch the list
        // again.
        Api.getService().CheerUp(memberId)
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
                        getV().reloadData();
                    }
                });
    }
}
