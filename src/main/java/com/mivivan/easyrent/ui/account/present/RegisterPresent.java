/*
 * Sends the registration screen's requests and reports each result to RegisterActivity. There are
 * three: an SMS code, the registration itself and the country list. Each passes through the XApi
 * transformer and scheduler and the view's lifecycle binding. Each closes the load dialog on every
 * outcome and shows the network error on failure. On success, smsCode starts the countdown,
 * register calls registerSuccess and countryList calls showCountry.
 */
package com.mivivan.easyrent.ui.account.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.ui.account.RegisterActivity;

import java.util.List;
import java.util.Map;

public class RegisterPresent extends XPresent<RegisterActivity> {

    /**
     * The map is sent unchanged. Success carries no data that is used and only starts the resend
     * countdown.
     */
    public void smsCode(Map<String, Object> map) {
        Api.getService().smsCode(map)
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
                    public void onNextProcessed(BaseModel<Object> headModel) {
                        getV().closeLoadDialog();
                        getV().startCountDown();
                    }
                });
    }

    /**
     * The reply's data is ignored. The view learns the outcome only from registerSuccess or from
     * the shown error.
     */
    public void register(Map<String, Object> map) {
        Api.getService().register(map)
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
                    public void onNextProcessed(BaseModel<Object> headModel) {
                        getV().closeLoadDialog();
                        getV().registerSuccess();
                    }
                });
    }

    /**
     * Passes the list from the reply's data to showCountry. No parameters are sent, so every call
     * requests the full list.
     */
    public void countryList() {
        Api.getService().countryList()
                .compose(XApi.<BaseModel<List<CountryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CountryModel>>>getScheduler())
                .compose(getV().<BaseModel<List<CountryModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<CountryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CountryModel>> headModel) {
                        getV().closeLoadDialog();
                        getV().showCountry(headModel.data);
                    }
                });
    }

}
