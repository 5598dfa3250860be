/*
 * Shows one lease order's details and the action buttons for it. initData reads the order id and a
 * button-flag model from the launching intent, shows or hides the buttons from those flags at
 * once, then shows a loading dialog and asks the presenter for the order detail. showData fills
 * the screen from the loaded model and stores it in orderData, which most click handlers check
 * before acting. Each click handler first drops rapid repeat taps through
 * ButtonUtils.isFastDoubleClick. It then either opens another screen with the order id or model,
 * or starts a presenter request whose public success method toasts and then reloads the order or
 * closes the screen.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.adapter.GridImageAdapter;
import com.mivivan.common.dialog.CommonAlertDialogFragment;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.RentOrderButtonModel;
import com.mivivan.easyrent.model.RentOrderDetailModel;
import com.mivivan.easyrent.model.RentOrderRecordModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.ui.chat.ChatActivity;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.order.present.RentOrderDetailPresent;
import com.mivivan.easyrent.ui.rent.RentBuyOutActivity;
import com.mivivan.easyrent.ui.rent.RentRefundActivity;
import com.mivivan.easyrent.ui.rent.RentRenewalActivity;
import com.mivivan.easyrent.utils.ImageUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;

/**
 * 订单详情
 */
public class RentOrderDetailActivity extends BaseReturnActivity<RentOrderDetailPresent> {

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_logistic)
    TextView tvLogistics;
    @BindView(R.id.tv_logistic_time)
    TextView tvLogisticTime;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Bound to R.id.tv_no; showData writes the unit product price into it.
     */
    @BindView(R.id.tv_no)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_goods)
    TextView tvTotalGoods;
    @BindView(R.id.tv_total_freight)
    TextView tvTotalFreight;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_total_deposit)
    TextView tvTotalDeposit;
    @BindView(R.id.tv_coupon_reduce)
    TextView tvCouponReduce;
    @BindView(R.id.tv_use_balance)
    TextView tvUseBalance;
    @BindView(R.id.tv_use_pass)
    TextView tvUsePass;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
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
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.ll_received_time)
    LinearLayout llReceivedTime;
    @BindView(R.id.tv_received_time)
    TextView tvReceivedTime;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_pick_code)
    Button btnPickCode;
    @BindView(R.id.btn_rerent)
    Button btnRenewal;
    @BindView(R.id.btn_rent)
    Button btnRent;
    @BindView(R.id.btn_receipt)
    Button btnReceipt;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_buy_out)
    Button btnBuyOut;
    @BindView(R.id.btn_logistics)
    Button btnLogistics;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.btn_arbitration)
    Button btnArbitration;
    @BindView(R.id.btn_return_rent)
    Button btnReturnRent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read from the "leaseOrderId" extra, defaulting to 0 when absent; every presenter request
     * here except shopById uses it, and so do most screens opened from the buttons.
     */
    long leaseOrderId;
    /**
     * Null until showData runs, so handlers that read order fields return early while it is still
     * null.
     */
    RentOrderDetailModel orderData;
    /**
     * Cache of the merchant looked up for the chat button; linkService sets it, so later taps skip
     * the shopById request.
     */
    ShopDetailModel shopDetail;
    /**
     * Comes from the "data" extra; showButtonData dereferences it without a null check, so every
     * launch must supply a non-null model.
     */
    RentOrderButtonModel orderButton;

    /**
     * The extra keys "leaseOrderId" and "data" must stay in step with the reads in initData; the
     * button model travels as a Serializable and is cast back there.
     */
    public static void instance(Context context, long leaseOrderId, RentOrderButtonModel orderButton) {
        Intent intent = new Intent(context, RentOrderDetailActivity.class);
        intent.putExtra("leaseOrderId", leaseOrderId);
        intent.putExtra("data", orderButton);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_order_detail;
    }

    @Override
    public RentOrderDetailPresent newP() {
        return new RentOrderDetailPresent();
    }

    @Override
    public void initData(Bundle bundle) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        leaseOrderId = getIntent().getLongExtra("leaseOrderId", 0);
        orderButton = (RentOrderButtonModel) getIntent().getSerializableExtra("data");
        // The header height is 42% of the screen width, and the solid nav bar's alpha is the
        // scroll offset divided by it. On a 1080 px wide screen the height is 453.6, so scrollY 0
        // leaves it transparent and scrollY 227 gives about 0.5.
        float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.42f;
        svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT));
        // Button visibility comes only from the intent flags, not from the loaded order, so it can
        // be set before any data arrives.
        showButtonData();
        showLoadDialog();
        requestData();
    }

    private void requestData() {
        getP().orderDetail(leaseOrderId);
    }

    @OnClick(R.id.ll_logistic)
    public void logistic() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // The logistics row opens only for status 3, which showStatusData labels as waiting to be
        // received; before the order loads, or in any other status, a tap does nothing.
        if (orderData == null || orderData.getLeaseOrder().getLeaseOrderStatus() != 3) {
            return;
        }

        LogisticsActivity.instance(context, leaseOrderId, 1);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        // The loading dialog is shown before the request; cancelSuccess reloads the order
        // afterwards.
        showLoadDialog();
        getP().cancelOrder(leaseOrderId);
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        // Passes the order's pay amount so the payment screen does not need to fetch it; the
        // trailing 2 is passed through unchanged.
        PaymentActivity.instance(context, leaseOrderId, orderData.getLeaseOrder().getPayAmount(), 2);
    }

    @OnClick(R.id.btn_delete)
    public void delete() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        // Deletion waits for confirmation in showDeleteDialog rather than calling the presenter
        // here.
        showDeleteDialog();
    }

    @OnClick(R.id.btn_rent)
    public void buy() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // The product id lives on the order detail part, so both the model and that part must be
        // present.
        if (orderData == null
                || orderData.getLeaseOrderDtl() == null) {
            return;
        }

        GoodsDetailActivity.instance(context, 3, orderData.getLeaseOrderDtl().getProductId());
    }

    @OnClick(R.id.btn_receipt)
    public void receipt() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        showLoadDialog();
        getP().confirmReceipt(leaseOrderId);
    }

    @OnClick(R.id.btn_remind)
    public void remind() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // Only the order id is needed, so this works even before the order has loaded.
        showLoadDialog();
        getP().remindShipment(leaseOrderId);
    }

    @OnClick(R.id.btn_logistics)
    public void logistics() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // Unlike the logistics row, this button applies no status check; whether it is visible is
        // decided only by the intent flags.
        LogisticsActivity.instance(context, leaseOrderId, 1);
    }

    @OnClick(R.id.btn_rerent)
    public void renewal() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        // The renewal screen receives the whole loaded model rather than the id, which is why
        // orderData must exist.
        RentRenewalActivity.instance(context, orderData);
    }

    @OnClick(R.id.btn_buy_out)
    public void buyOut() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        if (orderData == null) {
            return;
        }

        RentBuyOutActivity.instance(context, orderData);
    }

    @OnClick(R.id.btn_return_rent)
    public void returnRent() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // Only the id is needed here, so no loaded-data check is made.
        RentRefundActivity.instance(context, leaseOrderId);
    }

    @OnClick(R.id.btn_arbitration)
    public void arbitration() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        ArbitrationActivity.instance(context, leaseOrderId);
    }

    @OnClick(R.id.btn_evaluate)
    public void evaluate() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        OrderEvaluateActivity.instance(context, leaseOrderId, 1);
    }

    @OnClick(R.id.iv_service)
    public void service() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // A toast, not a silent return, tells the user the order data is missing.
        if (orderData == null) {
            toast(R.string.data_lose);
            return;
        }

        // With a cached merchant the chat opens at once; otherwise the merchant is fetched by the
        // detail part's merchant id, and linkService is the public method that caches it and opens
        // the chat.
        if (shopDetail != null) {
            linkService(shopDetail);
        } else {
            showLoadDialog();
            getP().shopById(orderData.getLeaseOrderDtl().getMchtId());
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        showLoadDialog();
        getP().confirmDeposit(leaseOrderId);
    }

    public void showData(RentOrderDetailModel orderDetail) {
        // Stored before anything else because showStatusData reads orderData for the logistics
        // text in status 3.
        orderData = orderDetail;
        // 租赁公司寄件地址信息
        CompanyAddressModel companyAddress = orderDetail.getCompanyAddress();
        // The company's return address takes priority. Without it, the receiver fields are joined
        // with no separators, for example province + city + area + street shown as one run-on
        // string.
        if (companyAddress != null) {
            tvReceiver.setText(getString(R.string.show_name_phone, companyAddress.getName(), companyAddress.getPhone()));
            tvAddress.setText(companyAddress.getShowAddress());
        } else {
            tvReceiver.setText(getString(R.string.show_name_phone, orderData.getLeaseOrder().getReceiverName(), orderData.getLeaseOrder().getReceiverPhone()));
            String receiverAddress = orderData.getLeaseOrder().getReceiverProvinceName() + orderData.getLeaseOrder().getReceiverCityName() + orderData.getLeaseOrder().getReceiverAreaName() + orderData.getLeaseOrder().getReceiverAddress();
            tvAddress.setText(receiverAddress);
        }
        ImageUtil.showImage(context, orderData.getLogo(), ivLogo);
        tvShopName.setText(orderData.getLeaseOrderDtl().getMchtName());
        ImageUtil.showImage(context, orderData.getLeaseOrderDtl().getProductPic(), ivImg);
        tvName.setText(orderData.getLeaseOrderDtl().getProductName());
        tvPrice.setText(context.getString(R.string.how_much_money, orderData.getLeaseOrderDtl().getProductPrice()));
        tvSpec.setText(orderData.getLeaseOrderDtl().getSkuDesc());
        // The show_price_number format takes the unit price and the quantity together.
        tvNumber.setText(getString(R.string.show_price_number, orderData.getLeaseOrderDtl().getProductPrice(), orderData.getLeaseOrderDtl().getQuantity()));
        tvTotalPrice.setText(getString(R.string.how_much_money, orderData.getLeaseOrder().getProductAmount()));

        // Keeps the first 16 characters, turning a "yyyy-MM-dd HH:mm:ss" value into "yyyy-MM-dd
        // HH:mm". A shorter string would throw StringIndexOutOfBoundsException, and a null one
        // would throw a NullPointerException.
        String beginTime = orderData.getLeaseOrder().getBeginTime().substring(0, 16);
        String endTime = orderData.getLeaseOrder().getEndTime().substring(0, 16);
        tvBeginTime.setText(beginTime);
        tvEndTime.setText(endTime);

        // The deposit section appears only when a withdrawal record exists, and shows the returned
        // deposit, the deduction and its reason.
        if (orderData.getLeaseOrderWithdrawalRecording() != null) {
            llDeposit.setVisibility(View.VISIBLE);
            RentOrderRecordModel model = orderData.getLeaseOrderWithdrawalRecording();
            tvDeposit.setText(getString(R.string.return_deposit_money_and_deduction, model.getDeposit(), model.getDeduction()));
            tvReason.setText(getString(R.string.deduction_deposit_reason, model.getReason()));
            // Images arrive as one comma-separated string; "a.jpg,b.jpg" splits into two cells of
            // a four-column grid. An empty value hides the grid instead of splitting.
            if (StringUtils.isEmpty(model.getImages())) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                GridImageAdapter adapter = new GridImageAdapter();
                adapter.setData(Arrays.asList(TextUtils.split(model.getImages(), ",")));
                recyclerView.setAdapter(adapter);
            }
        } else {
            llDeposit.setVisibility(View.GONE);
        }
        // Sets the status text, tip, icon and the visibility of the time and method rows before
        // the amounts are filled in.
        showStatusData(orderData.getLeaseOrder().getLeaseOrderStatus());
        tvTotalGoods.setText(getString(R.string.how_much_money, orderData.getLeaseOrder().getProductAmount()));
        tvTotalFreight.setText(getString(R.string.how_much_money, orderData.getLeaseOrderDtl().getFreightAmount()));
        tvTotalDeposit.setText(getString(R.string.how_much_money, orderData.getLeaseOrder().getCashPledge()));
        // Coupon savings are the platform and merchant coupons added together, for example 5.0 +
        // 3.0 shows 8.0.
        float couponAmount = orderData.getLeaseOrder().getPlatformCouponAmount() + orderData.getLeaseOrder().getMchtCouponAmount();
        tvCouponReduce.setText(getString(R.string.how_much_money, couponAmount));
        tvUseBalance.setText(getString(R.string.how_much_money, orderData.getLeaseOrder().getBalanceDeduction()));
        // The universal currency value uses the how_much_pass format rather than the money format.
        tvUsePass.setText(getString(R.string.how_much_pass, orderData.getLeaseOrder().getUniversalCurrencyValue()));
        tvTotalNumber.setText(getString(R.string.show_rent_number, orderData.getLeaseOrderDtl().getQuantity()));
        tvPayMoney.setText(getString(R.string.how_much_money, orderData.getLeaseOrder().getPayAmount()));
        tvOrderNo.setText(orderData.getLeaseOrder().getLeaseOrderNo());
        tvBuyerRemark.setText(orderData.getLeaseOrder().getRemarks());
        tvOrderTime.setText(orderData.getLeaseOrder().getCreateDate());
        tvPayMethod.setText(getPayMethod(orderData.getLeaseOrder().getPayType()));
        tvPayTime.setText(orderData.getLeaseOrder().getPayTime());
        tvDeliveryTime.setText(orderData.getLeaseOrder().getDeliveryTime());
        tvShippingMethod.setText(orderData.getLeaseOrder().getExpressName());
    }

    /**
     * Statuses 1 to 13 each set a label. Only 1, 2, 3 and 13 set an icon, and only 1, 2, 3, 11 and
     * 13 set a tip; the others leave the tip empty. An unlisted status leaves the label blank and
     * hides the icon.
     */
    private void showStatusData(int status) {
        String statusStr = "", tip = "";
        int resId = 0;
        switch (status) {
            case 1:
                statusStr = getString(R.string.waiting_pay);
                tip = getString(R.string.waiting_pay_tip);
                resId = R.mipmap.paymento;
                break;
            case 2:
                statusStr = getString(R.string.waiting_delivered);
                tip = getString(R.string.waiting_delivered_tip);
                resId = R.mipmap.delivereds;
                break;
            case 3:
                statusStr = getString(R.string.waiting_received);
                tip = getString(R.string.waiting_received_tip);
                // While the order is in transit, a non-empty logistics message replaces the
                // generic tip.
                if (StringUtils.isNotEmpty(orderData.getLogisticsInfo())) {
                    tip = orderData.getLogisticsInfo();
                }
                resId = R.mipmap.distribution;
                break;
            case 4:
                statusStr = context.getString(R.string.renting);
                break;
            case 5:
                statusStr = context.getString(R.string.waiting_recycle);
                break;
            case 6:
                statusStr = context.getString(R.string.waiting_return_rent);
                break;
            case 7:
                statusStr = context.getString(R.string.waiting_deposit);
                break;
            case 8:
                statusStr = context.getString(R.string.rerent);
                break;
            case 9:
                statusStr = context.getString(R.string.buy_out);
                break;
            case 10:
                statusStr = context.getString(R.string.arbitration);
                break;
            case 11:
                statusStr = getString(R.string.canceled);
                tip = getString(R.string.cancel_tip);
                break;
            case 12:
                statusStr = context.getString(R.string.waiting_evaluate);
                break;
            case 13:
                statusStr = getString(R.string.completed);
                tip = getString(R.string.completed_tip);
                resId = R.mipmap.signfore;
                break;
        }
        tvStatus.setText(statusStr);
        tvStatusTip.setText(tip);
        // A resId of 0 means no case chose an icon, so the image view is hidden instead of being
        // given an invalid resource.
        if (resId == 0) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(resId);
        }
        // The pay rows show from status 2 upward and the delivery rows from status 3 upward, both
        // hidden for cancelled status 11. For example, status 2 shows pay time and method but
        // hides delivery time and shipping method.
        llPayTime.setVisibility(status > 1 && status != 11 ? View.VISIBLE : View.GONE);
        llPayMethod.setVisibility(status > 1 && status != 11 ? View.VISIBLE : View.GONE);
        llDeliveryTime.setVisibility(status > 2 && status != 11 ? View.VISIBLE : View.GONE);
        llShippingMethod.setVisibility(status > 2 && status != 11 ? View.VISIBLE : View.GONE);
    }

    private String getPayMethod(int method) {
        // 2: Alipay, 1: WeChat, otherwise balance
        if (method == 2) {
            return getString(R.string.alipay_pay);
        } else if (method == 1) {
            return getString(R.string.wechat_pay);
        } else {
            return getString(R.string.balance_pay);
        }
    }

    /**
     * Each button is visible exactly when its flag is true. This runs only from initData, so
     * reloads after cancel, receipt or deposit confirmation refresh the data but keep the buttons
     * as the intent set them.
     */
    private void showButtonData() {
        btnPay.setVisibility(orderButton.isPayment() ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(orderButton.isCancel() ? View.VISIBLE : View.GONE);
        btnRent.setVisibility(orderButton.isAgain() ? View.VISIBLE : View.GONE);
        btnPickCode.setVisibility(orderButton.isDeductionCode() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(orderButton.isDelete() ? View.VISIBLE : View.GONE);
        btnRemind.setVisibility(orderButton.isRemind() ? View.VISIBLE : View.GONE);
        btnLogistics.setVisibility(orderButton.isLogistics() ? View.VISIBLE : View.GONE);
        btnReceipt.setVisibility(orderButton.isReceipt() ? View.VISIBLE : View.GONE);
        btnRenewal.setVisibility(orderButton.isLeaseRenewal() ? View.VISIBLE : View.GONE);
        btnReturnRent.setVisibility(orderButton.isSurrender() ? View.VISIBLE : View.GONE);
        btnBuyOut.setVisibility(orderButton.isBuyout() ? View.VISIBLE : View.GONE);
        btnArbitration.setVisibility(orderButton.isArbitration() ? View.VISIBLE : View.GONE);
        btnEvaluate.setVisibility(orderButton.isComments() ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(orderButton.isConfirm() ? View.VISIBLE : View.GONE);
    }

    private void showDeleteDialog() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose. Only
        // the positive button starts the delete; the negative one has no listener.
        new CommonAlertDialogFragment.Builder(context)
                .setTitle(R.string.delete_order)
                .setMessage(R.string.tip_delete_order)
                .setPositiveButtonText(R.string.sure, v -> {
                    showLoadDialog();
                    getP().deleteOrder(leaseOrderId);
                })
                .setNegativeButtonText(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show(getSupportFragmentManager(), GoodsOrderFragment.class.getSimpleName());
    }

    /**
     * Stores the merchant first so later service taps reuse it, then opens a chat addressed to the
     * merchant's member id as a string and titled with the enterprise name.
     */
    public void linkService(ShopDetailModel shop) {
        this.shopDetail = shop;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(shopDetail.getEnterpriseName());
        chatInfo.setId(String.valueOf(shopDetail.getMemberId()));
        // one-to-one chat
        chatInfo.setType(1);
        ChatActivity.instance(context, chatInfo);
    }

    /**
     * Reloads the detail so the status section shows the cancelled state.
     */
    public void cancelSuccess() {
        toast(getString(R.string.cancel_order_success));
        requestData();
    }

    /**
     * Closes the screen instead of reloading, since the order has just been deleted.
     */
    public void deleteSuccess() {
        toast(getString(R.string.delete_order_success));
        finish();
    }

    /**
     * Reloads so the status section reflects the confirmed receipt.
     */
    public void receiptSuccess() {
        toast(getString(R.string.confirm_receipt_success));
        requestData();
    }

    /**
     * Reloads so the deposit section and status reflect the confirmed return.
     */
    public void confirmSuccess() {
        toast(R.string.return_deposit_success);
        requestData();
    }

    /**
     * Only a toast follows; the order is not reloaded.
     */
    public void remindSuccess() {
        toast(getString(R.string.remind_shipment_success));
    }
}
