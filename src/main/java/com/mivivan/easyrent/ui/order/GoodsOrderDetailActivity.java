/*
 * Displays one purchased sub-order: a status banner, the receiver, the shop, a goods list, the
 * amounts and times, and a row of action buttons. instance passes a BuyOrderModel in the intent.
 * initData reads its sub-order id and button flags, shows the buttons from those flags, then asks
 * the presenter for the full details. showData and linkService store what they receive in
 * orderData and shopDetail, which several click handlers check before they act. cancelSuccess and
 * receiptSuccess reload the details, and deleteSuccess closes the screen.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BuyOrderButtonModel;
import com.mivivan.easyrent.model.BuyOrderDetailModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.adapter.BuyOrderGoodsAdapter;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.order.present.GoodsOrderDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ShareGroupDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 订单详情
 */
public class GoodsOrderDetailActivity extends BaseReturnActivity<GoodsOrderDetailPresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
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
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_buyer_remark)
    TextView tvBuyerRemark;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_shipping_method)
    TextView tvShippingMethod;
    @BindView(R.id.tv_logistic_time)
    TextView tvLogisticTime;
    @BindView(R.id.tv_received_time)
    TextView tvReceivedTime;
    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_received_time)
    LinearLayout llReceivedTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_logistic)
    TextView tvLogistics;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_logistics)
    Button btnLogistics;
    @BindView(R.id.btn_receipt)
    Button btnReceipt;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.btn_invite)
    Button btnInvite;

    BuyOrderGoodsAdapter adapter;
    /**
     * The order from the intent. It is also the source of the group-buy figures in showStatusData
     * and of the share dialog.
     */
    BuyOrderModel buyOrder;
    /**
     * Button flags come only from the intent's order. showButtonData is not called after a reload,
     * so the buttons keep their first state.
     */
    BuyOrderButtonModel orderButton;
    ShopDetailModel shopDetail;
    /**
     * Null until showData runs. Handlers that need it do nothing or show a toast before then.
     */
    BuyOrderDetailModel orderData;
    long subOrderId;

    public static void instance(Context context, BuyOrderModel model) {
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public GoodsOrderDetailPresent newP() {
        return new GoodsOrderDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        buyOrder = (BuyOrderModel) getIntent().getSerializableExtra("data");
        // A missing extra ends the screen before any view is set up.
        if (buyOrder == null) {
            toast(R.string.data_lose);
            finish();
            return;
        }
        subOrderId = buyOrder.getSubOrderId();
        orderButton = buyOrder.getOrderButtonVo();
        // The header height is 42% of the screen width, and the nav alpha is scrollY divided by
        // it. On a 1080 px wide screen the height is 453.6, so a scroll of 226.8 gives an alpha of
        // 0.5.
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(this.context) * 0.42f;
        // The cast picks NestedScrollView's listener overload, because the lambda would also fit
        // View's own.
        svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT));
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BuyOrderGoodsAdapter();
        adapter.setOrder(buyOrder);
        adapter.setEnabledClick(false);
        rvGoods.setAdapter(adapter);
        // Turning off nested scrolling makes the list move with the outer scroll view rather than
        // scroll by itself.
        rvGoods.setNestedScrollingEnabled(false);
        // Buttons are shown from the intent's flags before any details load.
        showButtonData();
        showLoadDialog();
        requestData();
    }

    private void requestData() {
        getP().orderDetail(subOrderId);
    }

    @OnClick(R.id.ll_service)
    public void logistic() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (orderData != null) {
            // Only status 3, which showStatusData titles as waiting to be received, opens
            // logistics from this row.
            if (orderData.getSubOrder().getSubOrderStatus() == 3) {
                LogisticsActivity.instance(context, subOrderId, 0);
            }
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (orderData != null) {
            showLoadDialog();
            // Cancel and pay use the combined order id, while the other actions use subOrderId.
            getP().cancelOrder(orderData.getSubOrder().getCombineOrderId());
        }
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (orderData != null) {
            PaymentActivity.instance(context, orderData.getSubOrder().getCombineOrderId(), orderData.getSubOrder().getPayAmount(), 1);
        }
    }

    @OnClick(R.id.btn_delete)
    public void delete() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (orderData != null) {
            // Deletion happens only from the confirm button of the dialog.
            showDeleteDialog(subOrderId);
        }
    }

    @OnClick(R.id.btn_buy)
    public void buy() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Opens the first goods line's product and does nothing when the list is empty or null.
        if (orderData != null && orderData.getOrderDtl() != null && orderData.getOrderDtl().size() > 0) {
           GoodsDetailActivity.instance(context, 1, orderData.getOrderDtl().get(0).getProductId());
        }
    }

    @OnClick(R.id.btn_remind)
    public void remind() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Remind, logistics and receipt use subOrderId from the intent without checking orderData,
        // so they work before the details load.
        showLoadDialog();
        getP().remindShipment(subOrderId);
    }

    @OnClick(R.id.btn_logistics)
    public void logistics() {
        if (ButtonUtils.isFastDoubleClick()) return;
        LogisticsActivity.instance(context, subOrderId, 0);
    }

    @OnClick(R.id.btn_receipt)
    public void receipt() {
        if (ButtonUtils.isFastDoubleClick()) return;
        showLoadDialog();
        getP().confirmReceipt(subOrderId);
    }

    @OnClick(R.id.btn_invite)
    public void invite() {
        if (ButtonUtils.isFastDoubleClick()) return;
        ShareGroupDialog.show(getSupportFragmentManager(), buyOrder);
    }

    @OnClick(R.id.ll_link_service)
    public void service() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (orderData == null) {
            toast(R.string.data_lose);
        } else {
            // After linkService stores a shop, later taps open chat at once without another
            // lookup.
            if (shopDetail != null) {
                linkService(shopDetail);
            } else {
                showLoadDialog();
                getP().shopById(orderData.getSubOrder().getMchtId());
            }
        }
    }

    public void showData(BuyOrderDetailModel orderData) {
        this.orderData = orderData;
        AddressModel address = orderData.getMemberAddress();
        // The receiver line is built from the name and phone through a format string resource.
        tvReceiver.setText(getString(R.string.show_name_phone, address.getRecName(), address.getRecPhone()));
        tvAddress.setText(address.getShowAddress());
        ImageUtil.showImage(context, this.orderData.getLogo(), ivLogo);
        tvShopName.setText(this.orderData.getSubOrder().getMchtName());
        adapter.setData(this.orderData.getOrderDtl());
        // The status banner and the visibility of the time rows depend on the loaded sub-order
        // status and comment flag.
        showStatusData(this.orderData.getSubOrder().getSubOrderStatus(), this.orderData.getSubOrder().getCommentFlag());
        tvTotalGoods.setText(getString(R.string.how_much_money, this.orderData.getSubOrder().getProductAmount()));
        tvTotalFreight.setText(getString(R.string.how_much_money, this.orderData.getSubOrder().getFreightAmount()));
        // The discount line adds platform and merchant coupons. For example, 5.0 + 3.0 shows 8.0.
        float coupon = this.orderData.getSubOrder().getPlatformCouponAmount() + this.orderData.getSubOrder().getMchtCouponAmount();
        tvCouponReduce.setText(getString(R.string.how_much_money, coupon));
        tvUseBalance.setText(getString(R.string.how_much_money, this.orderData.getSubOrder().getBalanceDeduction()));
        tvUsePass.setText(getString(R.string.how_much_pass, this.orderData.getSubOrder().getUniversalCurrencyValue()));
        tvTotalNumber.setText(getString(R.string.show_goods_spec_number, this.orderData.getSubOrder().getSpeciesNum(), this.orderData.getSubOrder().getTotalQuantity()));
        tvPayMoney.setText(getString(R.string.how_much_money, this.orderData.getSubOrder().getPayAmount()));
        tvOrderNo.setText(this.orderData.getSubOrder().getSubOrderNo());
        tvBuyerRemark.setText(this.orderData.getSubOrder().getRemarks());
        tvOrderTime.setText(this.orderData.getSubOrder().getCreateDate());
        tvPayMethod.setText(getPayMethod(this.orderData.getSubOrder().getPayType()));
        tvPayTime.setText(this.orderData.getSubOrder().getPayTime());
        tvDeliveryTime.setText(this.orderData.getSubOrder().getDeliveryTime());
        tvShippingMethod.setText(this.orderData.getSubOrder().getExpressName());
    }

    private void showStatusData(int status, int commentFlag) {
        // Empty defaults mean a status outside 1 to 8 shows a blank title and tip and hides the
        // icon.
        String title = "";
        String content = "";
        int resId = 0;
        switch (status) {
            case 1:
                title = getString(R.string.waiting_pay);
                content = getString(R.string.waiting_pay_tip);
                resId = R.mipmap.paymento;
                break;
            case 2:
                title = getString(R.string.waiting_delivered);
                content = getString(R.string.waiting_delivered_tip);
                resId = R.mipmap.delivereds;
                break;
            case 3:
                title = getString(R.string.waiting_received);
                content = getString(R.string.waiting_received_tip);
                resId = R.mipmap.distribution;
                break;
            case 4:
                // Status 4 has no tip or icon, and its title is chosen by commentFlag, where 1
                // gives the evaluated text.
                title = commentFlag == 1 ? getString(R.string.evaluated) : getString(R.string.waiting_evaluate);
                break;
            case 5:
                title = getString(R.string.canceled);
                content = getString(R.string.cancel_tip);
                break;
            case 6:
                title = getString(R.string.completed);
                content = getString(R.string.completed_tip);
                resId = R.mipmap.signfore;
                break;
            case 7:
                title = getString(R.string.waiting_group);
                // Group statuses read from the intent's order, not from the loaded details. The
                // second value is getGroupOrder minus getTeamNumber, so 5 and 2 give 3.
                GroupBuyModel groupDetail = buyOrder.getMatchingGroup();
                content = getString(R.string.show_group_info,
                        groupDetail.getTeamNumber(), buyOrder.getGroupOrder() - groupDetail.getTeamNumber());
                break;
            case 8:
                title = getString(R.string.waiting_group);
                GroupBuyModel groupInfo = buyOrder.getMatchingGroup();
                content = getString(R.string.show_group_info,
                        groupInfo.getTeamNumber(), buyOrder.getGroupOrder() - groupInfo.getTeamNumber());
                break;
        }
        tvStatus.setText(title);
        // The tip is parsed as HTML, so the formatted strings can carry markup.
        tvStatusTip.setText(Html.fromHtml(content));
        if (resId == 0) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(resId);
        }
        // Pay rows show for statuses above 1 except 5 and 8. Delivery rows show only above 2 with
        // the same exceptions. So status 2 shows pay rows but hides delivery rows, and status 7
        // shows both.
        int orderTimeVisible = status > 1 && status != 5 && status != 8 ? View.VISIBLE : View.GONE;
        int deliveryTimeVisible = status > 2 && status != 5 && status != 8 ? View.VISIBLE : View.GONE;
        llPayTime.setVisibility(orderTimeVisible);
        llPayMethod.setVisibility(orderTimeVisible);
        llDeliveryTime.setVisibility(deliveryTimeVisible);
        llShippingMethod.setVisibility(deliveryTimeVisible);
    }

    private String getPayMethod(int payType) {
        // Balance is the label for any payType other than 1 and 2.
        String payMethod = getString(R.string.balance_pay);
        if (payType == 2) {
            payMethod = getString(R.string.alipay_pay);
        } else if (payType == 1) {
            payMethod = getString(R.string.wechat_pay);
        }
        return payMethod;
    }

    private void showButtonData() {
        // Each button is visible only when its flag is true, so several can show at once.
        btnCancel.setVisibility(orderButton.isCancel() ? View.VISIBLE : View.GONE);
        btnPay.setVisibility(orderButton.isPayment() ? View.VISIBLE : View.GONE);
        btnRemind.setVisibility(orderButton.isRemind() ? View.VISIBLE : View.GONE);
        btnBuy.setVisibility(orderButton.isAgain() ? View.VISIBLE : View.GONE);
        btnLogistics.setVisibility(orderButton.isLogistics() ? View.VISIBLE : View.GONE);
        btnReceipt.setVisibility(orderButton.isReceipt() ? View.VISIBLE : View.GONE);
        btnEvaluate.setVisibility(orderButton.isEvaluation() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(orderButton.isDeleteOrder() ? View.VISIBLE : View.GONE);
        btnInvite.setVisibility(orderButton.isInvite() ? View.VISIBLE : View.GONE);
    }

    private void showDeleteDialog(long orderId) {
        // The dialog is not cancelable, so only its buttons close it. The negative button has no
        // action.
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.delete_order)
                .setMessage(R.string.tip_delete_order)
                .setPositiveButtonText(R.string.sure, v -> {
                    showLoadDialog();
                    getP().deleteOrder(orderId);
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false).create()
                .show(getSupportFragmentManager(), GoodsOrderFragment.class.getSimpleName());
    }

    public void linkService(ShopDetailModel shopDetail) {
        // Stored so that service() can open chat again without another shop lookup.
        this.shopDetail = shopDetail;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(this.shopDetail.getEnterpriseName());
        // The shop's member id, as text, is the chat id.
        chatInfo.setId(String.valueOf(this.shopDetail.getMemberId()));
        chatInfo.setType(1);
        ChatActivity.instance(context, chatInfo);
    }

    public void cancelSuccess() {
        toast(getString(R.string.cancel_order_success));
        // Reloads the details so the status and amounts refresh; the buttons keep their flags from
        // the intent.
        requestData();
    }

    public void deleteSuccess() {
        toast(getString(R.string.delete_order_success));
        // Leaves the screen, since the deleted order has nothing left to show.
        finish();
    }

    public void receiptSuccess() {
        toast(getString(R.string.confirm_receipt_success));
        requestData();
    }

    public void remindSuccess() {
        // No reload follows a reminder, so the displayed data stays as it was.
        toast(getString(R.string.remind_shipment_success));
    }
}
