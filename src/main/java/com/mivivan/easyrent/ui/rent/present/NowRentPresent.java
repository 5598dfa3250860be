/*
 * Feeds NowRentActivity two lookups: the SKU list of a product, which it hands on as specs, and
 * the shop address for an id. Each method runs one Rx chain through the XApi transformers and the
 * activity's lifecycle binding, and it reports results through getV(). No state is kept between
 * calls, and the two lookups may be made in either order.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.ui.rent.NowRentActivity;

import java.util.List;

public class NowRentPresent extends XPresent<NowRentActivity> {

    public NowRentPresent() {
    }

    /**
     * Success closes the load dialog before showSpec receives the list, and failure closes it
     * before showing the error, so the dialog is cleared on both paths.
     */
    public void productSkuList(long productId) {

        Api.getService().productSkuList(productId)
                .compose(XApi.<BaseModel<List<GoodsSkuModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<GoodsSkuModel>>>getScheduler())
                .compose(getV().<BaseModel<List<GoodsSkuModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<GoodsSkuModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<GoodsSkuModel>> model) {
                        getV().closeLoadDialog();
                        getV().showSpec(model.data);
                    }
                });
    }

    /**
     * Passes 1 as the fixed second argument, where the refund presenters pass 2. Neither path
     * touches the load dialog: the result goes to hasShopAddress, and errors go only to
     * showNetError.
     */
    public void shopAddress(long id) {
        Api.getService().shopAddress(id, 1)
                .compose(XApi.<BaseModel<CompanyAddressModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CompanyAddressModel>>getScheduler())
                .compose(getV().<BaseModel<CompanyAddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CompanyAddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CompanyAddressModel> model) {
                        getV().hasShopAddress(model.data);
                    }
                });
    }
}
