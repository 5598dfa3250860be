package com.mivivan.easyrent.ui.live.dlg;

import android.app.Dialog;
import android.content.Context;

/**
 * The room's message input; HZBInputTextDialog is the bar shown, and hands its text to the same
 * OnTextSendListener.
 */
public class HzbInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;

    public HzbInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
