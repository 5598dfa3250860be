package com.mivivan.easyrent.ui.task.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.TaskIncomeHomeModel;
import com.mivivan.easyrent.model.TaskParamModel;
import com.mivivan.easyrent.ui.task.TaskIncomeFragment;

/**
 * Presenter for task income: a paged income list filtered by time, plus the task parameters.
 */
public class TaskIncomePresent extends XPresent<TaskIncomeFragment> {

    /**
     * time is passed through unchanged as the filter; the page size is fixed at twenty, so page
     * numbering on the fragment side must assume that size.
     */
    public void taskIncome(int page,String time){
        Api.getService().taskIncomeList(page,20,time)
                .compose(XApi.<BaseModel<TaskIncomeHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<TaskIncomeHomeModel>>getScheduler())
                .compose(getV().<BaseModel<TaskIncomeHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<TaskIncomeHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<TaskIncomeHomeModel> model) {
                        getV().finishLoad();
                        getV().showList(model.data);
                    }
                });
    }

    /**
     * Unlike the income list, this request closes a load dialog rather than a refresh indicator,
     * so the fragment must open a dialog before calling it.
     */
    public void taskParams(){
        Api.getService().taskParams()
                .compose(XApi.<BaseModel<TaskParamModel>>getApiTransformer())
                .compose(XApi.<BaseModel<TaskParamModel>>getScheduler())
                .compose(getV().<BaseModel<TaskParamModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<TaskParamModel>>() {
                    // The dialog is closed before the error is shown so the error is not hidden
                    // behind it.
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<TaskParamModel> model) {
                        getV().closeLoadDialog();
                        getV().showParams(model.data);
                    }
                });
    }
}
