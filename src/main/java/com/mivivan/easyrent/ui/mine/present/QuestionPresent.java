/*
 * Loads a paged list for QuestionActivity by calling the service's newsList endpoint with the
 * caller's map, where paging and any filter live. Both callbacks run finishLoad first, then pass
 * the BasePageModel of NewsModel to showList or the NetError to showNetError. The list's loading
 * state therefore ends however the request finishes.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.NewsModel;
import com.mivivan.easyrent.ui.mine.QuestionActivity;

import java.util.Map;

public class QuestionPresent extends XPresent<QuestionActivity> {

    public void questionList(Map<String, Object> map) {
        // This screen reuses the news endpoint, so which entries come back depends only on the
        // keys in the map.
        Api.getService().newsList(map)
                .compose(XApi.<BaseModel<BasePageModel<NewsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<NewsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<NewsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<NewsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<NewsModel>> modelBaseModel) {
                        getV().finishLoad();
                        getV().showList(modelBaseModel.data);
                    }
                });
    }
}
