package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.GoodsSpreadFragment;

/**
 * Presenter for the user's own goods tasks, paged twenty at a time.
 */
public class GoodsSpreadPresent extends XPresent<GoodsSpreadFragment> {

    public void myTaskList(int page){
        // The third argument 0 selects goods tasks; the video counterpart passes 1 to the same
        // call, so changing it here swaps the list type.
        Api.getService().myTaskList(page,20,0)
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<TaskModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<TaskModel>>>() {
                    // finishLoad runs on both paths so the refresh or load-more indicator always
                    // stops, even when the page fails.
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<TaskModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }
}
