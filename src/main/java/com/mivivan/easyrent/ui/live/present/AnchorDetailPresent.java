/*
 * Presenter for AnchorDetailActivity with three server calls: load one anchor's details, page
 * through that anchor's live records, and run a follow operation. Each builds the same Rx chain
 * from Api.getService(): the API transformer, the scheduler, then the view's bindToLifecycle so
 * the request is tied to the activity's lifecycle. Each ends in an AppApiSubscriber whose onFail
 * receives a NetError and whose onNextProcessed receives the parsed BaseModel. Results go back
 * only through view methods reached by getV(); the presenter keeps no state of its own.
 */
package com.mivivan.easyrent.ui.live.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.AnchorModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.live.AnchorDetailActivity;

public class AnchorDetailPresent extends XPresent<AnchorDetailActivity> {

    /**
     * 主播详情
     *
     * @param anchorId 主播id
     */
    public void anchorDetail(long anchorId) {
        // The AnchorModel in the response's data field is handed straight to showData.
        Api.getService().anchorInfo(anchorId)
                .compose(XApi.<BaseModel<AnchorModel>>getApiTransformer())
                .compose(XApi.<BaseModel<AnchorModel>>getScheduler())
                .compose(getV().<BaseModel<AnchorModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<AnchorModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the loading dialog is closed before the error is shown, so
                        // the screen is not left blocked.
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<AnchorModel> anchorModelBaseModel) {
                        getV().showData(anchorModelBaseModel.data);
                    }
                });
    }

    /**
     * 主播直播记录列表
     *
     * @param page     页码
     * @param anchorId 主播id
     */
    public void anchorLiveList(int page, long anchorId) {
        // The page number goes out with the fixed value 20 and the anchor id; the whole
        // BasePageModel, not just its items, is passed to showList.
        Api.getService().anchorLiveList(page, 20, anchorId)
                .compose(XApi.<BaseModel<BasePageModel<LiveRecordModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<LiveRecordModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<LiveRecordModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<LiveRecordModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // finishLoad runs on both paths, so the list's loading state ends
                        // whichever way the request finishes.
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<LiveRecordModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }

    /**
     * 关注操作
     *
     * @param anchorId 主播id
     */
    public void focusOperate(long anchorId) {
        // The fixed value 4 is sent with the anchor id; on success the view only gets
        // operateSuccess, with no returned data.
        Api.getService().focusOperate(anchorId, 4)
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
                        getV().operateSuccess();
                    }
                });
    }

}
