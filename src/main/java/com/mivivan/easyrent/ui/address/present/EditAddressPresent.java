/*
 * Loads the area choices and saves an address for EditAddressActivity, using the same transformer,
 * scheduler and lifecycle-binding chain as the other presenters. Each callback closes the load
 * dialog before showing an error or the result, so the activity is expected to open that dialog
 * before calling either method.
 */
package com.mivivan.easyrent.ui.address.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.AreaModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.address.EditAddressActivity;

import java.util.List;

public class EditAddressPresent extends XPresent<EditAddressActivity> {

    public void areaList () {
        // areaList is called with null, so no filter value is sent; the whole response list goes
        // to showAreaList.
        Api.getService().areaList(null)
                .compose(XApi.<BaseModel<List<AreaModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<AreaModel>>>getScheduler())
                .compose(getV().<BaseModel<List<AreaModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<AreaModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<AreaModel>> models) {
                        getV().closeLoadDialog();
                        getV().showAreaList(models.data);
                    }
                });

    }

    /**
     * The model is submitted unchanged; the view learns the outcome only through saveSuccess or
     * showNetError.
     */
    public void editAddress (AddressModel model) {
        Api.getService().editAddress(model)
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
                    public void onNextProcessed(BaseModel<Object> objectBaseModel) {
                        getV().closeLoadDialog();
                        // Only success is signalled to the view; the response body is ignored.
                        getV().saveSuccess();
                    }
                });
    }



}
