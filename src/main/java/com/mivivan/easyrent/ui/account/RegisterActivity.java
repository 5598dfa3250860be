/*
 * Creates an account from a user name, phone, SMS code, a password typed twice and an optional
 * invitation code. A text watcher on five of the inputs enables the register button once their
 * lengths fit, while register itself checks the agreement toggle and that both passwords match
 * before sending everything to the presenter behind a loading dialog. The SMS code button and the
 * country picker work as on the login screen: a sixty-second lock after startCountDown, and a
 * country list fetched once and cached.
 */
package com.mivivan.easyrent.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.ui.account.present.RegisterPresent;
import com.mivivan.easyrent.ui.common.BrowserActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers an account: user name, phone with an SMS code, password twice, an optional invitation
 * code and the agreements.
 */
public class RegisterActivity extends BaseReturnActivity<RegisterPresent> {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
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
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Created in initData, started only by startCountDown and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Null until showCountry stores the fetched list.
     */
    List<CountryModel> countryList;

    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.register);
        // Default prefix, sent as countryCode unless a country is picked.
        tvCountryCode.setText("+86");
        etUsername.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etCheckPassword.addTextChangedListener(textWatcher);

        // 60000 ms in 1000 ms steps; onTick shows whole seconds, so 59400 ms left reads 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Unlocks the code button that startCountDown disabled.
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };
    }

    /**
     * The invitation code is not watched: it is optional and never affects the button.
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
            // Needs a user name, a phone, exactly six code characters and both passwords at six or
            // more; whether the two passwords match is checked only in register.
            btnRegister.setEnabled(etUsername.length() > 0 && etPhone.length() > 0 && etCode.length() == 6
                    && etPassword.length() > 5 && etCheckPassword.length() > 5);
        }
    };

    @OnClick(R.id.tv_country_code)
    public void countryCode() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_country_code)) return;
        selectCountry();
    }

    @OnClick(R.id.tv_code)
    public void getCode() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Only emptiness is checked; the phone is sent without its country prefix.
        if (etPhone.length() == 0) {
            toast(R.string.please_input_phone);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // Type 1 here, where login sends 2.
        map.put("type", 1);
        showLoadDialog();
        getP().smsCode(map);
    }

    /**
     * The agreement line works as a check box.
     */
    @OnClick(R.id.tv_agreement)
    public void agreement() {
        // The selected state is the agreement flag that register reads; each click toggles it,
        // with no fast-click check.
        tvAgreement.setSelected(!tvAgreement.isSelected());
    }

    @OnClick(R.id.btn_register)
    public void register() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // The agreement is checked before the passwords, so an unticked box is reported first.
        if (!tvAgreement.isSelected()) {
            toast(R.string.tip_read_agreement);
            return;
        }
        // Compares the full strings, so a difference in case or a trailing space counts as a
        // mismatch.
        if (!etPassword.getText().toString().equals(etCheckPassword.getText().toString())) {
            toast(R.string.tip_password_inconsistency);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userName", etUsername.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("countryCode", tvCountryCode.getText().toString());
        map.put("smsCode", etCode.getText().toString());
        map.put("password", etPassword.getText().toString());
        // Sent whether or not the field was filled in.
        map.put("invitationCode", etInvitationCode.getText().toString());
        showLoadDialog();
        getP().register(map);
    }

    @OnClick(R.id.tv_service_agreement)
    public void serviceAgreement() {
        // The agreements load from the app's assets folder in the in-app browser.
        BrowserActivity.instance(context, getString(R.string.service_protocol), "file:///android_asset/ServiceAgreement.html");
    }

    @OnClick(R.id.tv_private_agreement)
    public void privateAgreement() {
        BrowserActivity.instance(context, getString(R.string.privacy_policy), "file:///android_asset/PrivateAgreement.html");
    }

    public void startCountDown() {
        // The button stays disabled until the timer's onFinish.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void registerSuccess() {
        // Only toasts and closes; no user data is stored here, unlike loginSuccess on the login
        // screen.
        toast(R.string.register_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so none touch tvCode after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void showCountry(List<CountryModel> list) {
        // Caches the list and calls selectCountry again, which now opens the picker.
        countryList = list;
        selectCountry();
    }

    private void selectCountry() {
        // First use fetches the list behind a loading dialog; showCountry returns here with it.
        if (countryList == null) {
            showLoadDialog();
            getP().countryList();
        } else {
            hideKeyboard(tvCountryCode);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into countryList, the same list given to setPicker.
                    tvCountryCode.setText(countryList.get(options1).getCountryCode());
                }
            }).setCancelColor(getResources().getColor(R.color.color_333))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.select_country)).build();
            pvOptions.setPicker(countryList);
            pvOptions.show();
        }
    }
}
