/*
 * Presenter that fetches one page of a category's articles for NewsListFragment. The request
 * parameters are built by the fragment. The request runs through the API transformer, the
 * scheduler and lifecycle binding, and its result or error goes back to the fragment.
 */
package com.mivivan.easyrent.ui.news.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.news.NewsListFragment;

import java.util.Map;

public class NewsListPresent extends XPresent<NewsListFragment> {
    public void newsList(Map<String, Object> params) {
        Api.getService()
                .newsList(params)
                .compose(XApi.<BaseModel<BasePageModel<NewsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<NewsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<NewsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<NewsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on both paths, so the fragment's loading state ends
                        // whether the request fails or succeeds.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<NewsModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        // Only the page payload is passed on, and showList then decides whether to
                        // replace or append.
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }
}
