/*
 * Sends the phone-binding screen's network requests and hands each result back to BindActivity
 * through getV(). Each method builds one request from Api.getService() and passes it through the
 * XApi result transformer and scheduler, then through the view's lifecycle binding. The view is
 * the only shared state. In three of the four methods, failure closes the load dialog and shows
 * the error. userSig instead reports failure by passing null to loginIm.
 */
package com.mivivan.easyrent.ui.account.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.BindActivity;

import java.util.List;
import java.util.Map;

public class BindPresent extends XPresent<BindActivity> {

    /**
     * The parameter map goes to the SMS-code endpoint unchanged. A successful reply carries no
     * data that the code uses; it only starts the view's resend countdown.
     */
    public void smsCode(Map<String, Object> map) {
        // The RxLifecycle binding ends the stream when the activity's lifecycle ends, so the
        // callbacks below do not reach a view that has gone.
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
     * On success the bound UserModel from the reply's data goes to bindSuccess. Unlike the other
     * success paths in this class, this path makes no closeLoadDialog call.
     */
    public void bindPhone(Map<String, Object> map) {
        Api.getService().bindPhone(map)
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> headModel) {
                        getV().bindSuccess(headModel.data);
                    }
                });
    }

    /**
     * Takes no parameters. The country list from the reply's data is passed to showCountry after
     * the dialog closes.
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

    /**
     * Requests a signature string for the given user id and always ends in exactly one loginIm
     * call.
     */
    public void userSig(long userId) {
        Api.getService().userSig(userId)
                .compose(XApi.<BaseModel<String>>getApiTransformer())
                .compose(XApi.<BaseModel<String>>getScheduler())
                .compose(getV().<BaseModel<String>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<String>>() {
                    // A failure neither closes a dialog nor shows an error. The view gets
                    // loginIm(null) and must treat null as a missing signature.
                    @Override
                    protected void onFail(NetError error) {
                        getV().loginIm(null);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<String> headModel) {
                        getV().loginIm(headModel.data);
                    }
                });
    }

}
