/*
 * Loads transfer-wallet records for TransferWalletActivity one page at a time. The activity passes
 * the page number; the reply's TransferWalletHomeModel goes to showList, or the NetError to
 * showNetError. finishLoad runs first in both callbacks, so the refresh or load-more state ends.
 * No page counter is kept here, so the caller must track which page to ask for next.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.TransferWalletHomeModel;
import com.mivivan.easyrent.ui.mine.TransferWalletActivity;

public class TransferWalletPresent extends XPresent<TransferWalletActivity> {

    public void transferWalletDetails(int page) {
        // Sends the page with a fixed second argument of 20; neither value is checked here.
        Api.getService().transferWalletDetails(page, 20)
                .compose(XApi.<BaseModel<TransferWalletHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<TransferWalletHomeModel>>getScheduler())
                .compose(getV().<BaseModel<TransferWalletHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<TransferWalletHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<TransferWalletHomeModel> listBaseModel) {
                        getV().finishLoad();
                        getV().showList(listBaseModel.data);
                    }
                });
    }
}
