/*
 * Shows one rental order's product and leads the user into buying it out. Another screen opens
 * this page through instance, which passes a RentOrderModel in the "data" extra. initData reads
 * the order back, shows the product image, name, spec and cost price, and then asks the presenter
 * for the order's buy-out details by lease order id. showData replaces the price with the buy-out
 * price. Settle opens the buy-out confirmation page and closes this one.
 */
package com.mivivan.easyrent.ui.rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.BuyOutOrderModel;
import com.mivivan.easyrent.model.RentOrderModel;
import com.mivivan.easyrent.ui.order.SureBuyOutActivity;
import com.mivivan.easyrent.ui.rent.present.RentBuyOutPresent;
import com.mivivan.easyrent.utils.ImageUtil;

public class RentBuyOutActivity extends BaseReturnActivity<RentBuyOutPresent> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;


    /**
     * Comes from the "data" extra in initData and is used again in settle. The page must be opened
     * through instance, or there is no order to read.
     */
    RentOrderModel orderDetail;

    // 启动本页面
    public static void instance(Context context, RentOrderModel orderDetail) {
        Intent intent = new Intent(context, RentBuyOutActivity.class);
        // Stored under the same key that initData reads back with getSerializableExtra.
        intent.putExtra("data", orderDetail);
        context.startActivity(intent);
    }

    @Override
    public RentBuyOutPresent newP() {
        return new RentBuyOutPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.rent_buy_out);

        orderDetail = (RentOrderModel) getIntent().getSerializableExtra("data");
        ImageUtil.showImage(context, orderDetail.getLeaseOrderDtl().getProductPic(), ivImg);
        tvName.setText(orderDetail.getLeaseOrderDtl().getProductName());
        tvSpec.setText(orderDetail.getLeaseOrderDtl().getSkuDesc());
        // The cost price is shown only until showData supplies the buy-out price.
        tvPrice.setText(getString(R.string.show_money, orderDetail.getLeaseOrderDtl().getCostPrice()));

        showLoadDialog();
        // The request is keyed by the lease order id; showData is the method that takes the
        // buy-out result.
        getP().initBuyOut(orderDetail.getLeaseOrder().getId());
    }

    /**
     * 取消
     */
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        onBackPressed();
    }

    /**
     * 结算
     */
    @OnClick(R.id.btn_settle)
    public void settle() {
        // The double-click guard keeps repeat taps from opening more than one confirmation page.
        if (!ButtonUtils.isFastDoubleClick()) {
            SureBuyOutActivity.instance(context, orderDetail.getLeaseOrder().getId());
            // Finishing here means that going back from the confirmation page skips this page.
            finish();
        }
    }

    public void showData(BuyOutOrderModel data) {
        // Overwrites the placeholder cost price with the buy-out price from the response's
        // merchant lease order.
        tvPrice.setText(getString(R.string.show_money, data.getMchtLeaseOrderVo().getBuyoutPrice()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_buy_out;
    }
}
