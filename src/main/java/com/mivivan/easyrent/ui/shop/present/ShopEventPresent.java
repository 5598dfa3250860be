/*
 * Drives ShopEventActivity's coupon screen: couponList fetches one page of a shop's coupons, and
 * receiveCoupon claims a single coupon. The two calls finish differently. The list ends the view's
 * refresh or load-more state with finishLoad, while the claim closes the load dialog, so the
 * activity must start the matching indicator before each call. Both are bound to the activity's
 * lifecycle and report failures through showNetError.
 */
package com.mivivan.easyrent.ui.shop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.shop.ShopEventActivity;

public class ShopEventPresent extends XPresent<ShopEventActivity> {

    public void couponList(long id, int page) {
        // The page size is fixed at 20 and sits between page and shop id in the argument order.
        // The page number is passed exactly as the view supplies it.
        Api.getService().couponList(page, 20, id)
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CouponModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<CouponModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<CouponModel>>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().finishLoad();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CouponModel>> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }

    public void receiveCoupon(long id) {
        Api.getService().receiveCoupon(id)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {

                    @Override
                    protected void onFail(NetError e) {
                        getV().closeLoadDialog();
                        getV().showNetError(e);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().receiveSuccess();
                    }
                });
    }
}
