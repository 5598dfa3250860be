/*
 * Loads one page of after-sale applications for ApplyFragment. The query map is passed through
 * untouched. The result arrives on the main thread and stops with the fragment's lifecycle.
 * finishLoad runs on both success and failure, so the list's loading state ends before the page or
 * the error is shown.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.ui.order.ApplyFragment;

import java.util.Map;

public class ApplyPresent extends XPresent<ApplyFragment> {

    public void afterSaleApplyList(Map<String, Object> map) {
        Api.getService().afterSaleApplyList(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<BaseModel<BasePageModel<BuyOrderModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<BuyOrderModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    // Only the page model in data is handed to showList, with its paging fields
                    // still inside BasePageModel.
                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<BuyOrderModel>> afterSaleListModelBasePageModel) {
                        getV().finishLoad();
                        getV().showList(afterSaleListModelBasePageModel.data);
                    }
                });
    }

}
