/*
 * Presenter for the industry picker that loads the industry list through the shared API service.
 * It hands the list to SelectIndustryActivity.setIndustry, or the error to showNetError.
 */
package com.mivivan.easyrent.ui.common.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.IndustryModel;
import com.mivivan.easyrent.ui.common.SelectIndustryActivity;

import java.util.List;

public class SelectIndustryPresent extends XPresent<SelectIndustryActivity> {

    /**
     * Expects the view to have opened a loading dialog. Each callback closes it before showing the
     * error or the list, so it is dismissed on both failure and success.
     */
    public void industryList() {
        Api.getService().industryList()
                .compose(XApi.<BaseModel<List<IndustryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<IndustryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<IndustryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<IndustryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<IndustryModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        // The list from the response is passed on as-is, with no null or empty
                        // check.
                        getV().setIndustry(listBaseModel.data);
                    }
                });
    }
}
