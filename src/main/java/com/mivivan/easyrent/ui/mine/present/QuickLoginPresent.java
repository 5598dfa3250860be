/*
 * Manages the quick-login entries shown in QuickLoginActivity: quickLoginList fetches the current
 * list, and unbindQuickLogin removes one and then refetches. After a successful unbind, the reply
 * itself is not shown; instead quickLoginList runs again, and its callbacks close the load dialog
 * and replace the list. As a result, after an unbind the view shows the list as the server now
 * returns it.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.QuickLoginModel;
import com.mivivan.easyrent.ui.mine.QuickLoginActivity;

import java.util.List;
import java.util.Map;

public class QuickLoginPresent extends XPresent<QuickLoginActivity> {
    /**
     * Both outcomes close the load dialog before reporting, so this method works as the end of the
     * unbind flow as well as a standalone load.
     */
    public void quickLoginList() {
        // Like the other requests, this one is bound to the view's lifecycle, so no reply is
        // delivered after the activity is gone.
        Api.getService().quickLoginList()
                .compose(XApi.<BaseModel<List<QuickLoginModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<QuickLoginModel>>>getScheduler())
                .compose(getV().<BaseModel<List<QuickLoginModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<QuickLoginModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<QuickLoginModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        getV().showList(listBaseModel.data);
                    }
                });
    }

    public void unbindQuickLogin(Map<String, Object> map) {
        // The map is forwarded unchanged. On failure the dialog closes and the error is shown,
        // with no reload.
        Api.getService().unbindQuickLogin(map)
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
                    public void onNextProcessed(BaseModel<Object> modelBaseModel) {
                        // The dialog is not closed here. It stays up through the follow-up list
                        // request and is closed by that request's callbacks; if the reload fails,
                        // its onFail closes it and shows the error.
                        quickLoginList();
                    }
                });
    }
}
