/*
 * Bottom-anchored dialog fragment for typing and sending a comment. onCreate gets the input method
 * manager. onStart stretches the window to full width and height, and onViewCreated focuses the
 * text field and raises the keyboard once the field is attached. Sending non-empty text hands it
 * to the OnCommentListener and closes. Tapping the transparent area hides the keyboard and closes
 * without sending.
 */
package com.mivivan.easyrent.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivivan.common.dialog.CommonDialog;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;

/**
 * 发表评论弹框
 */
public class InputCommentDialog extends CommonDialog implements View.OnClickListener {
    /**
     * Obtained from the activity in onCreate; both places that use it check it for null first.
     */
    private InputMethodManager mInputMethodManager;//软件盘管理

    private EditText etComment;

    /**
     * If this is unset, sending still closes the dialog and the text goes nowhere.
     */
    private OnCommentListener onCommentListener;

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                dialog.setCancelable(true);
                // Back press still closes the dialog, but touches outside do not; taps on the
                // empty area are handled by the alpha click view instead.
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DeviceUtils.getScreenWidth(getActivity());
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                //修改dialog透明度
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_input_comment, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //点击空白处，隐藏软键盘和dialog
        View alphaClickView = view.findViewById(R.id.dialog_input_alpha_click_view);
        // The dialog itself is the listener, and onClick below serves only this view.
        alphaClickView.setOnClickListener(this);
        etComment = view.findViewById(R.id.et_comment);
        etComment.requestFocus();
        // The posted block runs after this layout pass, when the field is attached and the
        // keyboard can be shown for it; it also moves the cursor to the end of any existing text.
        etComment.post(() -> {
            etComment.requestFocus();
            etComment.setSelection(etComment.getText().length());
            if (mInputMethodManager != null) {
                mInputMethodManager.showSoftInput(etComment, 0);
            }
        });
        View tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(clickView->{
            final String commentString = etComment.getText().toString();
            // Empty input shows a centered toast and keeps the dialog open.
            if (StringUtils.isEmpty(commentString)) {
                ToastManager.showToastInCenter(getContext(),getString(R.string.please_input));
                return;
            }
            if (onCommentListener != null) {
                onCommentListener.onPublishClick(commentString);
            }
            // The state-loss variant lets the dialog close even after the activity has saved its
            // state.
            dismissAllowingStateLoss();
        });

    }

    @Override
    public void onClick(View v) {
        if (mInputMethodManager != null && etComment != null) {
            // The keyboard is hidden through the field's window token before the dialog goes away.
            mInputMethodManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
        dismissAllowingStateLoss();
    }
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }


    public interface OnCommentListener{
        void onPublishClick(String commentContent);
    }
}
