/*
 * Supplies the project fragment with its home content and two product lists. getData loads a
 * ProductHomeModel through getProductHome. productList and newProductList both call
 * getProductsList with a caller-built map, and they differ only in what they hand back: setList
 * gets the whole page model, while setNewList gets only its list. Every request closes the load
 * dialog on failure, on a result and again on completion, then passes data to a setter or errors
 * to showNetError.
 */
package com.mivivan.easyrent.ui.project.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.ProductHomeModel;
import com.mivivan.easyrent.ui.project.ProjectFragment;

import java.util.HashMap;

public class ProductPresent extends XPresent<ProjectFragment> {

    /**
     * Takes no parameters. The home model's data field is given to setData.
     */
    public void getData() {
        Api.getService().getProductHome()
                .compose(XApi.<BaseModel<ProductHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<ProductHomeModel>>getScheduler())
                .compose(getV().<BaseModel<ProductHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<ProductHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<ProductHomeModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().setData(baseModel.data);
                    }

                    // closeLoadDialog is also called here. On a successful response it therefore
                    // runs twice, once in onNextProcessed and once on completion, while onFail
                    // closes the dialog itself.
                    @Override
                    public void onComplete() {
                        getV().closeLoadDialog();
                    }
                });
    }

    /**
     * Takes a HashMap rather than a Map, so callers must build that concrete type. It is sent as
     * is to getProductsList.
     */
    public void productList(HashMap<String, Object> map) {
        Api.getService().getProductsList(map)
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> baseModel) {
                        getV().closeLoadDialog();
                        getV().setList(baseModel.data);
                    }

                    @Override
                    public void onComplete() {
                        getV().closeLoadDialog();
                    }
                });
    }

    /**
     * Uses the same endpoint and the same kind of parameters as productList. Only the callback
     * differs, so one query shape can fill two different lists in the fragment.
     */
    public void newProductList(HashMap<String, Object> map) {
        Api.getService().getProductsList(map)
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> baseModel) {
                        getV().closeLoadDialog();
                        // getList() unwraps the page model, so setNewList receives only the items
                        // and none of the page's other fields.
                        getV().setNewList(baseModel.data.getList());
                    }

                    @Override
                    public void onComplete() {
                        getV().closeLoadDialog();
                    }
                });
    }
}
