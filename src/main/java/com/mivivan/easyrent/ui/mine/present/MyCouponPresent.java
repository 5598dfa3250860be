/*
 * Loads one page of the user's coupons for MyCouponFragment, with paging and filters given by the
 * caller's map. The reply's paged model goes to showData, and on failure the NetError goes to
 * showNetError. finishLoad runs first in both callbacks, so the refresh or load-more state is
 * cleared whichever way the call ends.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.ui.mine.MyCouponFragment;

import java.util.Map;

public class MyCouponPresent extends XPresent<MyCouponFragment> {

    public void myCouponList(Map<String, Object> map) {
        // The map is forwarded as is; this class adds no keys and checks none.
        Api.getService().myCouponList(map)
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
                    public void onNextProcessed(BaseModel<BasePageModel<CouponModel>> listBaseModel) {
                        getV().finishLoad();
                        getV().showData(listBaseModel.data);
                    }
                });
    }
}
