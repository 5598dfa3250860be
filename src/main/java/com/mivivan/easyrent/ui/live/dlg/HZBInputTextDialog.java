/*
 * Presents a bottom-anchored, single-row text input for sending a message to the broadcaster, with
 * a toggle that marks the message as a bullet comment. initDataBeforView places and sizes the
 * window, and initView wires the views and the toggle. The confirm button hands the trimmed text
 * and the toggle state to the OnTextSendListener, then hides the keyboard and dismisses. Only the
 * listener constructor sets the context, listener and InputMethodManager that the sizing and
 * sending code rely on.
 */
package com.mivivan.easyrent.ui.live.dlg;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivan.common.toast.ToastManager;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.live.util.ScreenUtil;
import com.mivivan.easyrent.ui.live.widget.dialg.BaseDialog;

import java.util.List;

public class HZBInputTextDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Flipped by the barrage button and sent along with each message. It keeps its value across
     * sends for as long as this instance lives.
     */
    private boolean mDanmuOpen = false;

    private LinearLayout rlInputdlgView;

    private Button barrageBtn;
    private EditText etInputMessage;
    private TextView confrimBtn;
    private Context mContext;
    private HzbInputTextMsgDialog.OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;


    public HZBInputTextDialog(Context context, int theme) {
        super(context, theme);

    }

    /**
     * Caches the InputMethodManager that onClick uses to hide the keyboard after a send.
     */
    public HZBInputTextDialog(Context context, HzbInputTextMsgDialog.OnTextSendListener onTextSendListener) {
        super(context, R.style.style_def_dlg_windowSoftInputMode);
        this.mContext = context;
        this.mOnTextSendListener = onTextSendListener;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();

        Window dialogWindow = this.getWindow(); // 得到对话框对象

        View decorView = dialogWindow.getDecorView();
        // Removing the decor padding lets the width set below reach both screen edges.
        decorView.setPadding(0, 0, 0, 0); // all
        dialogWindow.setGravity(Gravity.BOTTOM); // 底部弹出
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dimAmount of 0 leaves the content behind undimmed. The fixed dp_40 height makes the
        // window hug the input row.
        lp.dimAmount = 0f;
        lp.width = ScreenUtil.getCurrentScreenWidth1(getContext());
        lp.height = (int) mContext.getResources().getDimension(R.dimen.dp_40);
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_hzb_input_s_text);

        rlInputdlgView = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        barrageBtn = (Button) findViewById(R.id.barrage_btn);
        etInputMessage = (EditText) findViewById(R.id.et_input_message);
        confrimBtn = (TextView) findViewById(R.id.confrim_btn);

        confrimBtn.setOnClickListener(this);
        etInputMessage.setFocusable(true);
        etInputMessage.setFocusableInTouchMode(true);
        // Requesting focus while the view is built lets the field take typed text without a tap.
        etInputMessage.requestFocus();

        barrageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background alternates between the on and off slider drawables so that it
                // mirrors the flag.
                mDanmuOpen = !mDanmuOpen;
                if (mDanmuOpen) {
                    barrageBtn.setBackgroundResource(R.drawable.barrage_slider_on);
                } else {
                    barrageBtn.setBackgroundResource(R.drawable.barrage_slider_off);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

        // Only the confirm button is registered with this listener, so every call is a send
        // attempt. Because the text is trimmed, input made only of spaces counts as empty.
        String msgContent = etInputMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(msgContent)) {
            mOnTextSendListener.onTextSend(msgContent, mDanmuOpen);
            imm.showSoftInput(etInputMessage, 0x2);
            // The field's window token is only valid while the dialog is attached, so the keyboard
            // is hidden before dismiss().
            imm.hideSoftInputFromWindow(etInputMessage.getWindowToken(), 0); //隐藏键盘
            etInputMessage.setText("");
            dismiss();
        } else {
            ToastManager.showToast(mContext, "请输入要对主播说的话");
        }

        // This runs in both branches, so a rejected blank entry is also cleared after the prompt.
        etInputMessage.setText(null);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {

    }
}
