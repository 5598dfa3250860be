/*
 * Confirms buying out a lease order. instance() starts the screen with the order id, and initData
 * passes that id to SureBuyOutPresent.initBuyOut. showData fills the summary from a
 * BuyOutOrderModel. submit asks the presenter to run the buy-out. goPay takes a BuyOutModel and
 * either opens PaymentActivity or ends the screen with a success toast. The same leaseOrderId is
 * reused for every request.
 */
package com.mivivan.easyrent.ui.order;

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
import com.mivivan.easyrent.model.BuyOutModel;
import com.mivivan.easyrent.model.BuyOutOrderModel;
import com.mivivan.easyrent.ui.order.present.SureBuyOutPresent;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 买断确认页
 */
public class SureBuyOutActivity extends BaseReturnActivity<SureBuyOutPresent> {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.tv_rent_total)
    TextView tvRentTotal;
    @BindView(R.id.tv_deposit_total)
    TextView tvDepositTotal;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    /**
     * Set from the intent in initData; it is 0 if the screen was started without the
     * "leaseOrderId" extra.
     */
    long leaseOrderId;

    public static void instance(Context context, long leaseOrderId) {
        Intent intent = new Intent(context, SureBuyOutActivity.class);
        intent.putExtra("leaseOrderId", leaseOrderId);
        context.startActivity(intent);
    }

    @Override
    public SureBuyOutPresent newP() {
        return new SureBuyOutPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.sure_order);
        leaseOrderId = getIntent().getLongExtra("leaseOrderId", 0);
        showLoadDialog();
        getP().initBuyOut(leaseOrderId);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Skips the request while ButtonUtils.isFastDoubleClick reports true, so repeated taps do
        // not start duplicate buy-outs.
        if (!ButtonUtils.isFastDoubleClick()) {
            showLoadDialog();
            getP().rentBuyOut(leaseOrderId);
        }
    }

    /**
     * Product and shop fields come from getMchtLeaseOrderVo and the quantity from
     * getLeaseOrderDtl. Deposit, rent and pay amount each fill two views, a line value and a
     * total.
     */
    public void showData(BuyOutOrderModel data) {
        ImageUtil.showImage(context, data.getMchtLeaseOrderVo().getLogo(), ivLogo);
        tvShopName.setText(data.getMchtLeaseOrderVo().getMchtName());
        ImageUtil.showImage(context, data.getMchtLeaseOrderVo().getProductPic(), ivImg);
        tvName.setText(data.getMchtLeaseOrderVo().getProductName());
        tvSpec.setText(data.getMchtLeaseOrderVo().getSkuDesc());
        tvPrice.setText(getString(R.string.show_money, data.getMchtLeaseOrderVo().getBuyoutPrice()));
        tvNum.setText(getString(R.string.show_num, data.getLeaseOrderDtl().getQuantity()));
        tvDeposit.setText(getString(R.string.how_much_money, data.getDeposit()));
        tvRentMoney.setText(getString(R.string.how_much_money, data.getRent()));
        tvDepositTotal.setText(getString(R.string.how_much_money, data.getDeposit()));
        tvRentTotal.setText(getString(R.string.how_much_money, data.getRent()));
        tvTotalNumber.setText(getString(R.string.show_rent_number, data.getLeaseOrderDtl().getQuantity()));
        tvTotalPay.setText(getString(R.string.how_much_money, data.getPayAmount()));
        tvPayMoney.setText(getString(R.string.how_much_money, data.getPayAmount()));
    }

    /**
     * When the buy-out type is 2, it passes the actually-due amount to PaymentActivity and leaves
     * this screen open. For any other type it shows a success toast and closes the screen.
     */
    public void goPay(BuyOutModel data) {
        if (data.getBuyoutType() == 2) {
            PaymentActivity.instance(context, leaseOrderId, data.getActuallyAmount(), 4);
        } else {
            toast(R.string.buy_out_success);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_buy_out;
    }
}
