package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.GoodsSpreadActivity;

/**
 * Presenter for the goods spread detail screen: loads one task and lets the user receive it,
 * reporting every outcome back to the activity.
 */
public class GoodsSpreadDetailPresent extends XPresent<GoodsSpreadActivity> {

    /**
     * Both outcomes close the load dialog before showing a result, so the caller is expected to
     * open it first; otherwise the close call has nothing to dismiss.
     */
    public void taskDetail(long taskId){
        // bindToLifecycle ties the request to the activity, so a reply arriving after the screen
        // is gone is dropped instead of calling into a dead view.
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
     * The reply body is ignored; only success or failure matters, so any data the server sends
     * back is discarded.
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
