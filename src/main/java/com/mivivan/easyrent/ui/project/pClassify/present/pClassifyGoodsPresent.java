/*
 * Requests the categories for the goods classify activity through the categoryList endpoint. The
 * request uses the same transformer chain as the other presenters and is bound to the activity's
 * lifecycle; the outcome ends in showCategory or showNetError.
 */
package com.mivivan.easyrent.ui.project.pClassify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;

import java.util.List;
import java.util.Map;

public class pClassifyGoodsPresent extends XPresent<pClassifyGoodsActivity> {

    /**
     * The caller's map is the entire request; nothing is added to it. The load dialog is closed on
     * both outcomes, so the activity must have a closeLoadDialog that works after either path.
     */
    public void categoryList(Map<String, Object> map) {
        Api.getService().categoryList(map)
                .compose(XApi.<BaseModel<List<CategoryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CategoryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<CategoryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<CategoryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CategoryModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        // The list in data is handed over as is, without filtering or sorting.
                        getV().showCategory(listBaseModel.data);
                    }
                });
    }
}
