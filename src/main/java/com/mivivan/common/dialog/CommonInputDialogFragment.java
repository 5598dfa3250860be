/*
 * Bottom, full-width text input dialog. The static helpers pack the title, initial text, length
 * limit and input type into the arguments, set the callback on the instance and show it.
 * onViewCreated fills the views from those arguments, then focuses the field and opens the
 * keyboard on a posted runnable. Confirm calls the callback only when the text differs from the
 * initial text. Cancel, the alpha click view and the keyboard closing all dismiss without calling
 * it. With a positive limit, a text watcher cuts over-long text to the weighted limit and shows a
 * toast.
 */
package com.mivivan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mivivan.common.R;
import com.mivivan.common.toast.ToastManager;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.EmojiUtils;
import com.mivivan.common.utils.KeyboardStateHelper;
import com.mivivan.common.utils.LocalTextUtils;

public class CommonInputDialogFragment extends CommonDialog
        implements KeyboardStateHelper.KeyBoardListener, View.OnClickListener {

    /**
     * Also used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = "CommonInputDialogFragment";
    private static final String EXTRA_INPUT_TITLE = "EXTRA_INPUT_TITLE";
    private static final String EXTRA_INPUT_TEXT = "EXTRA_INPUT_TEXT";
    private static final String EXTRA_MAX_LENGTH = "EXTRA_MAX_LENGTH";
    private static final String EXTRA_INPUT_TYPE = "EXTRA_INPUT_TYPE";

    private KeyboardStateHelper mKeyboardStateHelper;
    private OnInputDialogFragmentCallBack mOnInputDialogFragmentCallBack;
    private EditText mEditText;
    private InputMethodManager mInputMethodManager;
    private String mOriText;
    private String mOriTitle;
    /**
     * Weighted length limit read from the arguments. Any value of 0 or below means no watcher is
     * added, so 0 also means unlimited.
     */
    private int maxLength;
    private TextView tvTitle;
    /**
     * Formatted once from the limit in onViewCreated and reused for every over-limit toast.
     */
    private String maxLengthToast;
    private Button btnConfirm;

    /**
     * 当maxLength小于0时，则说明不限制
     */
    public static void showInputDialogFragment(FragmentActivity activity, String title, String text, int maxLength, OnInputDialogFragmentCallBack listener) {
        // Uses plain text input. Otherwise it is identical to the overload below.
        showInputDialogFragment(activity, title, text, maxLength, InputType.TYPE_CLASS_TEXT, listener);
    }

    /**
     * 当maxLength小于0时，则说明不限制
     */
    public static void showInputDialogFragment(FragmentActivity activity, String title, String text, int maxLength, int inputType, OnInputDialogFragmentCallBack listener) {
        CommonInputDialogFragment fragment = new CommonInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TITLE, title);
        args.putString(EXTRA_INPUT_TEXT, text);
        args.putInt(EXTRA_MAX_LENGTH, maxLength);
        args.putInt(EXTRA_INPUT_TYPE, inputType);
        fragment.setArguments(args);
        // The callback is set on the instance directly, not stored in the arguments bundle.
        fragment.setOnInputDialogFragmentCallBack(listener);
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the dialog theme, so the inflated layout supplies all the visible
        // chrome.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        // Kept for the whole fragment: it shows the keyboard after layout and hides it before each
        // dismiss.
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Back cancels the dialog, but touches outside the window do not. Taps on the
                // alpha click view go to onClick, which dismisses.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = window.getAttributes();
                // Full screen width, full height, anchored to the bottom, and the area behind is
                // dimmed by half.
                params.width = DeviceUtils.getScreenWidth(getActivity());
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.5f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports keyboard show and hide to onKeyboardStateChange. Its observer is attached in
        // onResume and removed in onPause.
        mKeyboardStateHelper = new KeyboardStateHelper(view, true);
        mKeyboardStateHelper.setKeyBoardListener(this);
        View alphaView = view.findViewById(R.id.dialog_input_alpha_click_view);
        alphaView.setOnClickListener(this);
        mEditText = (EditText) view.findViewById(R.id.dialog_input_edittext);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View cancelView = view.findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Bundle arguments = getArguments();
        // The input type is applied before any text is set, so the prefilled text appears in that
        // mode.
        mEditText.setInputType(arguments.getInt(EXTRA_INPUT_TYPE));
        mOriTitle = arguments.getString(EXTRA_INPUT_TITLE);
        mOriText = arguments.getString(EXTRA_INPUT_TEXT);
        maxLength = arguments.getInt(EXTRA_MAX_LENGTH);
        // The watcher is added before setText below, so an initial text longer than the limit is
        // also trimmed, and the toast shown, as soon as it is set.
        if (maxLength > 0) {
            String temp = getActivity().getResources().getString(R.string.common_input_limit);
            maxLengthToast = String.format(temp, maxLength);
            mEditText.addTextChangedListener(mTextWatcher);
        }
        if (!TextUtils.isEmpty(mOriText)) {
            mEditText.setText(mOriText);
        }
        if (!TextUtils.isEmpty(mOriTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mOriTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Posted so that focus, cursor and keyboard are requested after the view is attached. The
        // selection puts the cursor after any prefilled text.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                mEditText.setSelection(mEditText.getText().length());
                if (mInputMethodManager != null) {
                    mInputMethodManager.showSoftInput(mEditText, 0);
                }

            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, and the callback runs synchronously before the
                // dismiss.
                if (mInputMethodManager != null && mEditText != null) {
                    mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
                if (mOnInputDialogFragmentCallBack != null) {
                    String result = mEditText.getText().toString();
                    boolean isChange;
                    // Examples: original "abc" and result "abc" gives no callback. Original empty
                    // and result empty gives no callback. Original "abc" and result "" calls the
                    // callback with "".
                    if (TextUtils.isEmpty(mOriText)) {
                        isChange = !TextUtils.isEmpty(result);
                    } else {
                        isChange = TextUtils.isEmpty(result) || !mOriText.equals(result);
                    }
                    if (isChange) {
                        mOnInputDialogFragmentCallBack.onInputTextChange(result);
                    }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mKeyboardStateHelper != null) {
            // Added on each resume and torn down in onPause, so keyboard changes are only tracked
            // while the dialog is in front.
            mKeyboardStateHelper.addContentTreeObserver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mKeyboardStateHelper != null) {
            mKeyboardStateHelper.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the condition under which the watcher was added in onViewCreated.
        if (maxLength > 0) {
            mEditText.removeTextChangedListener(mTextWatcher);
        }
        if (mKeyboardStateHelper != null) {
            mKeyboardStateHelper.destroy();
        }
        mOnInputDialogFragmentCallBack = null;

    }


    @Override
    public void onKeyboardStateChange(boolean isShow, int keyBoardHeight) {
        if (!isShow) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (mInputMethodManager != null && mEditText != null) {
            mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        dismissAllowingStateLoss();

    }


    public interface OnInputDialogFragmentCallBack {
        void onInputTextChange(String text);
    }


    public void setOnInputDialogFragmentCallBack(OnInputDialogFragmentCallBack onInputDialogFragmentCallBack) {
        mOnInputDialogFragmentCallBack = onInputDialogFragmentCallBack;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = null;
            if (s != null) {
                text = s.toString();
            }
            if (text == null) {
                return;
            }
            // Text whose weighted length, as measured by LocalTextUtils, is within the limit is
            // left untouched.
            if (LocalTextUtils.calculateLengthFloat(text) <= maxLength) {
                return;
            }
            ToastManager.showToastInCenter(getActivity(), maxLengthToast);
            // Adds up the per-character weights to find where to cut. If a character pushes the
            // sum past the limit, the cut is at its index. If a character hits the limit exactly,
            // the cut is just after it. Example with limit 3 and weight 1 each: "abcde" cuts at 3,
            // giving "abc". With weights 1, 1, 2 on "abX…", the sums are 1, 2, 4, so the cut is at
            // 2, giving "ab".
            float strLength = 0;
            int gtSumPos = 0;
            for (int i = 0; i < text.length(); i++) {
                char variable = text.charAt(i);
                strLength += LocalTextUtils.calculateCheckText(variable);
                if (strLength > maxLength) {
                    gtSumPos = i;
                    break;
                } else if (strLength == maxLength) {
                    gtSumPos = i + 1;
                    break;
                }
            }

            // A cut of 0 leaves the text unchanged. That happens when the first character alone
            // already exceeds the limit, or when no cut was found. A cut at the end has nothing
            // after it to remove.
            if (gtSumPos > 0 && gtSumPos < text.length()) {
                // Moves the cut back one character when EmojiUtils.isDeleteLastOne reports that
                // the character just before it must go as well.
                int deletePos = EmojiUtils.isDeleteLastOne(text, gtSumPos - 1) ? (gtSumPos - 1) : gtSumPos;
                // Deleting from the Editable runs afterTextChanged again with the shorter text.
                // That text is now within the limit, so the second pass returns early.
                s.delete(deletePos, text.length());
                // Puts the cursor at the end of the trimmed text.
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        }
    };

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

    }
}
