/*
 * Loads the two data sets the video search screen uses: a page of search words, and a page of
 * videos matching a parameter map. Both calls have the same shape: a service request composed with
 * the api transformer, the scheduler and the view's lifecycle binding, then a subscriber that ends
 * the view's waiting state before handing over the data or the error. The word list ends a loading
 * dialog, while the video list ends the list's load state through finishLoad.
 */
package com.mivivan.easyrent.ui.look.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.HotWordModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.look.SearchVideoActivity;

import java.util.List;
import java.util.Map;

public class SearchVideoPresent extends XPresent<SearchVideoActivity> {


        /**
         * 搜索词
         */
        public void searchWordList(int pageNo, int pageSize) {
            // pageNo and pageSize go straight to the service, and the list in data.data is passed
            // to showWordList as it is.
            Api.getService().searchWordList(pageNo, pageSize).compose(XApi.<BaseModel<List<HotWordModel>>>getApiTransformer())
                    .compose(XApi.<BaseModel<List<HotWordModel>>>getScheduler())
                    .compose(getV().<BaseModel<List<HotWordModel>>>bindToLifecycle())
                    .subscribe(new AppApiSubscriber<BaseModel<List<HotWordModel>>>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().closeLoadDialog();
                            getV().showNetError(error);
                        }

                        @Override
                        public void onNextProcessed(BaseModel<List<HotWordModel>> data) {
                            getV().closeLoadDialog();
                            getV().showWordList(data.data);
                        }
                    });
        }

        /**
         * 视频列表
         */
        public void videoList(Map<String, Object> param) {
            // Unlike searchWordList, both outcomes call finishLoad instead of closeLoadDialog, so
            // the list's loading stops whether the page arrived or failed. The whole page model,
            // not just its items, goes to showList.
            Api.getService().videoList(param).compose(XApi.<BaseModel<BasePageModel<VideoBean>>>getApiTransformer())
                    .compose(XApi.<BaseModel<BasePageModel<VideoBean>>>getScheduler())
                    .compose(getV().<BaseModel<BasePageModel<VideoBean>>>bindToLifecycle())
                    .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<VideoBean>>>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().finishLoad();
                            getV().showNetError(error);
                        }

                        @Override
                        public void onNextProcessed(BaseModel<BasePageModel<VideoBean>> data) {
                            getV().finishLoad();
                            getV().showList(data.data);

                        }
                    });
        }


}
