/*
 * Screen for requesting a withdrawal, verified by an SMS code sent to the user's phone. The user
 * enters an amount and picks one of two payout images, iv_alipay or iv_wechat; choosing iv_alipay
 * also requires an account and a real name. checkCanSubmit recomputes the submit button after
 * every text change and every payout tap. code() requests an SMS to the number in tvPhone, and
 * startCountDown then locks the link for 60 seconds. submit() sends all fields in one map, and
 * applySuccess shows a toast and closes.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.present.WithdrawApplyPresent;

import java.util.HashMap;
import java.util.Map;

public class WithdrawApplyActivity extends BaseReturnActivity<WithdrawApplyPresent> {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.et_amount)
    EditText etAmount;

    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Built in initData; its onFinish restores the link text and re-enables it.
     */
    CountDownTimer countDownTimer;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, WithdrawApplyActivity.class));
    }

    @Override
    public WithdrawApplyPresent newP() {
        return new WithdrawApplyPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.withdrawal_apply);
        etCode.addTextChangedListener(textWatcher);
        etAmount.addTextChangedListener(textWatcher);
        // etRealName has a watcher too, so typing a name alone re-checks the button, as any other
        // field change or a payment tap does.
        etRealName.addTextChangedListener(textWatcher);
        etAlipayAccount.addTextChangedListener(textWatcher);

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncating division shows 59 for 59,400 ms left.
                int time = (int) (millisUntilFinished / 1000);
                tvCode.setText(getString(R.string.count_down, time));
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };

        // Fetches the user so that showUserPhone can fill tvPhone before a code is requested.
        showLoadDialog();
        getP().userInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_apply;
    }

    /**
     * Initialized at construction, so it is ready when initData registers it on four fields.
     */
    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCanSubmit();
        }
    };

    private void checkCanSubmit(){
        // Needs a 6-character code, a non-empty amount and a payout choice: iv_wechat alone is
        // enough, while iv_alipay also needs an account and a name. For example, iv_alipay
        // selected with code "123456", amount "50" and an empty name gives a disabled button. With
        // neither image selected, the button stays disabled.
        btnSubmit.setEnabled(etCode.getText().toString().length() == 6 && etAmount.getText().toString().length() > 0 &&
                (
                        (ivAlipay.isSelected() &&
                                etAlipayAccount.getText().toString().length() > 0
                                && etRealName.getText().toString().length() > 0) ||
                                ivWechat.isSelected()
                )
        );
    }

    @OnClick(R.id.tv_code)
    public void code() {
        if (ButtonUtils.isFastDoubleClick()) return;
        Map<String, Object> map = new HashMap<>();
        // The SMS goes to the number displayed in tvPhone.
        map.put("phone", tvPhone.getText().toString());
        map.put("type", 7);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick({R.id.iv_alipay, R.id.iv_wechat})
    public void payType(View view) {
        // Exactly one image ends up selected, since the tapped id matches only one of the two
        // comparisons.
        ivAlipay.setSelected(view.getId() == R.id.iv_alipay);
        ivWechat.setSelected(view.getId() == R.id.iv_wechat);
        // A selection change is not a text change, so the button is re-checked explicitly here.
        checkCanSubmit();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Map<String, Object> map = new HashMap<>();
        // Account and name are included whatever payout is selected, and they may be empty when
        // iv_wechat is chosen.
        map.put("aliPayAccount", etAlipayAccount.getText().toString());
        map.put("name", etRealName.getText().toString());
        map.put("amount", etAmount.getText().toString());
        map.put("applicantType", 1);
        map.put("code", etCode.getText().toString());
        map.put("phone", tvPhone.getText().toString());
        // Set to 1 when iv_alipay is selected, otherwise 2. The button rule guarantees that one of
        // the two is selected.
        map.put("type", ivAlipay.isSelected() ? 1 : 2);
        map.put("subType", 1);
        showLoadDialog();
        getP().withdrawApply(map);
    }

    public void showUserPhone(UserModel userModel) {
        tvPhone.setText(userModel.getPhone());
    }

    public void startCountDown() {
        // Disabling the link stops repeat requests until onFinish re-enables it.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void applySuccess() {
        // Shows the success toast, then closes the screen.
        toast(R.string.apply_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so that its callbacks stop writing to tvCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
