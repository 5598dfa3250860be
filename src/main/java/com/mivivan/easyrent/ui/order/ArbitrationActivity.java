/*
 * Collects a written description and files an arbitration request for one lease order. The order
 * id comes from the "leaseOrderId" extra, and a TextWatcher turns the submit button on only while
 * the text box holds text. submit sends both values to the presenter's applyArbitration behind a
 * loading dialog, and applySuccess shows a toast and closes the screen.
 */
package com.mivivan.easyrent.ui.order;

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
import com.mivivan.easyrent.ui.order.present.ArbitrationPresent;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 提交仲裁
 */
public class ArbitrationActivity extends BaseReturnActivity<ArbitrationPresent> {

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Falls back to 0 when the extra is absent, and that 0 is then sent as the order id.
     */
    long leaseOrderId;

    public static void instance(Context context, long leaseOrderId) {
        Intent intent = new Intent(context, ArbitrationActivity.class);
        intent.putExtra("leaseOrderId", leaseOrderId);
        context.startActivity(intent);
    }

    @Override
    public ArbitrationPresent newP() {
        return new ArbitrationPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arbitration;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setNavTitle(R.string.arbitration);
        // Only the long-typed extra set by instance() is read here.
        leaseOrderId = getIntent().getLongExtra("leaseOrderId", 0);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text counts, whitespace included, since only the length is checked after
                // each edit.
                btnSubmit.setEnabled(etReason.getText().toString().length() > 0);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Debounced on the button id so a quick second tap does not send a duplicate request.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submit))
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("leaseOrderId", leaseOrderId);
        params.put("applicationDescription", etReason.getText().toString());
        showLoadDialog();
        getP().applyArbitration(params);
    }

    /**
     * Shows the success toast and finishes, returning to the previous screen without any
     * broadcast.
     */
    public void applySuccess() {
        toast(R.string.apply_success);
        finish();
    }
}
