package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.VideoSpreadActivity;

/**
 * Presenter for the video spread detail screen; mirrors the goods detail presenter but reports to
 * the video activity.
 */
public class VideoSpreadDetailPresent extends XPresent<VideoSpreadActivity> {

    /**
     * Both outcomes close the load dialog first, so the caller must have opened it; the result or
     * error is shown only after that.
     */
    public void taskDetail(long taskId){
        // Binding to the activity lifecycle drops replies that arrive after the screen is
        // destroyed, so getV is not called on a gone view.
        Api.getService().taskDetail(taskId)
                .compose(XApi.<BaseModel<TaskModel>>getApiTransformer())
                .compose(XApi.<BaseModel<TaskModel>>getScheduler())
                .compose(getV().<BaseModel<TaskModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<TaskModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<TaskModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showData(baseModel.data);
                    }
                });
    }

    /**
     * Only success matters here; the reply body is not read, and the activity is told through
     * receiveSuccess.
     */
    public void receiveTask(long taskId){
        Api.getService().receiveTask(taskId)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().<BaseModel<Object>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().receiveSuccess();
                    }
                });
    }
}
