package com.mivivan.easyrent.ui.live.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;

/**
 * Bottom input bar for a room message; the barrage button decides whether it goes out as a danmu.
 */
public class HzbInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;
    private boolean mDanmuOpen = false;

    public HzbInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hzb_input_s_text);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final EditText etInputMessage = findViewById(R.id.et_input_message);
        final Button barrageBtn = findViewById(R.id.barrage_btn);
        TextView confirmBtn = findViewById(R.id.confrim_btn);
        barrageBtn.setOnClickListener(v -> {
            mDanmuOpen = !mDanmuOpen;
            barrageBtn.setBackgroundResource(mDanmuOpen ? R.drawable.barrage_slider_on : R.drawable.barrage_slider_off);
        });
        confirmBtn.setOnClickListener(v -> {
            String msg = etInputMessage.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastManager.showToast(getContext(), "请输入要对主播说的话");
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg, mDanmuOpen);
            }
            etInputMessage.setText("");
            dismiss();
        });
    }
}
