/*
 * Loads balance details for MyFundActivity one page at a time. No page state is kept here: the
 * activity supplies the page number and receives the whole BalanceHomeModel through showData, or
 * the error through showNetError. Either way, finishLoad ends its loading state first.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BalanceHomeModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.mine.MyFundActivity;

public class MyFundPresent extends XPresent<MyFundActivity> {

    public void balanceList(int page) {
        // The page is sent with a fixed second argument of 20. Both values go straight through
        // with no check here, so whatever the page number, the server's reply decides the result.
        Api.getService().balanceDetails(page, 20)
                .compose(XApi.<BaseModel<BalanceHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<BalanceHomeModel>>getScheduler())
                .compose(getV().<BaseModel<BalanceHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BalanceHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BalanceHomeModel> listBaseModel) {
                        getV().finishLoad();
                        getV().showData(listBaseModel.data);
                    }
                });
    }
}
