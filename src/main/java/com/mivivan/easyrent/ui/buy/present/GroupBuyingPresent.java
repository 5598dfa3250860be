/*
 * Fetches group-buy goods for the group buying fragment. groupBuyingList sends the given parameter
 * map as the query for the group goods list. It passes the returned page model to showList, or the
 * NetError to showNetError. In both cases it finishes the fragment's load state first.
 */
package com.mivivan.easyrent.ui.buy.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GroupGoodsModel;
import com.mivivan.easyrent.ui.buy.GroupBuyingFragment;

import java.util.Map;

/**
 * 购好货优质团购
 */
public class GroupBuyingPresent extends XPresent<GroupBuyingFragment> {

    /**
     * 团购商品列表
     */
    public void groupBuyingList(Map<String,Object> params){
        // The params map is passed on without checks, so the fragment alone decides its keys,
        // including any paging ones.
        Api.getService()
                .groupGoodsList(params)
                .compose(XApi.<BaseModel<BasePageModel<GroupGoodsModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<BasePageModel<GroupGoodsModel>>>getScheduler())
                .compose(getV().<BaseModel<BasePageModel<GroupGoodsModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<BasePageModel<GroupGoodsModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<BasePageModel<GroupGoodsModel>> data) {
                        getV().finishLoad();
                        getV().showList(data.data);
                    }
                });
    }

}
