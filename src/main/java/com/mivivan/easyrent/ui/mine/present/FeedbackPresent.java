/*
 * Presenter for FeedbackActivity that loads the list of feedback types and sends a feedback entry.
 * Both calls close the loading dialog before reporting, whether they succeed or fail, and their
 * results go back to the view through showType and feedbackSuccess.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.FeedbackTypeModel;
import com.mivivan.easyrent.ui.mine.FeedbackActivity;

import java.util.List;
import java.util.Map;

public class FeedbackPresent extends XPresent<FeedbackActivity> {

    /**
     * Supplies the choices for the type picker; the list goes to showType.
     */
    public void feedbackTypeList() {
        Api.getService().feedbackTypeList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<FeedbackTypeModel>>>() {
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<List<FeedbackTypeModel>> baseModel) {
                        getV().closeLoadDialog();
                        getV().showType(baseModel.data);
                    }
                });
    }

    /**
     * The response body is ignored; the view only learns that the submission succeeded.
     */
    public void feedback(Map<String, Object> map) {
        Api.getService().feedback(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    // The error is shown only after the dialog has closed, so the screen is not
                    // left blocked.
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().feedbackSuccess();
                    }
                });
    }

}
