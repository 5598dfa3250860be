package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.TaskModel;
import com.mivivan.easyrent.ui.task.GoodsTaskFragment;

import java.util.Map;

/**
 * Presenter for the goods task list and for receiving a task from it.
 */
public class GoodsTaskPresent extends XPresent<GoodsTaskFragment> {

    /**
     * The caller builds the query map, so paging and filtering keys are whatever the fragment puts
     * in; nothing is added or checked here.
     */
    public void taskList(Map<String,Object> params){
        Api.getService().taskList(params)
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<TaskModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<TaskModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<TaskModel>>>() {
                    // The list paths stop the refresh indicator while the receive path closes a
                    // dialog; keep each pair matched to how the fragment started the request.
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
     * Same request as the detail screen's receive; the fragment must show a load dialog before
     * calling, since both outcomes close one.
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
