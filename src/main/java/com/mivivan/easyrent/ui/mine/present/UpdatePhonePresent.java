/*
 * Presenter for the change-phone screen, which sends four requests through the shared Api service
 * and reports the results to UpdatePhoneActivity. userInfo shows the current phone, and
 * countryList fills the area-code choices. smsCode requests a verification code and starts the
 * view's countdown, and updatePhone submits the new number. The calls are independent and nothing
 * is stored between them, so any value the view picked earlier must travel in the map passed to
 * smsCode or updatePhone. Every chain applies the transformer, scheduler and lifecycle steps in
 * that order and closes the loading dialog on either outcome.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.UpdatePhoneActivity;

import java.util.List;
import java.util.Map;

public class UpdatePhonePresent extends XPresent<UpdatePhoneActivity> {
    /**
     * 查询用户信息
     */
    public void userInfo(){
        // This is the same userInfo request used on the other screens, but here the result goes to
        // showUserPhone.
        Api.getService()
                .userInfo()
                .compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<UserModel> baseModel) {
                        getV().closeLoadDialog();
                        getV().showUserPhone(baseModel.data);
                    }
                });
    }

    /**
     * 查询验证码
     */
    public void smsCode(Map<String,Object> map){
        // The map goes to the server unchanged; which phone it targets depends entirely on what
        // the caller put in it.
        Api.getService()
                .smsCode(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<Object>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // The countdown begins only on a successful reply; a failure shows the
                        // error without starting it.
                        getV().startCountDown();
                    }
                });
    }

    /**
     * 修改手机号
     */
    public void updatePhone(Map<String, Object> map) {
        // No state from userInfo or smsCode is used here; the map alone describes the change.
        Api.getService()
                .updatePhone(map)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<Object>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<Object> baseModel) {
                        getV().closeLoadDialog();
                        // The response payload is not read; updateSuccess is the only success
                        // signal.
                        getV().updateSuccess();
                    }
                });
    }

    /**
     * 查询区号
     */
    public void countryList(){
        // The list type is carried through the generic argument of each compose step, so
        // onNextProcessed receives List<CountryModel> without a cast.
        Api.getService()
                .countryList()
                .compose(XApi.<BaseModel<List<CountryModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CountryModel>>>getScheduler())  //compose()-Thread scheduler
                .compose(getV().<BaseModel<List<CountryModel>>>bindToLifecycle())//compose(),Android life-cycle 
                .subscribe(new AppApiSubscriber<BaseModel<List<CountryModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<CountryModel>> baseModel) {
                        getV().closeLoadDialog();
                        // data is handed to showCountry as it is, so an empty or null list is left
                        // for the view to handle.
                        getV().showCountry(baseModel.data);
                    }
                });
    }

}
