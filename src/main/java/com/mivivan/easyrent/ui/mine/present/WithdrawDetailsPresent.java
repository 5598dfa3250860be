/*
 * Presenter that loads one page of withdrawal records for WithdrawDetailsActivity and hands it to
 * showData. Instead of closing a loading dialog, it ends the view's load state with finishLoad on
 * both outcomes and then reports either the data or the NetError.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.WithdrawHomeModel;
import com.mivivan.easyrent.ui.mine.WithdrawDetailsActivity;

public class WithdrawDetailsPresent extends XPresent<WithdrawDetailsActivity> {

    /**
     * page is forwarded as given with a fixed page size of 20. The presenter keeps no paging
     * state, so the caller tracks which page comes next.
     */
    public void withdrawList(int page){
        Api.getService()
                .withdrawDetails(page, 20)
                .compose(XApi.<BaseModel<WithdrawHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<WithdrawHomeModel>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<WithdrawHomeModel>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<WithdrawHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<WithdrawHomeModel> baseModel) {
                        getV().finishLoad();
                        // finishLoad runs before showData, so the load indicator stops even if the
                        // page turns out to be empty.
                        getV().showData(baseModel.data);
                    }
                });
    }

}
