/*
 * Drives the order confirmation screen. It turns the chosen cart items into a priced quote and
 * lets the user change the address, per-merchant and platform coupons, balance and
 * universal-currency deductions, and the invoice, then creates the order. Address, coupon and
 * deduction changes go back through requestData to the presenter's initOrder. showOrder redraws
 * every figure from a SureBuyModel. The couponData map and the last quote in orderData are shared
 * between re-quoting and submit, which reads the confirmed used amounts from orderData. goPayment
 * routes a created order to payment or success and closes the screen.
 */
package com.mivivan.easyrent.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.AddressModel;
import com.mivivan.easyrent.model.BillModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.model.CouponModel;
import com.mivivan.easyrent.model.SureBuyModel;
import com.mivivan.easyrent.model.SureBuyShopModel;
import com.mivivan.easyrent.ui.adapter.SureOrderAdapter;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.mine.MyBillActivity;
import com.mivivan.easyrent.ui.order.present.SureOrderPresent;

import java.util.HashMap;
import java.util.Map;

public class SureOrderActivity extends BaseReturnActivity<SureOrderPresent> {
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.et_pass)
    EditText etPass;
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
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    /**
     * Request codes for the three pickers; onActivityResult tells results apart by these and
     * ignores any result that is not RESULT_OK.
     */
    static final int REQUEST_SELECT_ADDRESS_CODE = 0x11;
    static final int REQUEST_SELECT_COUPON_CODE = 0x12;
    static final int REQUEST_SELECT_BILL_CODE = 0x13;
    SureOrderAdapter adapter;
    /**
     * Last quote applied by showOrder; the deduction limits in useBalance and usePass, the
     * platform coupon total and the amounts sent by submit are all read from it.
     */
    SureBuyModel orderData;
    /**
     * Delivery address, set by the picker, by a quote or by showAddress, and required before
     * submit will send anything.
     */
    AddressModel address;
    String cartIds;
    /**
     * Zero means no matching purchase; a non-zero value is sent with every quote and switches
     * orderType from 1 to 2.
     */
    long matchingId;
    /**
     * Zero means none; a non-zero value is sent with quotes and marks the created order as buyType
     * 1.
     */
    long matchingGroupId;
    /**
     * Chosen coupon per merchant id, with key 0 for the platform coupon picked through
     * selectCoupon; picking again for the same merchant replaces its entry, so at most one coupon
     * per merchant is sent.
     */
    Map<Long, Long> couponData;
    /**
     * Invoice picked in MyBillActivity; while null, submit sends no invoiceId.
     */
    BillModel bill;
    /**
     * Merchant the pending coupon pick is for, set by goSelectCoupon and read when the result
     * arrives.
     */
    long mchtId;


    /**
     * Opens the screen for a plain cart purchase; both matching ids are stored as 0, the value
     * initData, requestData and submit treat as absent.
     */
    public static void instance(Context context, String cartIds) {
        Intent intent = new Intent(context, SureOrderActivity.class);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("matchingId", 0L);
        intent.putExtra("matchingGroupId", 0L);
        context.startActivity(intent);
    }

    /**
     * Same as the plain overload but for a matching purchase with no group.
     */
    public static void instance(Context context, String cartIds, long matchingId) {
        Intent intent = new Intent(context, SureOrderActivity.class);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("matchingId", matchingId);
        intent.putExtra("matchingGroupId", 0L);
        context.startActivity(intent);
    }

    /**
     * Carries both ids; when both are non-zero, submit ends with buyType 1 because the group check
     * runs last.
     */
    public static void instance(Context context, String cartIds, long matchingId, long matchingGroupId) {
        Intent intent = new Intent(context, SureOrderActivity.class);
        intent.putExtra("cartIds", cartIds);
        intent.putExtra("matchingId", matchingId);
        intent.putExtra("matchingGroupId", matchingGroupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public SureOrderPresent newP() {
        return new SureOrderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the launch extras, wires the goods list and the two deduction fields, then shows a
        // loading dialog and asks for the first quote.
        setNavTitle(R.string.sure_order);
        cartIds = getIntent().getStringExtra("cartIds");
        matchingId = getIntent().getLongExtra("matchingId", 0);
        matchingGroupId = getIntent().getLongExtra("matchingGroupId", 0);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SureOrderAdapter();
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
        // Tapping a merchant row opens coupon selection limited to that merchant and its total
        // amount.
        adapter.setOnItemClickListener(position -> {
            SureBuyShopModel sureBuyShopModel = adapter.getItem(position);
            goSelectCoupon(sureBuyShopModel.getMchtId(), sureBuyShopModel.getTotalAmount());
        });
        couponData = new HashMap<>();

        // Finishing input with the keyboard action only drops focus; the focus listener below then
        // validates and re-quotes. Returning false leaves the action's default handling in place.
        etBalance.setOnEditorActionListener((v, actionId, event) -> {
            etBalance.clearFocus();
            return false;
        });
        etBalance.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                useBalance();
            }
        });
        // Same commit path for the universal-currency field, ending in usePass.
        etPass.setOnEditorActionListener((v, actionId, event) -> {
            etPass.clearFocus();
            return false;
        });
        etPass.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                usePass();
            }
        });
        showLoadDialog();
        requestData();
    }

    /**
     * An empty field is sent as-is so the server recomputes with no balance. Otherwise the typed
     * amount may not exceed what is still deductible plus what this draft already uses; e.g. 30
     * deductible and 20 used allows up to 50. A value that cannot be parsed as a float is treated
     * as over the limit.
     */
    private void useBalance() {
        if (etBalance.getText().toString().isEmpty()) {
            hideKeyboard(etBalance);
            requestData();
            return;
        }
        if (parseAmount(etBalance.getText().toString()) > (orderData.getDeductionBalance() + orderData.getUsedBalance())) {
            etBalance.setText(String.valueOf(orderData.getDeductionBalance()));
            etBalance.setSelection(etBalance.getText().length());
            toast(R.string.use_balance_over);
        } else {
            hideKeyboard(etBalance);
            requestData();
        }
    }

    /**
     * Mirrors useBalance for universal currency: an empty field re-quotes as is; otherwise the
     * limit is the deductible plus the already used amount, e.g. 10 deductible and 5 used allow up
     * to 15. Over the limit, the field is reset to the deductible amount alone and no quote is
     * requested.
     */
    private void usePass() {
        if (etPass.getText().toString().isEmpty()) {
            hideKeyboard(etPass);
            requestData();
            return;
        }
        if (parseAmount(etPass.getText().toString()) > (orderData.getDeductionUniversalCurrency() + orderData.getUsedUniversalCurrency())) {
            etPass.setText(String.valueOf(orderData.getDeductionUniversalCurrency()));
            etPass.setSelection(etPass.getText().length());
            toast(R.string.use_pass_over);
        } else {
            hideKeyboard(etPass);
            requestData();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_ADDRESS_CODE && resultCode == RESULT_OK) {
            address = (AddressModel) data.getSerializableExtra("data");
            // The picked address replaces any earlier one, then a fresh quote is requested.
            showAddress(address);
            requestData();
        } else if (requestCode == REQUEST_SELECT_BILL_CODE && resultCode == RESULT_OK) {
            bill = (BillModel) data.getSerializableExtra("data");
            // The label comes from two flags: contentType 1 gives the category text, any other the
            // details text; head 1 gives company, any other personal. No quote is requested for an
            // invoice change.
            String billType = getString(bill.getContentType() == 1 ? R.string.goods_category : R.string.goods_details);
            String head = getString(bill.getHead() == 1 ? R.string.company : R.string.personal);
            tvBill.setText(billType + "-" + head);
        } else if (requestCode == REQUEST_SELECT_COUPON_CODE && resultCode == RESULT_OK) {
            CouponModel model = (CouponModel) data.getSerializableExtra("data");
            // The coupon is filed under the merchant remembered by goSelectCoupon, replacing that
            // merchant's previous choice.
            couponData.put(mchtId, model.getCouponId());
            requestData();
        }
    }

    @OnClick(R.id.ll_address)
    public void selectAddress() {
        // A second fast tap is ignored so the picker is not opened twice.
        if (ButtonUtils.isFastDoubleClick(R.id.ll_address))
            return;
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_SELECT_ADDRESS_CODE);
    }

    @OnClick(R.id.ll_coupon)
    public void selectCoupon() {
        if (ButtonUtils.isFastDoubleClick(R.id.ll_coupon))
            return;
        // Merchant id 0 stands for the platform coupon, checked against the whole order's payment
        // total; its result is stored under key 0.
        goSelectCoupon(0, orderData.getTotalPayment());
    }


    @OnClick(R.id.tv_balance)
    public void balance(View view) {
        // Toggles the label's selected state and re-quotes with the current field texts.
        view.setSelected(!view.isSelected());
        requestData();
    }

    @OnClick(R.id.tv_pass)
    public void pass(View view) {
        // Same toggle and re-quote for the universal-currency label.
        view.setSelected(!view.isSelected());
        requestData();
    }

    @OnClick(R.id.ll_bill)
    public void bill(View view) {
        if (ButtonUtils.isFastDoubleClick(R.id.ll_bill))
            return;
        Intent intent = new Intent(context, MyBillActivity.class);
        intent.putExtra("type", 1);
        // Passes the current invoice id, or null when none is chosen.
        intent.putExtra("id", bill == null ? null : bill.getId());
        startActivityForResult(intent, REQUEST_SELECT_BILL_CODE);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards against a double tap creating two orders.
        if (ButtonUtils.isFastDoubleClick())
            return;
        // No order is created without an address; the user is told and nothing is sent.
        if (address == null) {
            toast(R.string.please_select_address);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", address.getId());
        // Deductions come from the last quote, not from the fields, so only amounts the server
        // returned are submitted.
        map.put("balance", orderData.getUsedBalance());
        map.put("universalCurrency", orderData.getUsedUniversalCurrency());
        map.put("cartIds", getIntent().getStringExtra("cartIds"));
        map.put("couponIds", TextUtils.join(",", couponData.values()));
        // buyType is 2 for a matching id and 1 for a group id; with both set the group check wins
        // because it runs second, e.g. matchingId 7 and matchingGroupId 3 send buyType 1.
        if (matchingId != 0) {
            map.put("matchingId", matchingId);
            map.put("buyType", 2);
        }
        if (matchingGroupId != 0) {
            map.put("matchingGroupId", matchingGroupId);
            map.put("buyType", 1);
        }
        if (bill != null) {
            map.put("invoiceId", bill.getId());
        }
        // orderType depends on matchingId only: 0 gives 1, anything else gives 2.
        map.put("orderType", matchingId == 0 ? 1 : 2);
        // Per-merchant remarks typed in the goods list go with the order.
        map.put("mchtRemarksDTOS", adapter.getRemarksData());
        showLoadDialog();
        getP().createOrder(map);
    }


    /**
     * Builds the quote request from the raw field texts, which may be empty, and the comma-joined
     * coupon ids. HashMap keeps no order, so {0→5, 12→9} may send "5,9" or "9,5". Matching ids are
     * added only when non-zero.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cartIds", cartIds);
        map.put("balance", etBalance.getText().toString());
        map.put("universalCurrency", etPass.getText().toString());
        map.put("couponIds", TextUtils.join(",", couponData.values()));
        if (matchingId != 0) {
            map.put("matchingId", matchingId);
        }
        if (matchingGroupId != 0) {
            map.put("matchingGroupId", matchingGroupId);
        }
        map.put("orderType", matchingId == 0 ? 1 : 2);
        getP().initOrder(map);
    }

    /**
     * Any text that is not a float returns Float.MAX_VALUE so the limit checks treat it as too
     * large; e.g. "abc" exceeds any limit, while "12.5" returns 12.5.
     */
    private float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return Float.MAX_VALUE;
        }
    }

    /**
     * The merchant id is kept in a field because the coupon result carries only the coupon;
     * onActivityResult pairs them. A second pick before the first returns overwrites it.
     */
    private void goSelectCoupon(long mchtId, float totalAmount) {
        this.mchtId = mchtId;
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("mchtId", this.mchtId);
        intent.putExtra("amount", totalAmount);
        startActivityForResult(intent, REQUEST_SELECT_COUPON_CODE);
    }

    public void showAddress(AddressModel address) {
        // A null address is ignored, leaving the current one and its labels in place.
        if (address != null) {
            this.address = address;
            tvUser.setText(getString(R.string.show_name_phone, this.address.getRecName(), this.address.getRecPhone()));
            tvAddress.setText(this.address.getShowAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a quote: keeps it for submit and the limit checks, settles the address, refills the
     * goods list and overwrites every figure with the quote's values.
     */
    public void showOrder(SureBuyModel orderData) {
        this.orderData = orderData;
        // With no address on the order, the default address is fetched separately; submit refuses
        // to run until an address is set. An address the user picked stays over later quotes.
        if (address != null) {
            showAddress(address);
        } else if (orderData.getMemberAddress() == null) {
            showLoadDialog();
            getP().defaultAddress();
        } else {
            showAddress(orderData.getMemberAddress());
        }
        adapter.setData(orderData.getMchtOrderVos());
        tvBalance.setText(getString(R.string.show_enable_money, orderData.getDeductionBalance()));
        // Overwrites the typed balance with the amount the quote actually used and puts the cursor
        // at the end; the same happens for the universal-currency field below.
        etBalance.setText(String.valueOf(this.orderData.getUsedBalance()));
        etBalance.setSelection(etBalance.getText().length());
        // A platform coupon in use shows its reduction; otherwise the label shows the coupon
        // count.
        if (orderData.getPlatformCouponAmount() > 0) {
            tvCoupon.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getPlatformCouponAmount())));
        } else {
            tvCoupon.setText(Html.fromHtml(getString(R.string.show_coupon_number, orderData.getCouponNum())));
        }
        tvPass.setText(getString(R.string.show_pass_number, orderData.getDeductionUniversalCurrency()));
        etPass.setText(String.valueOf(this.orderData.getUsedUniversalCurrency()));
        etPass.setSelection(etPass.getText().length());
        tvTotalGoods.setText(getString(R.string.how_much_money, orderData.getTotalPayment()));
        tvTotalFreight.setText(getString(R.string.how_much_money, orderData.getTotalFreightAmount()));
        tvCouponReduce.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getTotalCouponAmount())));
        tvUseBalance.setText(Html.fromHtml(getString(R.string.reduce_money, orderData.getUsedBalance())));
        tvUsePass.setText(Html.fromHtml(getString(R.string.reduce_pass, orderData.getUniversalCurrencyValue())));
        tvTotalNumber.setText(getString(R.string.show_goods_spec_number, orderData.getSpecies(), orderData.getTotalQuantity()));
        // Both pay labels show the same actually-paid amount.
        tvPayMoney.setText(getString(R.string.how_much_money, orderData.getActuallyAmount()));
        tvTotalPay.setText(getString(R.string.how_much_money, orderData.getActuallyAmount()));
    }

    public void goPayment(BuyOrderModel model) {
        // A zero pay amount skips payment and goes straight to the success screen; both routes
        // receive the combined order id and the flag 1.
        if (model.getPayAmount() == 0) {
            BuySuccessActivity.instance(context, model.getCombineOrderId(), 1);
        } else {
            PaymentActivity.instance(context, model.getCombineOrderId(), model.getPayAmount(), 1);
        }
        // Notifies local listeners for action_cart_change that the cart changed, then finishes so
        // back does not return to a submitted order.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("action_cart_change"));
        finish();
    }
}
