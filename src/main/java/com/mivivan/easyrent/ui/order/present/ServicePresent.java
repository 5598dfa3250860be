/*
 * Backs the after-sale list fragment: it loads a page of after-sale records from a parameter map
 * built by the fragment, and cancels a single after-sale record. Both requests go through the XApi
 * transformer, the scheduler and the fragment's lifecycle binding. The list request winds down the
 * list's loading with finishLoad, while the cancel closes the loading dialog with closeLoadDialog,
 * the same split the rent order list uses.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AfterSaleModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.ui.order.ServiceFragment;

import java.util.Map;

public class ServicePresent extends XPresent<ServiceFragment> {

    /**
     * The map is sent unchanged, so the fragment sets paging and filter keys itself. The whole
     * page model goes to showList.
     */
    public void afterSaleList(Map<String, Object> param) {
        Api.getService().afterSaleList(param)
                .compose(XApi.<BaseModel<BasePageModel<AfterSaleModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<AfterSaleModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<AfterSaleModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<AfterSaleModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on failure as well, so the list never stays in its
                        // loading state after an error.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<AfterSaleModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

    /**
     * Success only calls cancelSuccess. The list is not reloaded here, so refreshing the cancelled
     * entry is left to the fragment.
     */
    public void cancelAfterSale(long afterSaleId) {
        Api.getService().cancelAfterSale(afterSaleId)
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
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().cancelSuccess();
                    }
                });
    }
}
