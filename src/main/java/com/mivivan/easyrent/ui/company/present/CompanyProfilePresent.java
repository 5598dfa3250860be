/*
 * Fetches one shop's details by id and hands the result to the company info screen. The request
 * passes through the library's API and scheduler transformers and is bound to the activity's
 * lifecycle. Either outcome closes the loading dialog, then shows the error or passes the shop
 * data to linkService.
 */
package com.mivivan.easyrent.ui.company.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.company.CompanyInfoActivity;

public class CompanyProfilePresent extends XPresent<CompanyInfoActivity> {
    public void shopById(long shopId){
        Api.getService().shopById(shopId)
                .compose(XApi.<BaseModel<ShopDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ShopDetailModel>>getScheduler())
                .compose(getV().<BaseModel<ShopDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ShopDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed first on both paths, so it goes away however the
                        // request ends.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ShopDetailModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().linkService(baseModel.data);
                    }
                });
    }
}
