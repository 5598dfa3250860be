/*
 * Loads the logistics information for one order and gives it to LogisticsActivity through a single
 * request on the shared transformer, scheduler and lifecycle chain.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.LogisticsHomeModel;
import com.mivivan.easyrent.ui.order.LogisticsActivity;

public class LogisticsPresent extends XPresent<LogisticsActivity> {
    public void logisticsList(long orderId,int type) {
        // type is forwarded alongside orderId exactly as given, with no check or default applied
        // here. On success the whole LogisticsHomeModel is passed to showList. Both outcomes close
        // the loading dialog first.
        Api.getService().logisticsList(orderId,type).compose(XApi.<BaseModel<LogisticsHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<LogisticsHomeModel>>getScheduler())
                .compose(getV().<BaseModel<LogisticsHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<LogisticsHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<LogisticsHomeModel> model) {
                        getV().closeLoadDialog();
                        getV().showList(model.data);
                    }
                });
    }
}
