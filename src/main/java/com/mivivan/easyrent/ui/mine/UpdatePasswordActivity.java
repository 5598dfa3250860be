/*
 * Screen for changing the account password with an SMS code sent to the user's current phone.
 * initData wires one shared text watcher to the three inputs, builds a 60-second resend timer and
 * starts a user-info request so that showUserPhone can fill tvPhone. code() sends tvPhone's number
 * as the SMS target, and the public startCountDown locks the code link while the timer runs.
 * update() checks that the two passwords match before sending them. updateSuccess logs out and
 * closes the screen.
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
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.mine.present.UpdatePasswordPresent;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseReturnActivity<UpdatePasswordPresent> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    /**
     * Created in initData. Its onFinish restores tvCode, so the link is re-enabled exactly when
     * the 60 seconds run out.
     */
    CountDownTimer countDownTimer;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, UpdatePasswordActivity.class));
    }

    @Override
    public UpdatePasswordPresent newP() {
        return new UpdatePasswordPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.update_password);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etCheckPassword.addTextChangedListener(textWatcher);

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left displays as 59.
                int time = (int) (millisUntilFinished / 1000);
                tvCode.setText(getString(R.string.count_down, time));
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };

        // tvPhone must hold the user's number before code() can send it, so the lookup starts as
        // soon as the screen opens.
        showLoadDialog();
        getP().userInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }


    /**
     * The field initializer runs when the activity is constructed, so the watcher already exists
     * when initData registers it, even though it is declared later.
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
            // Re-checked after any of the three fields changes: the code must be exactly 6
            // characters and each password more than 5 (at least 6). For example, code "12345"
            // keeps the button disabled whatever the passwords are.
            btnUpdate.setEnabled(etCode.getText().toString().length() == 6 && etPassword.getText().toString().length() > 5
                    && etCheckPassword.getText().toString().length() > 5);
        }
    };

    @OnClick(R.id.tv_code)
    public void code() {
        // Taps that ButtonUtils treats as a fast double click are dropped, so only one SMS request
        // goes out.
        if (ButtonUtils.isFastDoubleClick()) return;
        Map<String, Object> map = new HashMap<>();
        // The SMS goes to the number shown in tvPhone, not to anything the user types.
        map.put("phone", tvPhone.getText().toString());
        map.put("type", 5);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_update)
    public void update() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Length is already enforced by the watcher. Equality is only checked here, so mismatched
        // passwords produce a toast and no request.
        if (!etPassword.getText().toString().equals(etCheckPassword.getText().toString())) {
            toast(R.string.tip_password_inconsistency);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("password", etPassword.getText().toString());
            map.put("smsCode", etCode.getText().toString());
            showLoadDialog();
            getP().updatePassword(map);
        }
    }

    public void showUserPhone(UserModel userModel) {
        // A null model leaves tvPhone unchanged.
        if (userModel != null) {
            tvPhone.setText(userModel.getPhone());
        }
    }

    public void startCountDown() {
        // Disabling the link first prevents another request during the 60 seconds; onFinish
        // re-enables it.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void updateSuccess() {
        toast(R.string.update_password_success);
        // Logs out after the password change, then closes this screen.
        MainActivity.logout(context, true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData created the timer. Cancelling stops
        // ticks that would otherwise keep writing to tvCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
