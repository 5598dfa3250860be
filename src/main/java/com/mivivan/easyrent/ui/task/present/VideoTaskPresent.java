package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.VideoTaskFragment;

import java.util.Map;

/**
 * Presenter for the video task list and for receiving a task from it.
 */
public class VideoTaskPresent extends XPresent<VideoTaskFragment> {

    /**
     * Query keys come entirely from the caller's map; the type, paging and filters are not added
     * here, so the fragment must set them.
     */
    public void taskList(Map<String,Object> params){
        Api.getService().taskList(params)
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<TaskModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<TaskModel>>>() {
                    // The list paths stop the refresh indicator and the receive path closes a
                    // dialog; each must match how the fragment began the request.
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

    /**
     * The fragment must open a load dialog before calling, since both outcomes close one; the
     * reply body is not read.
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
