/*
 * Shows one unpaid order. The order id comes from the launching intent, the presenter is asked for
 * the order's details, and the receiver, the per-shop list, the money breakdown and the order info
 * are filled in once showData receives the result. The presenter is also used to cancel the order
 * and to look up a shop when a list row is tapped. cancelSuccess reloads the detail, and
 * linkService opens a chat with the shop. Paying uses the amount from the last loaded detail, so
 * pay does nothing until showData has run once. A transparent header bar fades in as the content
 * scrolls.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.PendingPayOrderDetailModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.adapter.PendingPayShopAdapter;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.order.present.PendingPayOrderDetailPresent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class PendingPayOrderDetailActivity extends BaseReturnActivity<PendingPayOrderDetailPresent> {
    /**
     * Id of the order shown, read from the "orderId" extra. It is 0 when the extra was missing,
     * and cancel refuses to act on 0.
     */
    long orderId;

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;

    /**
     * Starts this screen for the given order. The id travels under the "orderId" key that initData
     * reads back.
     */
    public static void instance(Context context, long orderId) {
        Intent intent = new Intent(context, PendingPayOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用沉浸状态栏
        setTransparentStatus(false);
    }

    @Override
    public PendingPayOrderDetailPresent newP() {
        return new PendingPayOrderDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_pay_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);

        orderId = getIntent().getLongExtra("orderId", 0);

        //头图高度按屏幕宽度的0.42倍计算
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.42f;

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is the scroll offset as a fraction of the header height. At scrollY 0 the
                // bar is invisible, at 226 px on the 1080 px example it is about half opaque, and
                // by the header's bottom it is fully shown.
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        //设置列表适配器和点击监听
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PendingPayShopAdapter();
        adapter.setEnabledClick(false);
        // Tapping a shop row fetches that shop's details by its merchant id. The loading dialog
        // goes up first because the answer comes back later through the presenter.
        adapter.setOnItemClickListener(position -> {
            showLoadDialog();
            BuyOrderModel item = this.adapter.getItem(position);
            getP().shopById(item.getMchtId());
        });
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling and its
        // offset drives the header fade.
        recyclerView.setNestedScrollingEnabled(false);

        showLoadDialog();
        requestData();
    }

    /**
     * Shared by the first load and the reload after a cancel, so both make the same presenter call
     * with the current orderId.
     */
    private void requestData() {
        getP().pendingPayOrderDetail(orderId);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        // Fast repeat taps are ignored, and an id of 0 (no id passed in) never reaches the
        // presenter.
        if (!ButtonUtils.isFastDoubleClick() && orderId != 0) {
            showLoadDialog();
            getP().cancelOrder(orderId);
        }
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // orderData stays null until showData has run, so paying is blocked until the detail has
        // loaded. The amount passed on is the combined order's pay amount.
        if (!ButtonUtils.isFastDoubleClick() && orderData != null) {
            PaymentActivity.instance(context, orderId, orderData.getCombineOrder().getPayAmount(), 1);
        }
    }

    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    PendingPayShopAdapter adapter;

    @BindView(R.id.tv_total_goods)
    TextView tvTotalGoods;
    @BindView(R.id.tv_total_freight)
    TextView tvTotalFreight;
    @BindView(R.id.tv_coupon_reduce)
    TextView tvCouponReduce;
    @BindView(R.id.tv_use_balance)
    TextView tvUseBalance;
    @BindView(R.id.tv_use_pass)
    TextView tvUsePass;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    ShopDetailModel shopDetail;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_buyer_remark)
    TextView tvBuyerRemark;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Last detail passed to showData, read later by pay.
     */
    PendingPayOrderDetailModel orderData;

    /**
     * Fills the screen from one detail result and keeps that result in orderData. The coupon line
     * is the sum of the platform and shop coupon amounts, so 5.0 and 3.0 show as 8.0. Every other
     * money line shows one field of the combined order unchanged. The count line takes both the
     * number of kinds and the total quantity.
     */
    public void showData(PendingPayOrderDetailModel data) {
        this.orderData = data;

        AddressModel addressModel = data.getMemberAddress();
        tvReceiver.setText(getString(R.string.show_name_phone, addressModel.getRecName(), addressModel.getRecPhone()));
        tvAddress.setText(addressModel.getShowAddress());

        adapter.setData(data.getSubOrderListVos());

        tvTotalGoods.setText(getString(R.string.how_much_money, orderData.getCombineOrder().getProductAmount()));
        tvTotalFreight.setText(getString(R.string.how_much_money, orderData.getCombineOrder().getFreightAmount()));
        float total = orderData.getCombineOrder().getPlatformCouponAmount() + orderData.getCombineOrder().getMchtCouponAmount();
        tvCouponReduce.setText(getString(R.string.how_much_money, total));
        tvUseBalance.setText(getString(R.string.how_much_money, orderData.getCombineOrder().getBalanceDeduction()));
        tvUsePass.setText(getString(R.string.how_much_pass, orderData.getCombineOrder().getUniversalCurrencyValue()));
        tvTotalNumber.setText(getString(R.string.show_goods_spec_number, orderData.getSpecies(), orderData.getTotalQuantity()));
        tvPayMoney.setText(getString(R.string.how_much_money, orderData.getCombineOrder().getPayAmount()));

        tvOrderNo.setText(orderData.getCombineOrder().getCombineOrderNo());
        tvBuyerRemark.setText(orderData.getCombineOrder().getRemarks());
        tvOrderTime.setText(orderData.getCombineOrder().getCreateDate());
    }

    /**
     * Opens a chat that uses the shop's member id, as a string, for the conversation id and its
     * enterprise name for the title. The detail is also kept in shopDetail.
     */
    public void linkService(ShopDetailModel data) {
        this.shopDetail = data;

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(shopDetail.getEnterpriseName());
        chatInfo.setId(String.valueOf(shopDetail.getMemberId()));
        //单聊会话
        chatInfo.setType(1);
        ChatActivity.instance(context, chatInfo);
    }

    /**
     * After a cancel succeeds, the detail is requested again so the screen shows the order's new
     * state. No loading dialog is shown for this reload.
     */
    public void cancelSuccess() {
        toast(getString(R.string.cancel_order_success));
        requestData();
    }
}
