/*
 * Fetches a page of the user's coupons for the coupon selection fragment. It passes a parameter
 * map built by the fragment to myCouponList and runs the reply through the XApi transformer, the
 * scheduler and the fragment's lifecycle binding. Both failure and success end the fragment's
 * loading state first, then show either the error or the page.
 */
package com.mivivan.easyrent.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.order.SelectCouponFragment;

import java.util.Map;

public class SelectCouponPresent extends XPresent<SelectCouponFragment> {

    /**
     * The whole page model goes to showList, so the fragment gets paging information along with
     * the coupons.
     */
    public void couponList(Map<String, Object> param) {
        Api.getService().myCouponList(param)
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<CouponModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<CouponModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Ending the load before showing the error stops a failed request from
                        // leaving the list loading.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CouponModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }
}
