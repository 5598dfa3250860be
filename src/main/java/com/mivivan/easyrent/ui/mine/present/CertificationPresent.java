/*
 * Presenter for CertificationActivity that loads existing certification info, requests an SMS code
 * and submits certification. All three calls share the transformer, scheduler and lifecycle chain.
 * Each closes the loading dialog before it reports success or shows the error, so the view is
 * expected to show the dialog before calling.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CertificationModel;
import com.mivivan.easyrent.ui.mine.CertificationActivity;

import java.util.Map;

public class CertificationPresent extends XPresent<CertificationActivity> {

    /**
     * Loads the current certification record into showData.
     */
    public void certificationInfo() {
        Api.getService().certificationInfo()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CertificationModel>>() {
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<CertificationModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showData(baseModel.data);
                    }
                });
    }

    /**
     * Sends the SMS code request from the map.
     */
    public void smsCode(Map<String, Object> map) {
        Api.getService().smsCode(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // The countdown starts only once the server has accepted the request; on
                        // failure the view can try again right away.
                        getV().startCountDown();
                    }
                });
    }

    /**
     * Submits the filled model and passes whatever data the server returns on to submitSuccess.
     */
    public void certification(CertificationModel certificationModel) {
        Api.getService().certification(certificationModel)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        getV().submitSuccess(baseModel.data);
                    }
                });
    }

}
