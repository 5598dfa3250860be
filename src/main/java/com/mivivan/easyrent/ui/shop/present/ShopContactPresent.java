/*
 * Loads one shop's detail by id and hands it to ShopContactFragment. The request passes through
 * the API transformer and the scheduler and is bound to the fragment's lifecycle. Either outcome
 * closes the load dialog before the fragment receives the data or the NetError, so the caller
 * should open that dialog first.
 */
package com.mivivan.easyrent.ui.shop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.shop.ShopContactFragment;

public class ShopContactPresent extends XPresent<ShopContactFragment> {

    /**
     * The same shopById request is also made by ShopIntroducePresent, ShopQualificationPresent and
     * ShopPresent, and each sends the result to its own view.
     */
    public void shopDetail(long id) {
        Api.getService().shopById(id)
                .compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ShopDetailModel>>getScheduler())
                .compose(getV().<BaseModel<ShopDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ShopDetailModel>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().closeLoadDialog();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ShopDetailModel> model) {
                        getV().closeLoadDialog();
                        getV().showData(model.data);
                    }
                });
    }
}
