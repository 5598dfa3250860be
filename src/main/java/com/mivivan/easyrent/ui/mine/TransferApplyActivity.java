/*
 * Lets the user request a wallet transfer. It fills in the phone number from a loaded user, sends
 * a verification code to that phone, and submits the code, amount and wallet address through
 * getP(). initData must run first, because it registers the shared TextWatcher, builds the
 * 60-second countdown and starts the user lookup. The countdown runs only when startCountDown is
 * called, and the code link stays disabled only while it runs.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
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
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.mine.present.TransferApplyPresent;

import java.util.HashMap;
import java.util.Map;

public class TransferApplyActivity extends BaseReturnActivity<TransferApplyPresent> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_wallet)
    EditText etWallet;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CountDownTimer countDownTimer;

    /**
     * One watcher is shared by all three inputs, so editing any of them re-checks the whole form,
     * not just the changed field.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only for a code of exactly 6 characters with a non-empty amount
            // and wallet address; code "12345" with both other fields filled still leaves it
            // disabled.
            btnSubmit.setEnabled(etCode.getText().toString().length() == 6
                    && etNumber.getText().toString().length() > 0
                    && etWallet.getText().toString().length() > 0);
        }
    };

    public static void instance(Context context) {
        context.startActivity(new Intent(context, TransferApplyActivity.class));
    }

    @Override
    public TransferApplyPresent newP() {
        return new TransferApplyPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.pass_transfer_wallet);
        etCode.addTextChangedListener(textWatcher);
        etNumber.addTextChangedListener(textWatcher);
        etWallet.addTextChangedListener(textWatcher);
        // The timer counts down 60 seconds and ticks once a second; it is built once here and
        // reused by every startCountDown call.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 59.
                int second = (int) (millisUntilFinished / 1000);
                tvCode.setText(getString(R.string.count_down, second));
            }

            @Override
            public void onFinish() {
                // Re-enables the code link that startCountDown disabled and puts its normal label
                // back.
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };
        showLoadDialog();
        getP().userInfo();
    }

    @OnClick(R.id.tv_code)
    public void code() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // The phone number is read back from tvPhone, so this depends on showUserPhone having
        // filled it; the type value is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tvPhone.getText().toString());
        map.put("type", 11);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submit)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The member id comes from shared preferences under key "id", and the phone number is read
        // from tvPhone again rather than kept in a field.
        map.put("memberId", SharePreferenceUtil.getLong(context, "id"));
        map.put("code", etCode.getText().toString());
        map.put("phone", tvPhone.getText().toString());
        map.put("universalCurrency", etNumber.getText().toString());
        map.put("walletAddress", etWallet.getText().toString());
        showLoadDialog();
        getP().transferApply(map);
    }

    public void showUserPhone(UserModel user) {
        tvPhone.setText(user.getPhone());
    }

    /**
     * Disabling tvCode before starting blocks another code request until onFinish runs.
     */
    public void startCountDown() {
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void applySuccess() {
        toast(R.string.apply_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData created the timer;
        // cancelling stops onTick and onFinish from touching views after teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
