/*
 * Fetches the category list for the classify activity. categoryList passes its map to the
 * categoryList endpoint and applies the API transformer, the scheduler transformer and the
 * activity's lifecycle binding; the activity then gets either the categories or the network error.
 */
package com.mivivan.easyrent.ui.project.pClassify.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.project.pClassify.ProjectClassifyActivity;

import java.util.List;
import java.util.Map;

public class  ProjectClassifyPresent extends XPresent<ProjectClassifyActivity> {

    /**
     * The map is neither read nor changed here. Each outcome closes the load dialog before the
     * error or the categories are shown.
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
                        // Only the response's data field is passed on, as a list of CategoryModel.
                        getV().showClassify(listBaseModel.data);
                    }
                });
    }
}
