/*
 * Backs VideoDetailActivity with two requests: fetching one video by its id, and toggling the
 * follow state of an item. Both follow the same chain of api transformer, scheduler and lifecycle
 * binding. Both close the loading dialog on success and on failure, so the dialog does not outlive
 * the request.
 */
package com.mivivan.easyrent.ui.look.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.look.VideoDetailActivity;

public class VideoDetailPresent extends XPresent<VideoDetailActivity> {


        /**
         * 视频详情
         */
        public void videoDetail(long videoId) {
            // On success the single VideoBean in data.data goes to showData; no other state is
            // kept in this presenter.
            Api.getService().videoDetail(videoId).compose(XApi.<BaseModel<VideoBean>>getApiTransformer())
                    .compose(XApi.<BaseModel<VideoBean>>getScheduler())
                    .compose(getV().<BaseModel<VideoBean>>bindToLifecycle())
                    .subscribe(new AppApiSubscriber<BaseModel<VideoBean>>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().closeLoadDialog();
                            getV().showNetError(error);
                        }

                        @Override
                        public void onNextProcessed(BaseModel<VideoBean> data) {
                            getV().closeLoadDialog();
                            getV().showData(data.data);

                        }
                    });
        }

        /**
         * 关注、取消
         */
        public void collectOperate(long websiteId) {
            // The id, named websiteId, is sent with the fixed type value 3, which is the same
            // value VideoPresent uses for its follow calls. The response body is ignored, and
            // success does nothing beyond closing the dialog.
            Api.getService().collectOperate(websiteId, 3).compose(XApi.<BaseModel<Object>>getApiTransformer())
                    .compose(XApi.<BaseModel<Object>>getScheduler())
                    .compose(getV().<BaseModel<Object>>bindToLifecycle())
                    .subscribe(new AppApiSubscriber<BaseModel<Object>>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().closeLoadDialog();
                            getV().showNetError(error);
                        }

                        @Override
                        public void onNextProcessed(BaseModel<Object> data) {
                            getV().closeLoadDialog();

                        }
                    });
        }


}
