/*
 * Signs a user in by one of three routes, each ending in a presenter request behind a loading
 * dialog: user name and password, phone with SMS code, or a WeChat authorisation code. A single
 * text watcher on all four inputs keeps the login button's enabled state in line with the current
 * mode, held in codeLogin. After loginSuccess stores the user id and asks for a chat signature,
 * loginIm closes the dialog, starts the chat login and finishes the screen. The country list for
 * the phone prefix is fetched on first use and then reused.
 */
package com.mivivan.easyrent.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.EasyRentApplication;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.present.LoginPresent;
import com.mivivan.easyrent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login with user name and password, or with phone and SMS code; WeChat sign-in; links to register
 * and to reset the password.
 */
public class LoginActivity extends BaseReturnActivity<LoginPresent> {

    /**
     * Request code for BindActivity; onActivityResult matches on it to close this screen when
     * binding succeeds.
     */
    private static final int REQUEST_BIND = 1;

    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    /**
     * Sixty-second lock for the SMS code button, created in initData and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Null until showCountry stores the fetched list; selectCountry treats null as not yet loaded.
     */
    List<CountryModel> countryList;
    /**
     * False means user name and password mode, the initial state; loginType flips it.
     */
    boolean codeLogin;
    /**
     * Set by loginSuccess and read by loginIm as the chat account id, so loginSuccess must run
     * before loginIm.
     */
    long userId;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.login);
        // Default prefix until a country is picked; in code mode it is sent as countryCode.
        tvCountryCode.setText("+86");
        etUsername.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        // Runs for 60000 ms with a tick every 1000 ms; it starts only in startCountDown.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down by the integer division: 42700 ms left shows
                // 42.
                tvCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Re-enables the code button that startCountDown disabled.
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };
    }

    /**
     * Shared by the four inputs; only afterTextChanged acts, so every edit re-runs the enable
     * rule.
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
            updateLoginButton();
        }
    };

    /**
     * Code mode needs a non-empty phone and exactly six code characters; password mode needs a
     * user name and a password of six or more characters, so a five-letter password keeps the
     * button disabled.
     */
    private void updateLoginButton() {
        if (codeLogin) {
            btnLogin.setEnabled(etPhone.length() > 0 && etCode.length() == 6);
        } else {
            btnLogin.setEnabled(etUsername.length() > 0 && etPassword.length() > 5);
        }
    }

    @OnClick(R.id.tv_login_type)
    public void loginType() {
        // Only visibility changes, so text in the hidden fields is kept; the enable rule depends
        // on the mode, so it is re-run after the flip.
        codeLogin = !codeLogin;
        llCodeLogin.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        llPasswordLogin.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        tvLoginType.setText(codeLogin ? R.string.password_login : R.string.code_login);
        updateLoginButton();
    }

    @OnClick(R.id.tv_country_code)
    public void countryCode() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_country_code)) return;
        selectCountry();
    }

    @OnClick(R.id.tv_code)
    public void getCode() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Only emptiness is checked; the phone is sent as typed, without the country prefix.
        if (etPhone.length() == 0) {
            toast(R.string.please_input_phone);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // Type 2 here; the register screen sends 1 for the same call.
        map.put("type", 2);
        showLoadDialog();
        // Sending does not start the countdown; startCountDown is the separate step that locks the
        // button.
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        if (ButtonUtils.isFastDoubleClick()) return;
        Map<String, Object> map = new HashMap<>();
        // No field checks here: the button is enabled only while updateLoginButton's rule holds.
        showLoadDialog();
        // Code mode sends phone, code and the shown prefix; password mode sends just the user name
        // and password.
        if (codeLogin) {
            map.put("phone", etPhone.getText().toString());
            map.put("smsCode", etCode.getText().toString());
            map.put("countryCode", tvCountryCode.getText().toString());
            getP().phoneLogin(map);
        } else {
            map.put("userName", etUsername.getText().toString());
            map.put("password", etPassword.getText().toString());
            getP().login(map);
        }
    }

    @OnClick(R.id.tv_register)
    public void register() {
        if (ButtonUtils.isFastDoubleClick()) return;
        startActivity(new Intent(context, RegisterActivity.class));
    }

    @OnClick(R.id.tv_forget_password)
    public void forgetPassword() {
        if (ButtonUtils.isFastDoubleClick()) return;
        startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.tv_wechat_login)
    public void weChat() {
        if (ButtonUtils.isFastDoubleClick()) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back in WeChat's SendAuth response.
        req.state = "login";
        // The callback is registered before sendReq so it is in place when WXEntryActivity
        // receives the reply.
        WXEntryActivity.setCallBack(this::weChatAuth);
        // Without a WeChat app on the device the SDK refuses the request.
        if (!EasyRentApplication.mWxApi.sendReq(req)) {
            toast(R.string.wechat_login_fail);
        }
    }

    /**
     * Signs in with the code of a WeChat authorisation; an account with no phone goes to goBind.
     */
    public void weChatAuth(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        showLoadDialog();
        getP().weChatLogin(map);
    }

    public void startCountDown() {
        // The button stays disabled until the timer's onFinish, about 60 seconds later.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * The loading dialog stays open until the chat login has its signature.
     */
    public void loginSuccess(UserModel userModel) {
        userId = userModel.getId();
        UserManager.login(context, userModel);
        getP().userSig(userId);
    }

    public void loginIm(String userSig) {
        closeLoadDialog();
        // A null signature skips the chat login but still reports success and closes the screen.
        if (userSig != null) {
            // Both callbacks are empty, so the chat login's outcome does not change what this
            // screen does.
            TUIKit.login(String.valueOf(userId), userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
        // Runs right away, without waiting for the chat login callback.
        toast(R.string.login_success);
        finish();
    }

    public void goBind(Map<String, Object> params) {
        // Starts BindActivity for a result under REQUEST_BIND; the outcome arrives in
        // onActivityResult.
        BindActivity.instance(this, params, REQUEST_BIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind closes login; a cancelled bind leaves the user here to try again.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick touches tvCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void showCountry(List<CountryModel> list) {
        // Caches the list for later picks and re-enters selectCountry, which now shows the picker.
        countryList = list;
        selectCountry();
    }

    private void selectCountry() {
        // First use fetches the list behind a loading dialog; showCountry brings the result back
        // here.
        if (countryList == null) {
            showLoadDialog();
            getP().countryList();
        } else {
            // Hides the keyboard so it does not cover the picker.
            hideKeyboard(tvCountryCode);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes countryList because the same list is passed to setPicker.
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
