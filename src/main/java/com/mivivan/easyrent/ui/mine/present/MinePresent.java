/*
 * Backs the "mine" fragment with four independent server requests: the home summary, a product
 * list, member types and banners. Each method builds the same pipeline from the Api service: a
 * transformer that turns failed replies into NetError, the XApi scheduler step, and a binding to
 * the fragment's lifecycle. A subscriber then reports through its onFail and onNextProcessed
 * callbacks. No state is kept between calls, and the methods can be called in any order; results
 * reach the view only through those callbacks.
 */
package com.mivivan.easyrent.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.common.utils.ACache;
import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.MemberTypeModel;
import com.mivivan.easyrent.model.MineHomeModel;
import com.mivivan.easyrent.ui.mine.MineFragment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Bound to MineFragment through XPresent, so getV() in every callback below refers to that
 * fragment.
 */
public class MinePresent extends XPresent<MineFragment> {
    public MinePresent() {
    }

    public void mineHome() {
        // Both outcomes close the load dialog before reporting, so a dialog shown by the fragment
        // ends whether the call succeeds or fails. Only the reply's data field is passed on.
        Api.getService().mineHome()
                .compose(XApi.<BaseModel<MineHomeModel>>getApiTransformer())
                .compose(XApi.<BaseModel<MineHomeModel>>getScheduler())
                .compose(getV().<BaseModel<MineHomeModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<MineHomeModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<MineHomeModel> mineHomeModel) {
                        getV().closeLoadDialog();
                        getV().showData(mineHomeModel.data);
                    }
                });
    }

    public void productList(Map<String, Object> map) {
        // The query map is forwarded unchanged. This request ends the fragment's refresh or
        // load-more state through finishLoad rather than the dialog, on both success and failure.
        Api.getService().getProductsList(map)
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> basePageModelBaseModel) {
                        getV().finishLoad();
                        getV().showList(basePageModelBaseModel.data);
                    }
                });
    }

    public void getUmsMemberType() {
        // Fetches member types without showing them. On success the list is only persisted, so the
        // fragment's display is not updated by this call.
        Api.getService().getUmsMemberType()
                .compose(XApi.<BaseModel<List<MemberTypeModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<MemberTypeModel>>>getScheduler())
                .compose(getV().<BaseModel<List<MemberTypeModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<MemberTypeModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<MemberTypeModel>> listBaseModel) {
                        getV().closeLoadDialog();
                        // Written to the ACache of the view's context under the key memberType.
                        // The cast requires the returned list to be Serializable; a list that is
                        // not would throw ClassCastException at this line.
                        ACache.get(getV().getContext()).put("memberType", (Serializable) listBaseModel.data);
                    }
                });
    }

    /**
     * 广告列表
     */

    public void bannerList() {
        // The request always uses the fixed argument 1023, independent of any caller input.
        // Neither handler touches the dialog or the loading state, so this call ends neither.
        Api.getService().getAdList(1023)
                .compose(XApi.<BaseModel<BasePageModel<BannerModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<BannerModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<BannerModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<BannerModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<BannerModel>> modelBaseModel) {
                        getV().showBanner(modelBaseModel.data);
                    }
                });

    }


}
