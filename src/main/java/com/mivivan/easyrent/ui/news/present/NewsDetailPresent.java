/*
 * Presenter for the article detail screen. It loads one article and sends like or unlike requests.
 * Both requests pass through the same chain: the API transformer, then the scheduler, then
 * lifecycle binding to the activity. Each then reports back to NewsDetailsActivity. The loading
 * dialog is closed on both failure and success, so each caller opens it before calling.
 */
package com.mivivan.easyrent.ui.news.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.news.NewsDetailsActivity;

import java.util.Map;

public class NewsDetailPresent extends XPresent<NewsDetailsActivity> {
    public void newsDetail(long id) {
        // bindToLifecycle comes last, so the subscription ends with the activity's lifecycle and
        // callbacks do not reach a destroyed view.
        Api.getService()
                .articleDetail(id)
                .compose(XApi.<BaseModel<NewsModel>>getApiTransformer())
                .compose(XApi.<BaseModel<NewsModel>>getScheduler())
                .compose(getV().<BaseModel<NewsModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<NewsModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<NewsModel> newsModelBaseModel) {
                        getV().closeLoadDialog();
                        // The data payload goes straight to setData, which also caches it for
                        // later like toggles.
                        getV().setData(newsModelBaseModel.data);
                    }
                });
    }

    public void newsOperate(Map<String, Object> params) {
        Api.getService()
                .articleOperate(params)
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
                        // operateSuccess runs only here, so the local flag and count change only
                        // after the server accepts the toggle.
                        getV().operateSuccess();
                    }
                });
    }
}
