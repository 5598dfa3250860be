/*
 * Drives the extension fragment with two independent requests: getData fetches a MyExtensionModel
 * through getProjectMine, and getAdList fetches a page of BannerModel items. Both run through the
 * API transformer, the scheduler transformer and the fragment's lifecycle binding. Both call
 * finishLoad on every outcome, so whichever request returns ends the loading state. Data reaches
 * the fragment through showData or showAd, and errors through showNetError.
 */
package com.mivivan.easyrent.ui.project.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.MyExtensionModel;
import com.mivivan.easyrent.ui.project.ExtensionFragment;

public class ExtensionPresent extends XPresent<ExtensionFragment> {

    /**
     * Takes no parameters. The response's data field becomes the argument of showData.
     */
    public void getData() {
        Api.getService().getProjectMine()
                .compose(XApi.<BaseModel<MyExtensionModel>>getApiTransformer())
                .compose(XApi.<BaseModel<MyExtensionModel>>getScheduler())
                .compose(getV().<BaseModel<MyExtensionModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<MyExtensionModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<MyExtensionModel> myExtensionModelBaseModel) {
                        getV().finishLoad();
                        getV().showData(myExtensionModelBaseModel.data);
                    }
                });
    }

    public void getAdList() {
        // The constant 1012 is the only argument to getAdList. The response, a page of BannerModel
        // items, is handed whole to showAd.
        Api.getService().getAdList(1012)
                .compose(XApi.<BaseModel<BasePageModel<BannerModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<BannerModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<BannerModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<BannerModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure here also ends the loading state through finishLoad, the same
                        // as a getData failure.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<BannerModel>> myExtensionModelBaseModel) {
                        getV().finishLoad();
                        getV().showAd(myExtensionModelBaseModel.data);
                    }
                });
    }
}
