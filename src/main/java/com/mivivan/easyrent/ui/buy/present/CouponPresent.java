/*
 * Lists claimable coupons and claims one by id for the coupon fragment. couponList fetches a
 * single page for a coupon type and hands the page model to the view. receiveCoupon posts the
 * claim and tells the view when it succeeds. Both chains run through the API transformer, the
 * scheduler and the fragment lifecycle binding before subscribing.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.buy.CouponFragment;

public class CouponPresent extends XPresent<CouponFragment> {
    /**
     * 领取优惠券列表
     */
    public void couponList(int type){
        // Only the type comes from the caller; the other two arguments are fixed at 20 and null on
        // every call.
        Api.getService()
                .couponList(type,20,null)
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<CouponModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<CouponModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CouponModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(long id){
        Api.getService()
                .receiveCoupon(id)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    // The response body is typed as Object and not read; a successful claim only
                    // triggers receiveSuccess, while a failure closes the load dialog and shows
                    // the error.
                    @Override
                    public void onNextProcessed(BaseModel<Object> data) {
                        getV().receiveSuccess();
                    }
                });
    }


}
