/*
 * Presenter that fetches the list of news categories for NewsActivity. The request runs through
 * the API transformer, the scheduler and lifecycle binding to the activity. On failure it reports
 * a network error; on success it hands the list to showData, which builds the tabs.
 */
package com.mivivan.easyrent.ui.news.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.NewsTypeModel;
import com.mivivan.easyrent.ui.news.NewsActivity;

import java.util.List;

public class NewsPresent extends XPresent<NewsActivity> {
    public void newsTypeList() {
        Api.getService()
                .newsTypeList()
                .compose(XApi.<BaseModel<List<NewsTypeModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<NewsTypeModel>>>getScheduler())
                .compose(getV().<BaseModel<List<NewsTypeModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<NewsTypeModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The dialog is closed on failure too, because initData opened it before
                        // calling.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<NewsTypeModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        // The category list goes to showData, which turns each entry into a tab
                        // with its own list fragment.
                        getV().showData(listBaseModel.data);
                    }
                });
    }
}
