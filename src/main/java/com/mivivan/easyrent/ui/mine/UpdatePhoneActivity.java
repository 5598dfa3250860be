/*
 * Screen for moving the account to a new phone number, which needs two SMS codes: one sent to the
 * current number shown in tvPhone and one sent to the number typed into etNewPhone. Each code link
 * has its own 60-second timer, and codeType records which link was tapped last so that
 * startCountDown locks the matching one. The country code starts as "+86" and can be changed
 * through a picker whose list is fetched once and cached in countryList. Success logs out and
 * closes the screen.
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
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.common.MainActivity;
import com.mivivan.easyrent.ui.mine.present.UpdatePhonePresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePhoneActivity extends BaseReturnActivity<UpdatePhonePresent> {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_new_code)
    TextView tvNewCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    CountDownTimer countDownTimer;
    /**
     * Separate timer for tvNewCode. Its onFinish also clears newCountDownRunning.
     */
    CountDownTimer newCountDownTimer;
    /**
     * True from the moment startCountDown starts newCountDownTimer until that timer's onFinish.
     */
    boolean newCountDownRunning;
    /**
     * Null until a list arrives through showCountry; selectCountry uses null to decide whether to
     * fetch.
     */
    List<CountryModel> countryList;
    /**
     * Set to 0 by code() and to 1 by newCode(). startCountDown reads it to pick a timer, so it
     * reflects whichever link was tapped last.
     */
    int codeType;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, UpdatePhoneActivity.class));
    }

    @Override
    public UpdatePhonePresent newP() {
        return new UpdatePhonePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.update_phone_number);
        // This text is what submit sends as countryCode unless the picker replaces it.
        tvCountryCode.setText("+86");
        etCode.addTextChangedListener(textWatcher);
        etNewPhone.addTextChangedListener(textWatcher);
        etNewCode.addTextChangedListener(textWatcher);

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                tvCode.setText(getString(R.string.count_down, time));
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText(R.string.get_check_code);
            }
        };

        newCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                tvNewCode.setText(getString(R.string.count_down, time));
            }

            @Override
            public void onFinish() {
                // Cleared before re-enabling, so a later watcher pass does not disable tvNewCode
                // again.
                newCountDownRunning = false;
                tvNewCode.setEnabled(true);
                tvNewCode.setText(R.string.get_check_code);
            }
        };

        // Loads the current number into tvPhone, which code() needs as its SMS target.
        showLoadDialog();
        getP().userInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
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
            // The new phone's code link is enabled only for exactly 11 characters, and stays off
            // while its timer is still running.
            tvNewCode.setEnabled(!newCountDownRunning && etNewPhone.getText().toString().length() == 11);
            // For example, old code "123456", an 11-character new number and new code "654321"
            // enable submit, while a 10-character number keeps it disabled.
            btnSubmit.setEnabled(etCode.getText().toString().length() == 6
                    && etNewPhone.getText().toString().length() == 11 && etNewCode.getText().toString().length() == 6);
        }
    };

    @OnClick(R.id.tv_country_code)
    public void countryCode() {
        // Passes the view id to ButtonUtils.isFastDoubleClick, unlike the other handlers here.
        if (ButtonUtils.isFastDoubleClick(R.id.tv_country_code)) return;
        selectCountry();
    }

    @OnClick(R.id.tv_code)
    public void code() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Set before the request so that startCountDown locks tvCode, not tvNewCode.
        codeType = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tvPhone.getText().toString());
        map.put("type", 31);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.tv_new_code)
    public void newCode() {
        if (ButtonUtils.isFastDoubleClick()) return;
        // Set before the request so that startCountDown locks tvNewCode.
        codeType = 1;
        Map<String, Object> map = new HashMap<>();
        // Sends whatever the user typed; the watcher only enables this link for an 11-character
        // value.
        map.put("phone", etNewPhone.getText().toString());
        map.put("type", 32);
        showLoadDialog();
        getP().smsCode(map);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Fields are sent as typed, because the watcher has already required their lengths before
        // enabling the button.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPhoneSmsCode", etCode.getText().toString());
        map.put("phone", etNewPhone.getText().toString());
        map.put("smsCode", etNewCode.getText().toString());
        map.put("countryCode", tvCountryCode.getText().toString());
        showLoadDialog();
        getP().updatePhone(map);
    }

    public void showUserPhone(UserModel userModel) {
        if (userModel != null) {
            tvPhone.setText(userModel.getPhone());
        }
    }

    public void startCountDown() {
        // Only codeType 1 selects the new-phone timer; any other value falls to the old-phone
        // timer.
        if (codeType == 1) {
            newCountDownRunning = true;
            tvNewCode.setEnabled(false);
            newCountDownTimer.start();
        } else {
            tvCode.setEnabled(false);
            countDownTimer.start();
        }
    }

    public void updateSuccess() {
        toast(R.string.update_phone_success);
        // Logs out after the number changes, then closes the screen.
        MainActivity.logout(context, true);
        finish();
    }

    /**
     * Stores the list before calling selectCountry, which then takes the picker branch instead of
     * fetching again.
     */
    public void showCountry(List<CountryModel> list) {
        countryList = list;
        selectCountry();
    }

    private void selectCountry() {
        // The first tap fetches the list, and showCountry calls back here to open the picker;
        // later taps reuse the cached list.
        if (countryList == null) {
            showLoadDialog();
            getP().countryList();
        } else {
            // Hides the soft keyboard so it does not cover the picker.
            hideKeyboard(tvCountryCode);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the index of the chosen row in countryList, since the picker was
                    // filled from that same list.
                    CountryModel countryModel = countryList.get(options1);
                    tvCountryCode.setText(countryModel.getCountryCode());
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
        // Both timers are cancelled so that neither keeps updating its link after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (newCountDownTimer != null) {
            newCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
