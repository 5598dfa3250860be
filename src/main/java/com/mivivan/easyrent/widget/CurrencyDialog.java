/*
 * Shows a centered confirm/cancel dialog fragment with an optional title, a body text and two
 * buttons. Callers normally use one of the static showCurrencyDialog overloads. Each overload sets
 * the fields directly on a new instance and then shows it, so the fields are filled before
 * onViewCreated reads them once into the views. A click on either button first calls that button's
 * listener, if one is set, and then dismisses. Window size, dim and cancel behaviour are applied
 * in onStart, once the dialog window exists.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 通用确定取消对话框
 */
public class CurrencyDialog extends CommonDialog {
    /**
     * If this is left empty or null, the title view is hidden instead of showing blank.
     */
    private String title;

    private String content;
    /**
     * Called before dismiss when the sure button is clicked; if it is null, the button only closes
     * the dialog.
     */
    private onSureListener onSuerListener;
    /**
     * Called only from the cancel button's click; back press or a tap outside closes the dialog
     * without calling it.
     */
    private onCancelListener onCancelListener;
    /**
     * Defaults to true; only the boolean showCurrencyDialog overload can set it to false, which
     * hides the cancel button.
     */
    private boolean isShowCancel = true;

    /**
     * Passed as the fragment tag to show, so every instance is added under the same tag.
     */
    private static final String TAG = CurrencyDialog.class.getSimpleName();

    public void setOnSureListener(CurrencyDialog.onSureListener onSuerListener) {
        this.onSuerListener = onSuerListener;
    }

    public void setOnCancelListener(CurrencyDialog.onCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }


    /**
     * With no cancel listener set, the cancel button simply dismisses.
     */
    public static void showCurrencyDialog(FragmentActivity fragmentActivity, String title, String content, onSureListener onSuerListener) {
        CurrencyDialog currencyDialog = new CurrencyDialog();
        currencyDialog.title = title;
        currencyDialog.content = content;
        currencyDialog.setOnSureListener(onSuerListener);
        currencyDialog.show(fragmentActivity.getSupportFragmentManager(), TAG);
    }

    public static void showCurrencyDialog(FragmentActivity fragmentActivity, String title, String content, onSureListener onSuerListener, onCancelListener onCancelListener) {
        CurrencyDialog currencyDialog = new CurrencyDialog();
        currencyDialog.title = title;
        currencyDialog.content = content;
        currencyDialog.setOnSureListener(onSuerListener);
        currencyDialog.setOnCancelListener(onCancelListener);
        currencyDialog.show(fragmentActivity.getSupportFragmentManager(), TAG);
    }

    /**
     * Can hide the cancel button for a one-button notice; this path sets no cancel listener.
     */
    public static void showCurrencyDialog(FragmentActivity fragmentActivity, String title, String content, onSureListener onSuerListener, boolean isShowCancel) {
        CurrencyDialog currencyDialog = new CurrencyDialog();
        currencyDialog.title = title;
        currencyDialog.content = content;
        currencyDialog.setOnSureListener(onSuerListener);
        currencyDialog.isShowCancel = isShowCancel;
        currencyDialog.show(fragmentActivity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Dialog-level cancels bypass both listeners, since only the button handlers call
                // them.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is the screen width minus 50dp on each side; for example, if
                // dip2px(50) gives 150px, a 1080px screen yields 1080 - 300 = 780px.
                params.width = DeviceUtils.getScreenWidth(getContext()) - 2 * DeviceUtils.dip2px(getContext(), 50);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                //修改dialog透明度
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.currency_dialog_logout, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        // The same btn_cancel view also gets the click listener below; this reference is used only
        // to toggle its visibility.
        TextView tvCancel = view.findViewById(R.id.btn_cancel);

        //取消按钮
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancelClick();
                }
                // Dismiss comes after the listener returns, so the listener runs while the dialog
                // is still showing.
                CurrencyDialog.this.dismiss();
            }
        });

        //确定按钮
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onSuerListener != null) {
                    onSuerListener.onSureClick();
                }
                CurrencyDialog.this.dismiss();
            }
        });

        tvTitle.setText(title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (isShowCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Unlike the title, empty content leaves its view visible.
        tvContent.setText(content);
    }

    /**
     * Fired by the sure button just before the dialog dismisses.
     */
    public interface onSureListener {
        void onSureClick();
    }

    public interface onCancelListener {
        void onCancelClick();
    }
}
