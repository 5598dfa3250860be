/*
 * Serves ExpressRefundFragment with the same order-detail, shop-address and return-submission
 * requests as ArrivalRefundPresent, plus a request for the list of ExpressModel entries. Each
 * method builds one independent Rx chain from Api.getService() through the XApi transformers and
 * the fragment's lifecycle binding. It holds no fields and reports to the view only through
 * getV(). All four failure paths close the load dialog and then show the error.
 */
package com.mivivan.easyrent.ui.rent.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.mivivan.easyrent.api.Api;
import com.mivivan.easyrent.api.AppApiSubscriber;
import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.ExpressModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.ui.rent.ExpressRefundFragment;

import java.util.List;
import java.util.Map;

public class ExpressRefundPresent extends XPresent<ExpressRefundFragment> {


    public ExpressRefundPresent() {
    }

    /**
     * Unlike the other three methods, success here only calls showData and does not close the load
     * dialog. A dialog opened before this call therefore stays up until some other call closes it.
     */
    public void orderDetail(long orderId) {
        Api.getService().rentOrderDetail(orderId)
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getApiTransformer())
                .compose(XApi.<BaseModel<RentOrderDetailModel>>getScheduler())
                .compose(getV().<BaseModel<RentOrderDetailModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<RentOrderDetailModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<RentOrderDetailModel> model) {
                        getV().showData(model.data);
                    }
                });
    }

    /**
     * The second argument is fixed at 2, matching ArrivalRefundPresent. The dialog is closed
     * before showAddress receives model.data.
     */
    public void shopAddress(long id) {
        Api.getService().shopAddress(id, 2)
                .compose(XApi.<BaseModel<CompanyAddressModel>>getApiTransformer())
                .compose(XApi.<BaseModel<CompanyAddressModel>>getScheduler())
                .compose(getV().<BaseModel<CompanyAddressModel>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<CompanyAddressModel>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<CompanyAddressModel> model) {
                        getV().closeLoadDialog();
                        getV().showAddress(model.data);
                    }
                });
    }

    /**
     * Takes no parameters and hands the returned list to showExpress exactly as received, so an
     * empty list or a null data field reaches the view unchanged.
     */
    public void expressList() {
        Api.getService().expressList()
                .compose(XApi.<BaseModel<List<ExpressModel>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<ExpressModel>>>getScheduler())
                .compose(getV().<BaseModel<List<ExpressModel>>>bindToLifecycle())
                .subscribe(new AppApiSubscriber<BaseModel<List<ExpressModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().closeLoadDialog();
                        getV().showNetError(error);
                    }

                    @Override
                    public void onNextProcessed(BaseModel<List<ExpressModel>> model) {
                        getV().closeLoadDialog();
                        getV().showExpress(model.data);
                    }
                });
    }

    /**
     * The map is forwarded as-is, so the caller must supply every field the return needs. The
     * Object response is not inspected, and submitSuccess runs right after the dialog closes.
     */
    public void returnRent(Map<String, Object> map) {
        Api.getService().returnRent(map)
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
                    public void onNextProcessed(BaseModel<Object> model) {
                        getV().closeLoadDialog();
                        getV().submitSuccess();
                    }
                });
    }
}
