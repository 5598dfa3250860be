/*
 * Shows a phone form that completes a third-party sign-in: the caller's sign-in parameters arrive
 * in the intent, the user requests an SMS code, then submits phone, code and country code merged
 * with those parameters. bindSuccess stores the user through UserManager and asks BindPresent for
 * an IM signature; loginIm closes the loader, starts the IM login when a signature is present and
 * finishes with RESULT_OK. The country list is fetched on the first picker open and cached for
 * later ones. A 60-second timer keeps the code button disabled between requests.
 */
package com.mivivan.easyrent.ui.account;

import android.app.Activity;
import android.content.Intent;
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
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.CountryModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.present.BindPresent;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a phone number to a third-party sign-in that has none yet, which logs the member in.
 */
public class BindActivity extends BaseReturnActivity<BindPresent> {

    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_bind)
    Button btnBind;

    CountDownTimer countDownTimer;
    List<CountryModel> countryList;
    /**
     * The third-party sign-in's parameters, sent again with the phone.
     */
    HashMap<String, Object> params;
    long userId;

    /**
     * The caller gets RESULT_OK once the member is logged in.
     */
    public static void instance(Activity activity, Map<String, Object> params, int requestCode) {
        Intent intent = new Intent(activity, BindActivity.class);
        // Copied into a HashMap because putExtra needs a Serializable value and a plain Map is not
        // one; the copy also keeps later edits to the caller's map out of the intent.
        intent.putExtra("params", new HashMap<>(params));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public BindPresent newP() {
        return new BindPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.bind_phone);
        // Unchecked cast of the extra written by instance(); bind() copies this map, so it
        // requires a non-null value.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("params");
        // Default shown until the user picks another entry from the country picker.
        tvCountryCode.setText("+86");
        // Both fields share one watcher, so an edit to either re-evaluates the bind button.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        // 60000 ms in 1000 ms ticks; created once here and restarted by startCountDown after each
        // code request.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are truncated to whole seconds, e.g. 42700 ms displays as
                // 42.
                tvCode.setText(getString(R.string.count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Re-enables the button that startCountDown disabled, so a new code can be
                // requested only after the full minute.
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
            // The phone needs only to be non-empty, but the code must be exactly 6 characters; 5
            // or 7 keeps the button disabled.
            btnBind.setEnabled(etPhone.length() > 0 && etCode.length() == 6);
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
        // Only emptiness is checked; no format check is made on the number here.
        if (etPhone.length() == 0) {
            toast(R.string.please_input_phone);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // The two screens' code requests differ only in this value: 4 here, 3 in
        // ForgetPasswordActivity.
        map.put("type", 4);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_bind)
    public void bind() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Builds on a copy, so params keeps the sign-in values unchanged and a retry starts from
        // the same base; a key in params named phone, smsCode or countryCode is overwritten below.
        Map<String, Object> map = new HashMap<>(params);
        map.put("phone", etPhone.getText().toString());
        map.put("smsCode", etCode.getText().toString());
        // Sends the displayed text with its plus sign, e.g. "+86", or whatever getCountryCode
        // returned for the chosen entry.
        map.put("countryCode", tvCountryCode.getText().toString());
        showLoadDialog();
        getP().bindPhone(map);
    }

    public void startCountDown() {
        // Disabled before starting so no second request can be sent during the countdown; onFinish
        // reverses this.
        tvCode.setEnabled(false);
        countDownTimer.start();
    }

    public void bindSuccess(UserModel userModel) {
        // Kept in a field because loginIm, reached later, needs the id for the IM login.
        userId = userModel.getId();
        // The member is logged in locally before the IM signature is requested.
        UserManager.login(context, userModel);
        getP().userSig(userId);
    }

    public void loginIm(String userSig) {
        closeLoadDialog();
        // A null signature only skips the IM login; the toast, RESULT_OK and finish below still
        // run.
        if (userSig != null) {
            // The callbacks are empty, so the screen finishes at once without waiting for the IM
            // login outcome, and its errors are not shown.
            TUIKit.login(String.valueOf(userId), userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
        toast(R.string.bind_success);
        // Set whether or not the IM login ran, so the caller learns only that the phone was bound
        // and the member logged in.
        setResult(RESULT_OK);
        finish();
    }

    public void showCountry(List<CountryModel> list) {
        // Cached for later taps; the selectCountry call that follows takes the picker branch now
        // that the list is present.
        countryList = list;
        selectCountry();
    }

    private void selectCountry() {
        // First open fetches the list and returns; showCountry re-enters this method with it.
        // While the list stays null, each tap fetches again.
        if (countryList == null) {
            showLoadDialog();
            getP().countryList();
        } else {
            // Hides the keyboard so it does not cover the picker.
            hideKeyboard(tvCountryCode);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only the first wheel index is used, since setPicker is given a single list.
                    tvCountryCode.setText(countryList.get(options1).getCountryCode());
                }
            }).setCancelColor(getResources().getColor(R.color.color_333))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.select_country)).build();
            pvOptions.setPicker(countryList);
            pvOptions.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to tvCode after the activity is gone; the null check
        // covers a destroy before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
