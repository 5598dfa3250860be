/*
 * Screen where the user binds an inviter by entering either an 8-character invitation code or an
 * 11-character phone number. One shared text watcher enables the confirm button whenever either
 * field has exactly its required length. sure builds a single-key request map and hands it to
 * BindInviteesPresent, and bindSuccess shows the success toast.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.ui.mine.present.BindInviteesPresent;

import java.util.HashMap;
import java.util.Map;

public class BindingInviteesActivity extends BaseReturnActivity<BindInviteesPresent> {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, BindingInviteesActivity.class));
    }

    @Override
    public BindInviteesPresent newP() {
        return new BindInviteesPresent();
    }

    @Override
    public void initData(Bundle savedInstance) {
        setNavTitle(R.string.binding_invitees);
        // Both fields share one watcher, which rereads both fields on every edit. The button state
        // therefore never depends on which field changed.
        etCode.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        if (ButtonUtils.isFastDoubleClick()) return;
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        // A code of exactly 8 characters takes priority, and then only invitationCode is sent
        // whatever the phone field holds. Otherwise only the phone is sent, even when the code
        // field holds 7 characters.
        if (etCode.getText().toString().length() == 8) {
            map.put("invitationCode", etCode.getText().toString());
        } else {
            map.put("phone", etPhone.getText().toString());
        }
        getP().bindInvitees(map);
    }

    public void bindSuccess() {
        toast(R.string.bind_success);
    }

    /**
     * Field initializers run during construction, so this watcher already exists when initData
     * registers it, even though it is declared later.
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
            // Lengths must match exactly, so a 12-digit phone or a 9-character code leaves the
            // button disabled.
            btnSure.setEnabled((etCode.getText().toString().length() == 8 || etPhone.getText().toString().length() == 11));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_invitees;
    }
}
