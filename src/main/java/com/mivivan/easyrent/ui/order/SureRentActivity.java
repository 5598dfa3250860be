/*
 * Confirms a rental order: the Serializable map passed to instance carries the order parameters,
 * which this screen edits and resends on every change. Each change to address, coupon, balance or
 * currency goes through requestData, which asks the presenter for a fresh quote. The public
 * showData, showAddress and goPay methods take in the quote, the shop address or the created
 * order, and either refresh the views or move on to payment. A leaseOrderId in the map turns the
 * screen into a renewal: the address row is hidden and submit calls renewalOrder instead of
 * createOrder.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.model.CompanyAddressModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.model.RenewalModel;
import com.mivivan.easyrent.model.SureRentGoodsModel;
import com.mivivan.easyrent.model.SureRentModel;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.mine.MyBillActivity;
import com.mivivan.easyrent.ui.order.present.SureRentPresent;
import com.mivivan.easyrent.utils.ImageUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：确认租赁信息
 */
public class SureRentActivity extends BaseReturnActivity<SureRentPresent> {

    /**
     * Each picker below gets its own request code, so onActivityResult can tell which screen
     * returned; the three values must stay distinct.
     */
    static final int REQUEST_SELECT_ADDRESS_CODE = 17;
    static final int REQUEST_SELECT_BILL_CODE = 19;
    static final int REQUEST_SELECT_COUPON_CODE = 18;

    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;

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

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.et_pass)
    EditText etPass;

    @BindView(R.id.tv_pledge)
    TextView tvPledge;

    @BindView(R.id.tv_bill)
    TextView tvBill;

    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;

    /**
     * The launch map, changed in place and resent whole on each quote and on submit, so earlier
     * keys such as couponIds or addressId stay in it.
     */
    Map<String, Object> params;
    AddressModel address;
    CompanyAddressModel companyAddress;
    SureRentModel orderData;
    /**
     * Coupon choices keyed by merchant id, with key 0 for the platform coupon. Picking again for
     * the same key replaces the earlier coupon, so each key holds at most one. Example: merchant 5
     * picks coupon 9 and the platform picks 12, giving {5:9, 0:12}, which is sent as "9,12" in
     * HashMap order.
     */
    Map<Long, Long> couponData;

    BillModel bill;

    /**
     * Remembers which merchant key the coupon picker was opened for, so the returned coupon is
     * filed under that key.
     */
    long mchtId;

    @BindView(R.id.tv_free_deposit)
    TextView tvFreeDeposit;
    @BindView(R.id.tv_rent_total)
    TextView tvRentTotal;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_coupon_reduce)
    TextView tvCouponReduce;
    @BindView(R.id.tv_use_balance)
    TextView tvUseBalance;
    @BindView(R.id.tv_use_pass)
    TextView tvUsePass;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deposit_total)
    TextView tvDepositTotal;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_platform_coupon)
    TextView tvPlatformCoupon;
    @BindView(R.id.tv_warrant_pledge)
    TextView tvWarrantPledge;


    /**
     * The map is cast to Serializable, so it must be a serializable Map such as HashMap, with
     * serializable values, or the cast or putExtra fails.
     */
    public static void instance(Context context, Map<String, Object> data) {
        Intent intent = new Intent(context, SureRentActivity.class);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    @Override
    public SureRentPresent newP() {
        return new SureRentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.sure_order);
        // The map must hold pickUpType, beginTime and endTime; toString on a missing key throws.
        // mchtId must be a Long for the cast below.
        params = (Map<String, Object>) getIntent().getSerializableExtra("data");

        // Pickup type "1" means self-pickup: the shop's address is fetched instead of a member
        // address, and selectAddress ignores taps.
        if ("1".equals(params.get("pickUpType").toString())) {
            ivAddress.setImageResource(R.mipmap.selfraising);
            getP().shopAddress((Long) params.get("mchtId"));
        }
        // A renewal has no address step, and submit skips the address check for it.
        if (params.get("leaseOrderId") != null) {
            llAddress.setVisibility(View.GONE);
        }
        couponData = new HashMap<>();
        // Balance and currency start in use; a tap on either toggle leaves its amount out of the
        // quote until it is tapped again.
        tvBalance.setSelected(true);
        tvPass.setSelected(true);

        // When editing is confirmed, empty text is sent as is. Otherwise the amount may not exceed
        // what is still available plus what the current quote already deducts. Example: available
        // 50 and already deducted 20 gives a limit of 70. Entering 80 puts the available amount
        // back in the field and shows a toast, and no new quote is requested. The check reads
        // orderData, so it needs a quote from an earlier showData.
        etBalance.setOnEditorActionListener((v, actionId, event) -> {
            if (etBalance.getText().toString().isEmpty()) {
                hideKeyboard(etBalance);
                requestData();
            } else if (parseAmount(etBalance.getText().toString()) > orderData.getDeductionBalance() + orderData.getBalanceDeduction()) {
                etBalance.setText(String.valueOf(orderData.getDeductionBalance()));
                etBalance.setSelection(etBalance.getText().length());
                toast(R.string.use_balance_over);
            } else {
                hideKeyboard(etBalance);
                requestData();
            }
            return true;
        });

        // Same rule as the balance field, applied to universal currency: available currency plus
        // the currency deducted in the current quote.
        etPass.setOnEditorActionListener((v, actionId, event) -> {
            if (etPass.getText().toString().isEmpty()) {
                hideKeyboard(etPass);
                requestData();
            } else if (parseAmount(etPass.getText().toString()) > orderData.getAvailableUniversalCurrency() + orderData.getUniversalCurrencyDeduction()) {
                etPass.setText(String.valueOf(orderData.getAvailableUniversalCurrency()));
                etPass.setSelection(etPass.getText().length());
                toast(R.string.use_pass_over);
            } else {
                hideKeyboard(etPass);
                requestData();
            }
            return true;
        });

        // The first quote is requested only after the listeners and toggle states are set, because
        // requestData reads the toggles.
        showLoadDialog();
        requestData();
    }

    /**
     * Every change to address, coupons, balance or currency goes through here so the server
     * recomputes the quote. Blank fields, and fields whose toggle is off, are sent as empty
     * strings, and couponIds is a comma-joined list with one coupon per merchant key.
     */
    private void requestData() {
        params.put("balance", tvBalance.isSelected() ? etBalance.getText().toString() : "");
        params.put("universalCurrency", tvPass.isSelected() ? etPass.getText().toString() : "");
        params.put("couponIds", TextUtils.join(",", couponData.values()));
        getP().initRentOrder(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new member address can change the quote, so a fresh one is requested.
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == RESULT_OK) {
            address = (AddressModel) data.getSerializableExtra("data");
            showAddress(address);
            requestData();
        } else if (requestCode == REQUEST_SELECT_BILL_CODE && resultCode == RESULT_OK) {
            bill = (BillModel) data.getSerializableExtra("data");
            // The invoice label joins two choices: content type 1 gives the category text and any
            // other value gives the details text; head 1 gives company and any other value gives
            // personal. An invoice does not change the quote, so none is requested.
            String invoiceType = getString(bill.getContentType() == 1 ? R.string.goods_category : R.string.goods_details)+ "-"+
                    getString(bill.getHead() == 1 ? R.string.company : R.string.personal);
            tvBill.setText(invoiceType);
        } else if (requestCode == REQUEST_SELECT_COUPON_CODE && resultCode == RESULT_OK) {
            CouponModel couponModel = (CouponModel) data.getSerializableExtra("data");
            // The coupon goes under the merchant key set in goSelectCoupon just before the picker
            // opened.
            couponData.put(mchtId, couponModel.getCouponId());
            requestData();
        }
    }

    @OnClick(R.id.ll_address)
    public void selectAddress() {
        if (ButtonUtils.isFastDoubleClick() || "1".equals(params.get("pickUpType").toString())) {
            return;
        }
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_SELECT_ADDRESS_CODE);
    }

    @OnClick(R.id.ll_coupon)
    public void selectCoupon() {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_coupon)) {
            // Merchant coupons use the merchant id from the current quote, and the rent total is
            // passed as the amount.
            goSelectCoupon(orderData.getMchtLeaseOrderVo().getMchtId(), orderData.getRent());
        }
    }

    @OnClick(R.id.ll_platform_coupon)
    public void selectPlatformCoupon() {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_platform_coupon)) {
            // Key 0 stands for the platform coupon in couponData.
            goSelectCoupon(0, orderData.getRent());
        }
    }

    @OnClick(R.id.iv_use_check_balance)
    public void balance(View v) {
        // Flips the tapped view's selected state, then re-quotes so the change shows up in the
        // totals.
        v.setSelected(!v.isSelected());
        requestData();
    }

    @OnClick(R.id.iv_use_check_pass)
    public void pass(View v) {
        v.setSelected(!v.isSelected());
        requestData();
    }

    @OnClick(R.id.ll_bill)
    public void bill(View v) {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_bill)) {
            Intent intent = new Intent(context, MyBillActivity.class);
            intent.putExtra("type", 1);
            // Passes the current invoice id, or null when none is chosen, to the invoice picker.
            intent.putExtra("id", bill == null ? null : bill.getId());
            startActivityForResult(intent, REQUEST_SELECT_BILL_CODE);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Renewal path: sends no address and no invoice; deposit and currency deposit come from
        // the latest quote.
        if (params.get("leaseOrderId") != null) {
            params.put("remarks", etMessage.getText().toString());
            params.put("deposit", orderData.getDeposit());
            params.put("universalCurrencyDeposit", orderData.getUniversalCurrencyPledge());
            params.put("couponIds", TextUtils.join(",", couponData.values()));
            showLoadDialog();
            getP().renewalOrder(params);
        } else {
            // Delivery orders need a member address; self-pickup orders need either the shop
            // address or a member address.
            if (address == null && (companyAddress == null || !"1".equals(params.get("pickUpType").toString()))) {
                // When address is null, this passes only if a shop address is loaded and the
                // pickup type is "1".
                toast(R.string.please_select_address);
                return;
            }
            // A loaded shop address takes precedence over a member address.
            params.put("addressId", companyAddress == null ? address.getId() : companyAddress.getId());
            params.put("remarks", etMessage.getText().toString());
            params.put("deposit", orderData.getDeposit());
            params.put("universalCurrencyDeposit", orderData.getUniversalCurrencyPledge());
            params.put("couponIds", TextUtils.join(",", couponData.values()));
            // invoiceId is sent only once an invoice has been picked; otherwise the key is left
            // out of the map.
            if (bill != null) {
                params.put("invoiceId", bill.getId());
            }
            showLoadDialog();
            getP().createOrder(params);
        }
    }

    /**
     * A null argument is ignored, so the address already shown and stored stays in place.
     */
    public void showAddress(AddressModel data) {
        if (data != null) {
            address = data;
            tvUser.setText(getString(R.string.show_name_phone, address.getRecName(), address.getRecPhone()));
            tvAddress.setText(address.getShowAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Storing the shop address here is what lets submit accept a self-pickup order with no member
     * address.
     */
    public void showAddress(CompanyAddressModel data) {
        if (data != null) {
            companyAddress = data;
            tvUser.setText(getString(R.string.show_name_phone, companyAddress.getName(), companyAddress.getPhone()));
            tvAddress.setText(companyAddress.getShowAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }
    }

    public void showData(SureRentModel model) {
        // Kept for later reads by the amount limits, coupon pickers and submit, so each action
        // uses the latest quote.
        orderData = model;
        // The server may supply a default member address; it becomes the address used on submit
        // unless the user has picked one, which every later quote would otherwise replace, or a
        // shop address is already shown.
        if (orderData.getMemberAddress() != null && address == null && companyAddress == null) {
            showAddress(orderData.getMemberAddress());
        }

        SureRentGoodsModel leaseProduct = orderData.getMchtLeaseOrderVo();
        ImageUtil.showImage(context, leaseProduct.getLogo(), ivLogo);
        tvShopName.setText(leaseProduct.getMchtName());
        ImageUtil.showImage(context, leaseProduct.getProductPic(), ivImg);
        tvName.setText(leaseProduct.getProductName());
        tvPrice.setText(getString(R.string.show_money, leaseProduct.getTotalPrice()));
        tvSpec.setText(leaseProduct.getSkuDesc());
        tvNum.setText(getString(R.string.show_num, leaseProduct.getQuantity()));

        // Shows only the first 16 characters of each time string; a value shorter than that
        // throws.
        String startTime = params.get("beginTime").toString().substring(0, 16);
        String endTime = params.get("endTime").toString().substring(0, 16);
        tvBeginTime.setText(startTime);
        tvEndTime.setText(endTime);

        // 商家优惠
        if (orderData.getMchtCouponAmount() > 0) {
            // A positive merchant discount is shown as an amount taken off; otherwise the number
            // of available merchant coupons is shown.
            tvCoupon.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getMchtCouponAmount())));
        } else {
            tvCoupon.setText(Html.fromHtml(getString(R.string.show_coupon_number, orderData.getMchtCouponNum())));
        }

        tvBalance.setText(getString(R.string.show_enable_money, orderData.getDeductionBalance()));
        // The input fields are overwritten with the amounts the server actually deducted, so the
        // user's entry is replaced by the applied value.
        etBalance.setText(String.valueOf(orderData.getBalanceDeduction()));
        tvPass.setText(getString(R.string.show_pass_number, orderData.getAvailableUniversalCurrency()));
        etPass.setText(String.valueOf(orderData.getUniversalCurrencyDeduction()));
        tvFreight.setText(getString(R.string.how_much_money, orderData.getFreightAmount()));
        tvDeposit.setText(getString(R.string.how_much_money, orderData.getDeposit()));

        // 平台优惠
        if (orderData.getPlatformCouponAmount() > 0) {
            // Same choice for the platform coupon: the discount amount if it is positive,
            // otherwise the coupon count.
            tvPlatformCoupon.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getPlatformCouponAmount())));
        } else {
            tvPlatformCoupon.setText(Html.fromHtml(getString(R.string.show_coupon_number, orderData.getCouponNum())));
        }

        tvRentTotal.setText(getString(R.string.how_much_money, orderData.getRent()));
        tvPromotion.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getPromotion())));
        tvCouponReduce.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getTotalCouponAmount())));
        tvUseBalance.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getBalanceDeduction())));
        tvUsePass.setText(Html.fromHtml(getString(R.string.reduce_pass, orderData.getUniversalCurrencyDeduction())));
        tvDepositTotal.setText(getString(R.string.how_much_money, orderData.getDeposit()));
        tvFreeDeposit.setText(getString(R.string.how_much_money, orderData.getFreeDeposit()));
        tvWarrantPledge.setText(getString(R.string.how_much_money, orderData.getUniversalCurrencyPledge()));

        // The count of 1 reflects the single product line in the quote, shown with its quantity.
        tvTotalNumber.setText(getString(R.string.show_goods_spec_number, 1, orderData.getMchtLeaseOrderVo().getQuantity()));
        // The bottom bar and the summary both show the same amount to pay.
        tvPayMoney.setText(getString(R.string.how_much_money, orderData.getActuallyAmount()));
        tvTotalPay.setText(getString(R.string.how_much_money, orderData.getActuallyAmount()));
    }

    /**
     * Text that cannot be parsed becomes Float.MAX_VALUE, so it always fails the limit checks
     * rather than being sent.
     */
    private float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return Float.MAX_VALUE;
        }
    }

    private void goSelectCoupon(long id, float total) {
        mchtId = id;
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("mchtId", mchtId);
        intent.putExtra("amount", total);
        startActivityForResult(intent, REQUEST_SELECT_COUPON_CODE);
    }

    public void goPay(SureRentModel data) {
        // An amount of exactly zero skips payment and goes straight to the success screen; code 2
        // marks a new order. finish drops this screen, so Back does not return to a submitted
        // order.
        if (data.getActuallyAmount() == 0) {
            BuySuccessActivity.instance(context, data.getLeaseOrderId(), 2);
        } else {
            PaymentActivity.instance(context, data.getLeaseOrderId(), data.getActuallyAmount(), 2);
        }
        finish();
    }

    public void goPay(RenewalModel data) {
        // Same routing as the new-order case, with code 3 marking a renewal.
        if (data.getActuallyAmount() == 0) {
            BuySuccessActivity.instance(context, data.getLeaseOrderId(), 3);
        } else {
            PaymentActivity.instance(context, data.getLeaseOrderId(), data.getActuallyAmount(), 3);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_rent;
    }
}
