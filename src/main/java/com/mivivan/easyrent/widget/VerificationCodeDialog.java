/*
 * Centred dialog that shows a code string and closes on confirm. The code travels in the "code"
 * argument set by showDialog and is read back in onCreate.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.easyrent.R;

/**
 * 租赁订单核销码：到店退租时向商家出示
 */
public class VerificationCodeDialog extends CommonDialog {
    private String code;

    /**
     * The code goes into the arguments bundle rather than a field, so it is still there if the
     * system recreates the fragment.
     */
    public static void showDialog(FragmentActivity activity, String code) {
        VerificationCodeDialog dialog = new VerificationCodeDialog();
        Bundle args = new Bundle();
        args.putString("code", code);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), VerificationCodeDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the code stays null and the text view is left blank.
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
        setStyle(STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the screen width minus 50 dp on each side. Example: a 1080 px screen at
            // density 3 gives 1080 − 2 × 150 = 780 px.
            params.width = DeviceUtils.getScreenWidth(getContext()) - 2 * DeviceUtils.dip2px(getContext(), 50);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_verification_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_code)).setText(code);
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());
    }
}
