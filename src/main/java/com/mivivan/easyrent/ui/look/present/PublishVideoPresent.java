/*
 * Sends a short-video publish request built from a caller-supplied parameter map and reports the
 * outcome to PublishVideoActivity. The request goes through the api transformer, then the
 * scheduler, then the view's lifecycle binding. The subscriber closes the loading dialog on either
 * outcome before it shows the error or signals success.
 */
package com.mivivan.easyrent.ui.look.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.ui.look.PublishVideoActivity;

import java.util.Map;

public class PublishVideoPresent extends XPresent<PublishVideoActivity> {


        /**
         * 发布短视频
         */
        public void publishVideo(Map<String, Object> param) {
            // The map is passed on unchanged. The response body is typed Object and is never read,
            // so only the arrival of a response matters.
            Api.getService().publishVideo(param).compose(XApi.<BaseModel<Object>>getApiTransformer())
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
                            getV().publishSuccess();

                        }
                    });
        }


}
