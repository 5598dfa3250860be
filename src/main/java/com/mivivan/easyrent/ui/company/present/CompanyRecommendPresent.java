/*
 * Loads one page of mall products for the company recommendation fragment. The caller's params map
 * is sent unchanged to the service, and the response runs through the library's API and scheduler
 * transformers. The request is tied to the fragment's lifecycle, and the resulting page model goes
 * to setDataList.
 */
package com.mivivan.easyrent.ui.company.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.company.CompanyRecommendFragment;

import java.util.Map;

public class CompanyRecommendPresent extends XPresent<CompanyRecommendFragment> {

    public void getList(Map<String,Object> params){
        Api.getService().getMallProducts(params)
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
                    public void onNextProcessed(BaseModel<BasePageModel<GoodsModel>> baseModel) {
                        getV().finishLoad();
                        getV().setDataList(baseModel.data);
                    }

                    @Override
                    public void onComplete() {
                        getV().finishLoad();
                    }
                });
    }
}
