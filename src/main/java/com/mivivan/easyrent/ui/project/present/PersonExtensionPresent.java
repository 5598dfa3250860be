/*
 * Sends a member promotion centre request for the person extension activity. memberPromotionCenter
 * passes the caller's map through the usual API and scheduler transformers, bound to the
 * activity's lifecycle, and only the loading state and errors reach the view.
 */
package com.mivivan.easyrent.ui.project.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.project.PersonExtensionActivity;

import java.util.Map;

public class PersonExtensionPresent extends XPresent<PersonExtensionActivity> {

    /**
     * The raw BaseModel type is used throughout the chain, so the response body stays untyped.
     */
    public void memberPromotionCenter(Map<String, Object> map) {
        Api.getService().memberPromotionCenter(map)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel baseModel) {
                        // A successful response only ends the loading state. The BaseModel is not
                        // inspected, and no data is passed to the activity.
                        getV().finishLoad();
                    }
                });
    }
}
