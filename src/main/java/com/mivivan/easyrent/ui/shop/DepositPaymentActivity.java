/*
 * Lets the user pay the shop deposit with Alipay or WeChat. initData selects Alipay, the two
 * method views act as a radio pair through their selected state, and goPay sends the chosen
 * payType with the deposit source to the presenter. callPay takes the payment config answered for
 * that request and either hands it to the WeChat SDK or runs an Alipay PayTask on a worker thread.
 * Both success paths end in paySuccess, which shows a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.EasyRentApplication;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.PayResult;
import com.mivivan.easyrent.model.PaymentModel;
import com.mivivan.easyrent.ui.shop.present.DepositPaymentPresent;
import com.mivivan.easyrent.wxapi.IWXPayCallBack;
import com.mivivan.easyrent.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays the shop deposit after an open-shop application: the user picks Alipay or WeChat and the
 * payment config from the server starts that payment.
 */
public class DepositPaymentActivity extends BaseReturnActivity<DepositPaymentPresent> {
    /**
     * The "source" of a payment tells the server what is paid: 1 buy, 2/3 rent, 4 buy-out orders,
     * and this one the shop deposit.
     */
    private static final int SOURCE_SHOP_DEPOSIT = 5;

    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, DepositPaymentActivity.class));
    }

    @Override
    public DepositPaymentPresent newP() {
        return new DepositPaymentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.shop_deposit);
        // Alipay is the default. goPay treats any state where WeChat is not selected as Alipay
        // (payType 2).
        tvAlipay.setSelected(true);
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat})
    public void changePayWay(View v) {
        // Setting both views from the clicked id leaves exactly one of the two selected after any
        // click.
        tvAlipay.setSelected(v.getId() == R.id.tv_alipay);
        tvWechat.setSelected(v.getId() == R.id.tv_wechat);
    }

    @OnClick(R.id.btn_go_pay)
    public void goPay() {
        // Returns early when ButtonUtils reports a fast repeat tap on this button, so a second
        // request is not sent.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_go_pay)) return;
        showLoadDialog();
        Map<String, Object> params = new HashMap<>();
        // 1:微信支付，2:支付宝支付
        params.put("payType", tvWechat.isSelected() ? 1 : 2);
        params.put("source", SOURCE_SHOP_DEPOSIT);
        getP().depositPayment(params);
    }

    /**
     * The path is chosen by the payType in the server's config, not by the current view selection.
     * A null config only shows the failure toast.
     */
    public void callPay(PaymentModel payData) {
        if (payData == null) {
            toast(R.string.pay_fail);
        } else if (payData.getPayType() == 1) {
            callWeChatPay(payData);
        } else {
            callAliPay(payData);
        }
    }

    private void callAliPay(PaymentModel payData) {
        String orderString = payData.getAliPayRequest();
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result is handed back with runOnUiThread before any toast or finish.
        new Thread(() -> {
            Map<String, String> result = new PayTask(context).payV2(orderString, true);
            // Only the result status "9000" counts as paid. Any other status, including a
            // cancelled payment, shows the failure toast.
            boolean paid = "9000".equals(new PayResult(result).getResultStatus());
            runOnUiThread(() -> {
                if (paid) {
                    paySuccess();
                } else {
                    toast(R.string.pay_fail);
                }
            });
        }).start();
    }

    private void callWeChatPay(PaymentModel payData) {
        PayReq request = new PayReq();
        request.appId = payData.getPayRequest().getAppId();
        request.partnerId = payData.getPayRequest().getPartnerId();
        request.prepayId = payData.getPayRequest().getPrepayId();
        request.packageValue = payData.getPayRequest().getPackageValue();
        request.nonceStr = payData.getPayRequest().getNonceStr();
        request.timeStamp = payData.getPayRequest().getTimeStamp();
        request.sign = payData.getPayRequest().getSign();
        EasyRentApplication.mWxApi.sendReq(request);
        // The WeChat result comes back through WXPayEntryActivity, so this callback decides
        // whether the screen shows success, failure or cancel.
        WXPayEntryActivity.setCallBack(new IWXPayCallBack() {
            @Override
            public void payWXSuccess() {
                paySuccess();
            }

            @Override
            public void payWXFail() {
                toast(R.string.pay_fail);
            }

            @Override
            public void payWXCancel() {
                toast(R.string.cancel_pay);
            }
        });
    }

    private void paySuccess() {
        toast(R.string.deposit_pay_success);
        finish();
    }
}
