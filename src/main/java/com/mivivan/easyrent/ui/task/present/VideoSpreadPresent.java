package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.VideoSpreadFragment;

/**
 * Presenter for the user's own video tasks, paged twenty at a time.
 */
public class VideoSpreadPresent extends XPresent<VideoSpreadFragment> {

    public void myTaskList(int page){
        // The third argument 1 selects video tasks; the goods counterpart passes 0 to the same
        // call.
        Api.getService().myTaskList(page,20,1)
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<TaskModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<TaskModel>>>() {
                    // finishLoad runs on both outcomes so the loading indicator stops whether or
                    // not the page arrives.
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
