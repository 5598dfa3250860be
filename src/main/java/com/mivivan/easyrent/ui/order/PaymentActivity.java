/*
 * Lets the user choose Alipay, WeChat or balance payment for an order and hands off to the
 * matching flow. instance passes the order id, the amount and a source type; initData shows the
 * amount and preselects Alipay, and changePayWay keeps exactly one option selected. goPay sends
 * the order id, the chosen pay type code and the source to the presenter. callPay takes a
 * PaymentModel and picks the flow by that model's pay type, not by the local selection. The Alipay
 * and WeChat success paths end in paySuccess, which opens the purchase success screen and closes
 * this one.
 */
package com.mivivan.easyrent.ui.order;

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
import com.mivivan.easyrent.ui.order.present.PaymentPresent;
import com.mivivan.easyrent.widget.ECRPayDialog;
import com.mivivan.easyrent.wxapi.IWXPayCallBack;
import com.mivivan.easyrent.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面
 */
public class PaymentActivity extends BaseReturnActivity<PaymentPresent> {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Order id, displayed amount and source type, all read from the intent in initData; id and
     * type are also passed on to BuySuccessActivity.
     */
    long id;
    float amount;
    int type;

    public static void instance(Context context, long id, float amount, int type) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("amount", amount);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public PaymentPresent newP() {
        return new PaymentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.cashier);

        id = getIntent().getLongExtra("id", 0);
        amount = getIntent().getFloatExtra("amount", 0);
        // type defaults to 1 when the extra is absent, while id and amount default to 0.
        type = getIntent().getIntExtra("type", 1);

        tvMoney.setText(getString(R.string.how_much_money, amount));
        // Alipay starts out selected, which matches goPay's fallback pay type of 2.
        tvAlipay.setSelected(true);
    }

    /**************************************  present   ************************************/
    @OnClick({R.id.tv_wechat, R.id.tv_balance, R.id.tv_alipay})
    public void changePayWay(View v) {
        // Each option is selected only when it is the clicked view, so exactly one stays selected
        // after any click.
        tvAlipay.setSelected(v.getId() == R.id.tv_alipay);
        tvWechat.setSelected(v.getId() == R.id.tv_wechat);
        tvBalance.setSelected(v.getId() == R.id.tv_balance);
    }

    @OnClick(R.id.btn_go_pay)
    public void goPay() {
        // Quick repeat taps are ignored, so one tap sends one payment config request.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        showLoadDialog();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", id);

        // Alipay is the fallback, so 2 is sent whenever neither WeChat nor balance is selected;
        // for example, right after initData the request carries payType 2.
        int payType = 2;
        if (tvWechat.isSelected()) {
            payType = 1;
        } else if (tvBalance.isSelected()) {
            payType = 6;  // 余额支付
        }
        paramMap.put("payType", payType);
        paramMap.put("source", type);
        getP().paymentConfig(paramMap);
    }

    /**************************************  pay   ************************************/
    public void callPay(PaymentModel payData) {
        // 1:微信支付，2:支付宝支付，6：余额支付
        if (payData.getPayType() == 1) {
            // The flow follows the pay type in the reply; a value other than 1, 2 or 6 matches no
            // branch and leaves the screen as it is.
            callWeChatPay(payData);
        } else if (payData.getPayType() == 2) {
            callAliPay(payData);
        } else if (payData.getPayType() == 6) {
            // Balance payment shows a dialog for the returned URL instead of calling a payment
            // SDK.
            ECRPayDialog.show(this, payData.getRecUrl());
        }
    }

    public void callAliPay(PaymentModel payData) {
        String orderString = payData.getAliPayRequest();

        //在闭包内开启一个子线程
        Runnable runnable = () -> {
            // payV2 blocks until the Alipay flow ends, which is why this runnable runs on its own
            // thread.
            PayTask alipay = new PayTask(context);
            //调用支付宝，传入订单信息
            Map<String, String> result = alipay.payV2(orderString, true);
            PayResult payResult = new PayResult(result);

            String resultInfo = payResult.getResultStatus();
            String resultStatus = "支付失败！";
            // Only result status 9000 counts as success; any other status shows the failure text.
            if ("9000".equals(resultInfo)) {
                resultStatus = "支付成功";
            }

            String finalResultStatus = resultStatus;
            // paySuccess and toast work on the UI and start an activity, so they are posted back
            // to the main thread.
            runOnUiThread(() -> {
                // Success is detected by comparing the message text, so the two strings above must
                // stay identical.
                if ("支付成功".equals(finalResultStatus)) {
                    paySuccess();
                } else {
                    toast(finalResultStatus);
                }
            });
        };
        //开启子线程
        new Thread(runnable).start();
    }

    public void callWeChatPay(PaymentModel payData) {
        PayReq request = new PayReq();
        request.appId = payData.getPayRequest().getAppId();
        request.partnerId = payData.getPayRequest().getPartnerId();
        request.prepayId = payData.getPayRequest().getPrepayId();
        request.packageValue = payData.getPayRequest().getPackageValue();
        request.nonceStr = payData.getPayRequest().getNonceStr();
        request.timeStamp = payData.getPayRequest().getTimeStamp();
        request.sign = payData.getPayRequest().getSign();

        // The request is sent through a shared API object held on the application class.
        EasyRentApplication.mWxApi.sendReq(request);
        // The outcome comes back through a callback handed to WXPayEntryActivity; success leads to
        // paySuccess, and failure and cancel each show their own toast.
        WXPayEntryActivity.setCallBack(new IWXPayCallBack() {
            @Override
            public void payWXSuccess() {
                paySuccess();
            }

            @Override
            public void payWXFail() {
                toast(getString(R.string.pay_fail));
            }

            @Override
            public void payWXCancel() {
                toast(getString(R.string.cancel_pay));
            }
        });
    }

    public void paySuccess() {
        // id and type are forwarded so the success screen refers to the same order and source.
        BuySuccessActivity.instance(context, id, type);
        finish();
    }
}
