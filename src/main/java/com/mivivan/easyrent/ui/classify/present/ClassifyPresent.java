/*
 * Loads the category list for a parameter map and passes it to the attached ClassifyActivity,
 * closing that activity's loading dialog whether the call succeeds or fails. The request is bound
 * to the activity's lifecycle through bindToLifecycle, so results arriving after that binding ends
 * are dropped.
 */
package com.mivivan.easyrent.ui.classify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.classify.ClassifyActivity;

import java.util.List;
import java.util.Map;

public class ClassifyPresent extends XPresent<ClassifyActivity> {
    public void categoryList(Map<String, Object> map) {
        Api.getService().categoryList(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<CategoryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Closing the dialog comes before showing the error, matching the success
                        // path.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CategoryModel>> baseModel) {
                        getV().closeLoadDialog();
                        // The request matches the one made for ClassifyGoodsActivity; only the
                        // receiving view method, showClassify, differs.
                        getV().showClassify(baseModel.data);
                    }
                });
    }
}
