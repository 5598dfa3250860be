/*
 * Fetches the category list for a parameter map and reports it to the attached
 * ClassifyGoodsActivity, closing its loading dialog on either outcome. The chain applies the
 * library's API transformer and scheduler and is tied to the activity's lifecycle, so no callback
 * reaches it after that binding ends.
 */
package com.mivivan.easyrent.ui.classify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;

import java.util.List;
import java.util.Map;

public class ClassifyGoodsPresent extends XPresent<ClassifyGoodsActivity> {
    public void categoryList(Map<String, Object> map) {
        Api.getService().categoryList(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<CategoryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed first on both paths, so it does not stay open over
                        // the error or the categories.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CategoryModel>> baseModel) {
                        getV().closeLoadDialog();
                        // baseModel.data goes to showCategory without a null check.
                        getV().showCategory(baseModel.data);
                    }
                });
    }
}
