/*
 * Collects a phone, an SMS code and a new password entered twice. Requesting a code sends type 3
 * to ForgetPasswordPresent.smsCode and startCountDown then locks the code button for 60 seconds.
 * Submitting sends phone, code and password to resetPassword, and resetSuccess toasts and closes
 * the screen. The submit button follows the fields' length rules, while the two passwords'
 * equality is checked only on submit.
 */
package com.mivivan.easyrent.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.account.present.ForgetPasswordPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password for a phone number after an SMS code sent to it.
 */
public class ForgetPasswordActivity extends BaseReturnActivity<ForgetPasswordPresent> {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CountDownTimer countDownTimer;

    @Override
    public ForgetPasswordPresent newP() {
        return new ForgetPasswordPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.reset_password);
        // All four fields share one watcher, so any edit re-evaluates the submit button.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etCheckPassword.addTextChangedListener(textWatcher);

        // The same 60 s lockout with 1 s ticks as in BindActivity, started from startCountDown.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Password lengths must exceed 5, i.e. at least 6 characters: a 6-character code with
            // a 5-character password keeps the button disabled. Whether the two passwords match is
            // not checked here.
            btnSubmit.setEnabled(etPhone.length() > 0 && etCode.length() == 6
                    && etPassword.length() > 5 && etCheckPassword.length() > 5);
        }
    };

    @OnClick(R.id.tv_code)
    public void getCode() {
        if (ButtonUtils.isFastDoubleClick()) return;
        if (etPhone.length() == 0) {
            toast(R.string.please_input_phone);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // The only value that differs from BindActivity's code request, which sends 4.
        map.put("type", 3);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Checked here rather than in the watcher, so mismatched passwords still enable the button
        // and are caught with a toast.
        if (!etPassword.getText().toString().equals(etCheckPassword.getText().toString())) {
            toast(R.string.tip_password_inconsistency);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("smsCode", etCode.getText().toString());
        // Only the first password is sent; the confirmation serves only the equality check above.
        map.put("password", etPassword.getText().toString());
        showLoadDialog();
        getP().resetPassword(map);
    }

    public void startCountDown() {
        // Disabled until onFinish, so another code cannot be requested for 60 seconds.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void resetSuccess() {
        toast(R.string.reset_password_success);
        // Finishes without setting a result, so a caller that started this for a result receives
        // RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks after the activity is gone; null only if destroyed before initData
        // ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
