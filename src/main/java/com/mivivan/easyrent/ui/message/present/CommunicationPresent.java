/*
 * Loads the paged conversation list and deletes single conversations for CommunicationFragment.
 * Each method builds a request from Api.getService(), applies XApi's API transformer and
 * scheduler, binds it to the fragment's lifecycle through bindToLifecycle, and reports the outcome
 * through AppApiSubscriber's onFail or onNextProcessed by calling methods on the view from getV().
 */
package com.mivivan.easyrent.ui.message.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CommunicateModel;
import com.mivivan.easyrent.ui.message.CommunicationFragment;

import java.util.Map;

public class CommunicationPresent extends XPresent<CommunicationFragment> {


    /**
     * The args map goes to the service unchanged, so the caller chooses the paging keys. Both
     * outcomes call finishLoad first, so the fragment's loading state ends whether the list
     * arrives or the request fails.
     */
    public void communicateList(Map<String, Object> args){
        Api.getService().communicateList(args)
                .compose(XApi.<BaseModel<BasePageModel<CommunicateModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<CommunicateModel>>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<CommunicateModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<CommunicateModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }

    /**
     * On failure the load dialog is closed before the error is shown. On success deleteSuccess is
     * the only call, and the response body is not read.
     */
    public void deleteCommunicate(long communicateId){
        Api.getService().deleteCommunicate(communicateId)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> basePageModelBaseModel) {
                        getV().deleteSuccess();
                    }
                });
    }
}
