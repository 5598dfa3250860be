/*
 * Loads the store fragment's content in two parts: getData fetches a StoreModel through getMall,
 * and getList fetches a page of goods through getMallProducts. Each request uses the API
 * transformer, the scheduler transformer and the fragment's lifecycle binding, and each closes the
 * load dialog on every outcome. Data then goes to setData or setDataList, and errors to
 * showNetError.
 */
package com.mivivan.easyrent.ui.project.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.api.URLParameter;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.StoreModel;
import com.mivivan.easyrent.ui.project.StoreFragment;

public class StorePresent extends XPresent<StoreFragment> {

    /**
     * Takes no parameters. The store model in data is handed to setData.
     */
    public void getData() {
        Api.getService().getMall()
                .compose(XApi.<BaseModel<StoreModel>>getApiTransformer())
                .compose(XApi.<BaseModel<StoreModel>>getScheduler())
                .compose(getV().<BaseModel<StoreModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<StoreModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<StoreModel> storeModelBaseModel) {
                        getV().closeLoadDialog();
                        getV().setData(storeModelBaseModel.data);
                    }

                    // As in the other callbacks, a successful response closes the dialog twice:
                    // once in onNextProcessed and once here.
                    @Override
                    public void onComplete() {
                        getV().closeLoadDialog();
                    }
                });
    }

    /**
     * pageNo reaches the request only through URLParameter.getRecommend, whose return value is
     * what getMallProducts receives.
     */
    public void getList(int pageNo) {
        Api.getService().getMallProducts(URLParameter.getRecommend(pageNo))
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        // The whole page model is passed on, so the fragment gets the items
                        // together with the other fields of BasePageModel.
                        getV().setDataList(listBaseModel.data);
                    }

                    @Override
                    public void onComplete() {
                        // This closes the dialog after the page has been delivered. A failure
                        // closes it in onFail.
                        getV().closeLoadDialog();
                    }
                });
    }
}
