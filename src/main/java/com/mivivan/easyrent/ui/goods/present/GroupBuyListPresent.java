/*
 * Fetches the group-buy list for one goods item and hands it to GroupBuyListActivity. Loading ends
 * through finishLoad on both outcomes before the error or list is shown, and the request follows
 * the activity's lifecycle.
 */
package com.mivivan.easyrent.ui.goods.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.ui.goods.GroupBuyListActivity;

import java.util.List;

public class GroupBuyListPresent extends XPresent<GroupBuyListActivity> {

    public void groupBuyList(long goodsId){
        // The second argument is always 0 here, so only the goods id varies between calls.
        Api.getService().groupBuyList(goodsId, 0)
                .compose(XApi.<BaseModel<List<GroupBuyModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<GroupBuyModel>>>getScheduler())
                .compose(getV().<BaseModel<List<GroupBuyModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<GroupBuyModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().finishLoad();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<GroupBuyModel>> model) {
                        getV().finishLoad();
                        // The list arrives whole rather than paged, which is why the activity's
                        // showList marks load-more as finished with no more data.
                        getV().showList(model.data);
                    }
                });
    }

}
