/*
 * Drives VideoFragment: it loads pages of videos from a parameter map, loads pages of followed
 * videos, toggles following on a video and fetches the current user. Every request uses the same
 * chain of api transformer, scheduler and the fragment's lifecycle binding, so each response is
 * tied to the fragment's lifecycle. The two list loads end with finishLoad, while collectOperate
 * closes the loading dialog instead.
 */
package com.mivivan.easyrent.ui.look.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.look.VideoFragment;

import java.util.Map;

public class VideoPresent extends XPresent<VideoFragment> {


    /**
     * 视频列表
     */
    public void videoList(Map<String, Object> param) {
        // This matches the search screen's video list: finishLoad runs on both outcomes, then the
        // page model or the error goes to the fragment.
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

    /**
     * 关注的视频列表
     */
    public void focusVideoList(int page) {
        // Pages are fixed at 20 items, the type argument 3 matches the one collectOperate sends,
        // and the last argument is passed as null. showList receives a CollectionModel here rather
        // than a page of VideoBean, so the fragment's showList has to accept both types.
        Api.getService().myCollections(page, 20, 3, null).compose(XApi.<BaseModel<CollectionModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CollectionModel>>getScheduler())
                .compose(getV().<BaseModel<CollectionModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CollectionModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CollectionModel> data) {
                        getV().finishLoad();
                        getV().showList(data.data);

                    }
                });
    }


    /**
     * 关注、取消
     */
    public void collectOperate(long videoId) {
        // Only the loading dialog is closed on success; the body is typed Object and is not read.
        Api.getService().collectOperate(videoId, 3).compose(XApi.<BaseModel<Object>>getApiTransformer())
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


    /**
     * 获取用户信息
     */
    public void userInfo() {
        Api.getService().userInfo().compose(XApi.<BaseModel<UserModel>>getApiTransformer())
                .compose(XApi.<BaseModel<UserModel>>getScheduler())
                .compose(getV().<BaseModel<UserModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<UserModel>>() {
                    // The user in the response is handed to setUser. Unlike the other methods,
                    // this request touches no loading dialog or load state on either path.
                    @Override
                    public void onNextProcessed(BaseModel<UserModel> userModelBaseModel) {
                        getV().setUser(userModelBaseModel.data);

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

}
