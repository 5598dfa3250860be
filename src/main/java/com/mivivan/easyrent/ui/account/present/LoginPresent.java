/*
 * Sends every login-screen request and routes each outcome to LoginActivity through getV(). Each
 * request passes through the XApi transformer and scheduler and then the view's lifecycle binding.
 * Password, phone and third-party login all end in loginSuccess with the returned UserModel. The
 * third-party path alone inspects the failure code, so it can send the user to phone binding.
 * userSig reports its result, or null on failure, through loginIm.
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
import com.mivivan.easyrent.ui.account.LoginActivity;

import java.util.List;
import java.util.Map;

public class LoginPresent extends XPresent<LoginActivity> {

    /**
     * Success starts the resend countdown; the reply's data is not used.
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
     * Password login. On success the UserModel from the reply's data goes straight to
     * loginSuccess, with no closeLoadDialog call on this path.
     */
    public void login(Map<String, Object> map) {
        Api.getService().login(map)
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
                        getV().loginSuccess(headModel.data);
                    }
                });
    }

    /**
     * Uses the phone-login endpoint but the same callbacks as login. A view handling loginSuccess
     * cannot tell the two apart.
     */
    public void phoneLogin(Map<String, Object> map) {
        Api.getService().phoneLogin(map)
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
                        getV().loginSuccess(headModel.data);
                    }
                });
    }

    /**
     * params is final so onFail can capture it and pass the same map on to goBind.
     */
    public void weChatLogin(final Map<String, Object> params) {
        Api.getService().otherLogin(params)
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        // Only this exact result code redirects the user to binding. Every other
                        // failure code shows the error as usual.
                        if (error.getResultCode() == 10002) {
                            // 10002：未绑定手机号
                            getV().goBind(params);
                        } else {
                            getV().showNetError(error);
                        }
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> headModel) {
                        getV().loginSuccess(headModel.data);
                    }
                });
    }

    /**
     * Failure is passed on as loginIm(null) with no error shown, so loginIm runs once either way.
     */
    public void userSig(long userId) {
        Api.getService().userSig(userId)
                .compose(XApi.<BaseModel<String>>getApiTransformer())
                .compose(XApi.<BaseModel<String>>getScheduler())
                .compose(getV().<BaseModel<String>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<String>>() {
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

    /**
     * The returned country list goes to showCountry once the dialog is closed. A failure shows the
     * error instead.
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
