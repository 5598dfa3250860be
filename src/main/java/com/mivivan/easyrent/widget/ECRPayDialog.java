/*
 * Confirms a payment before it is sent. show stores the PaymentActivity and recUrl in fields.
 * Confirming puts recUrl into a parameter map, shows the activity's loading dialog, calls the
 * presenter's RECPay and closes, while cancel only closes. The outcome is left to the activity and
 * its presenter.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.order.PaymentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额支付确认框：paymentConfig answers a balance payment with its pay link (recUrl); confirming
 * sends it to RECPay, which pays the order from the account and leads to paySuccess.
 */
public class ECRPayDialog extends CommonDialog {
    PaymentActivity activity;
    /**
     * Both fields live only on this instance and are not in the arguments bundle, so they are gone
     * after the system recreates the dialog.
     */
    String recUrl;

    public static void show(PaymentActivity activity, String recUrl) {
        ECRPayDialog dialog = new ECRPayDialog();
        dialog.activity = activity;
        dialog.recUrl = recUrl;
        dialog.show(activity.getSupportFragmentManager(), ECRPayDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                // Back closes the dialog, but a tap outside it does not.
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                // The width leaves 50 dp on each side as converted by dip2px. If that gives 150
                // px, a 1080 px screen yields 780 px.
                params.width = DeviceUtils.getScreenWidth(getContext()) - 2 * DeviceUtils.dip2px(getContext(), 50);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ecr_pay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system recreates has lost its activity, so it closes.
        if (activity == null) {
            dismiss();
            return;
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Quick repeated taps are dropped, so RECPay is not fired twice for one confirmation.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("recUrl", recUrl);
            // The loading dialog is shown on the activity before the call, because this dialog
            // closes right afterwards and cannot show progress itself.
            activity.showLoadDialog();
            activity.getP().RECPay(params);
            dismiss();
        });
    }
}
