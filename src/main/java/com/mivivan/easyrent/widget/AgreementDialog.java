/*
 * Shows the agreement dialog, which neither back nor an outside tap can close, so one of its two
 * buttons decides: agree dismisses it and calls the listener with 1, disagree dismisses it and
 * finishes the hosting activity.
 */
package com.mivivan.easyrent.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.easyrent.R;

/**
 * 用户协议与隐私政策对话框：同意后回调 1；不同意则退出应用，不回调。
 */
public class AgreementDialog extends CommonDialog {
    /**
     * Also serves as the fragment tag passed to show.
     */
    private static final String TAG = AgreementDialog.class.getSimpleName();

    /**
     * Set only in showDialog; a dialog the system recreates has none, so agreeing then only
     * dismisses it.
     */
    private OnAgreementListener onAgreementListener;

    public static void showDialog(FragmentManager fragmentManager, OnAgreementListener onAgreementListener) {
        AgreementDialog dialog = new AgreementDialog();
        dialog.onAgreementListener = onAgreementListener;
        dialog.setCancelable(false);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Dismissed before the callback runs, so the listener can show other screens without
            // this dialog on top.
            dismiss();
            if (onAgreementListener != null) {
                onAgreementListener.onAgreement(1);
            }
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            // Finishes only the activity that hosts the dialog.
            requireActivity().finish();
        });
    }

    public interface OnAgreementListener {
        /**
         * Only ever called with 1.
         */
        void onAgreement(int isAgreement);
    }
}
