/*
 * Builds and shows a fixed-width alert dialog as a fragment, with an optional title, a plain or
 * HTML message, up to three buttons and an optional list of rows with left icons. Callers set
 * options on Builder; its create() puts the Bundle-storable options into the fragment's arguments
 * and then pushes all options, listeners included, onto the fragment's fields through its public
 * setters. onCreateDialog later reads either the saved state or those arguments, inflates the
 * layout, chooses a button arrangement from which button texts are non-empty, and routes every
 * click through dismissDialog. onSaveInstanceState writes the same keys back, so those values come
 * back after the fragment is recreated, while listeners and the context do not.
 */
package com.mivivan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mivivan.common.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * @desc 弹窗
 */
public class CommonAlertDialogFragment extends CommonDialog {
    public static final String FRAGMENT_TAG = "com.mivivan.common.dialog.CommonAlertDialogFragment";

    /**
     * Positions of left, top, right and bottom in the four-element margin array built by
     * Builder.setMessageViewMargins and read in onCreateDialog.
     */
    private static final int INDEX_MARGIN_LEFT = 0;

    private static final int INDEX_MARGIN_TOP = 1;

    private static final int INDEX_MARGIN_RIGHT = 2;

    private static final int INDEX_MARGIN_BOTTOM = 3;
    /**
     * Keys shared by the arguments Bundle written in Builder.create and the saved state written in
     * onSaveInstanceState, so onCreateDialog reads both with the same names. EXTRA_KEY_ITEMS and
     * EXTRA_KEY_ITEMS_DRAWABLELEFT are only ever in saved state; on first creation the items reach
     * the fragment through setItems instead.
     */
    private static final String EXTRA_KEY_TITLE      = "EXTRA_KEY_TITLE";
    private static final String EXTRA_KEY_TITLE_MULTI_LINE      = "EXTRA_KEY_TITLE_MULTI_LINE";
    private static final String EXTRA_KEY_MESSAGE    = "EXTRA_KEY_MESSAGE";
    private static final String EXTRA_KEY_MSG_LG     = "EXTRA_KEY_MSG_LG";

    private static final String EXTRA_KEY_CANCELABLE = "EXTRA_KEY_CANCELABLE";

    private static final String EXTRA_KEY_CLICK_AND_DISMISS_DIALOG = "EXTRA_KEY_CLICK_AND_DISMISS_DIALOG";

    private static final String EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE = "EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE";

    private static final String EXTRA_KEY_NEGATIVE_TEXT              = "EXTRA_KEY_NEGATIVE_TEXT";

    private static final String EXTRA_KEY_NEUTRAL_TEXT = "EXTRA_KEY_NEUTRAL_TEXT";

    private static final String EXTRA_KEY_POSITIVE_TEXT              = "EXTRA_KEY_POSITIVE_TEXT";

    private static final String EXTRA_KEY_ITEMS                      = "EXTRA_KEY_ITEMS";
    private static final String EXTRA_KEY_ITEMS_DRAWABLELEFT         = "EXTRA_KEY_ITEMS_DRAWABLELEFT";
    private static final String EXTRA_KEY_IS_MESSAGE_HTML_STYLE      = "EXTRA_KEY_IS_MESSAGE_HTML_STYLE";
    private static final String EXTRA_KEY_MESSAGE_MARGINS            = "EXTRA_KEY_MESSAGE_MARGINS";
    private static final String EXTRA_KEY_IS_HIDE_ALL_BUTTONS        = "EXTRA_KEY_IS_HIDE_ALL_BUTTONS";
    private static final String EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID     = "EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID";
    private static final String EXTRA_KEY_THEME                      = "EXTRA_KEY_THEME";
    private static final String EXTRA_KEY_MAX_LINE_PER_MESSAGE       = "EXTRA_KEY_MAX_LINE_PER_MESSAGE";


    private boolean          mTitleMultiLine                 = false;
    private boolean          mCancelable                     = true;
    private boolean          clickAndDismissDialog           = true;
    private boolean          mCanceledOnTouchOutside         = true;
    private boolean          mIsMessageHtmlStyle             = false;
    private boolean          mIsHideAllButtons               = false;
    /**
     * Background resource for the inflated root. Only values above zero are applied, so the
     * default -1 keeps the layout's own background.
     */
    private int              mDialogBgImageResId             = -1;
    /**
     * Line limit for each list row, passed to ItemsAdapter. Zero or less means no limit, and 1
     * also switches rows to single-line mode.
     */
    private int mMaxLinePerMessage = -1;
    private TextView tvTitle;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView btnNeutral;
    private TextView tvMessage;
    private ListView lvItems;
    private String   mTitle;
    private String   mMessage;
    private int[]    mMessageViewMargins;
    private String   mPositiveButtonText;
    private String   mNegativeButtonText;
    /**
     * Negative button text size in dip; zero or less keeps the layout's size. It is not written to
     * any Bundle, so only the Builder path sets it.
     */
    private float mNegativeButtonTextSize;
    private String   mNeutralButtonText;
    private String[] mItems;
    private Integer[] mItemsDrawableResource;
    /**
     * Dialog style resource. Zero or less falls back to the library's dialog style in
     * onCreateDialog.
     */
    private int mTheme;
    /**
     * Gravity flags for the message text. setMsgLG applies them only when the value is above zero.
     */
    private int      mMsgLayout_gravity;
    private LayoutInflater               mInflater;
    private ItemsAdapter                 mAdapter;
    /**
     * Set by setContext from the Builder, or from getActivity() in onCreateDialog when still null.
     * ItemsAdapter also uses it to load row icons.
     */
    private Context                      mContext;
    private OnAlertDialogFragmentClick   mListItemListener;
    private OnAlertDialogFragmentClick   mPositiveButtonListener;
    private OnAlertDialogFragmentClick   mNegativeButtonListener;
    private OnAlertDialogFragmentClick   mNeutralButtonListener;
    private OnDismissListener            mOnDismissListener;
    /**
     * The message view's layout params. onCreateDialog adjusts them and sets them back on the view
     * only when there is a message.
     */
    private LinearLayout.LayoutParams    mMessageParams;
    /**
     * The Dialog built in onCreateDialog. It is null before then, which isShowing and limitDialog
     * both check.
     */
    private Dialog                       dialog;


    /**
     * Builds the Dialog in a fixed order: restore settings, inflate and find views, set margins
     * and title, choose buttons, optionally hide them, fill the message, fill the list, then
     * create the window. Button choice must come before the message step, because an empty message
     * rewrites the neutral button's text at the end.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the saved state takes precedence over the arguments. Listeners, the
        // negative text size and the context are in neither Bundle, so they keep whatever this
        // instance's fields hold.
        if (savedInstanceState != null) {
            this.mTitle = savedInstanceState.getString(EXTRA_KEY_TITLE);
            this.mTitleMultiLine = savedInstanceState.getBoolean(EXTRA_KEY_TITLE_MULTI_LINE, false);
            this.mTheme = savedInstanceState.getInt(EXTRA_KEY_THEME);
            this.mMessage = savedInstanceState.getString(EXTRA_KEY_MESSAGE);
            this.mMsgLayout_gravity = savedInstanceState.getInt(EXTRA_KEY_MSG_LG);
            this.mCancelable = savedInstanceState.getBoolean(EXTRA_KEY_CANCELABLE, true);
            this.clickAndDismissDialog = savedInstanceState.getBoolean(EXTRA_KEY_CLICK_AND_DISMISS_DIALOG, true);
            this.mCanceledOnTouchOutside = savedInstanceState
                    .getBoolean(EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, true);
            this.mNegativeButtonText = savedInstanceState.getString(EXTRA_KEY_NEGATIVE_TEXT);
            this.mNeutralButtonText = savedInstanceState.getString(EXTRA_KEY_NEUTRAL_TEXT);
            this.mPositiveButtonText = savedInstanceState.getString(EXTRA_KEY_POSITIVE_TEXT);
            this.mItems = savedInstanceState.getStringArray(EXTRA_KEY_ITEMS);
            // Bundle has no Integer[] getter, so the icon ids travel as an ArrayList and are
            // turned back into an array here. A missing list leaves the field unchanged.
            ArrayList<Integer> mItemsDrawableList = savedInstanceState.getIntegerArrayList(EXTRA_KEY_ITEMS_DRAWABLELEFT);
            if(mItemsDrawableList != null){
                mItemsDrawableResource = mItemsDrawableList.toArray(new Integer[0]);
            }
            this.mIsMessageHtmlStyle = savedInstanceState.getBoolean(EXTRA_KEY_IS_MESSAGE_HTML_STYLE, false);
            this.mMessageViewMargins = savedInstanceState.getIntArray(EXTRA_KEY_MESSAGE_MARGINS);
            this.mIsHideAllButtons = savedInstanceState.getBoolean(EXTRA_KEY_IS_HIDE_ALL_BUTTONS, false);
            this.mDialogBgImageResId = savedInstanceState.getInt(EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID, -1);
            this.mMaxLinePerMessage = savedInstanceState.getInt(EXTRA_KEY_MAX_LINE_PER_MESSAGE, -1);
        } else {
            // The arguments must exist, as Builder.create sets them; without them getArguments()
            // returns null and the next line throws.
            Bundle args = getArguments();
            this.mTheme = args.getInt(EXTRA_KEY_THEME);
            this.mTitle = args.getString(EXTRA_KEY_TITLE);
            // OR keeps a true value already set by setTitleMultiLine from Builder.apply, which
            // runs before this method.
            this.mTitleMultiLine |= args.getBoolean(EXTRA_KEY_TITLE_MULTI_LINE, false);
            this.mMessage = args.getString(EXTRA_KEY_MESSAGE);
            this.mMsgLayout_gravity = args.getInt(EXTRA_KEY_MSG_LG);
            this.mCancelable = args.getBoolean(EXTRA_KEY_CANCELABLE, true);
            this.clickAndDismissDialog = args.getBoolean(EXTRA_KEY_CLICK_AND_DISMISS_DIALOG, true);
            this.mCanceledOnTouchOutside = args.getBoolean(EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, true);
            this.mNegativeButtonText = args.getString(EXTRA_KEY_NEGATIVE_TEXT);
            this.mNeutralButtonText = args.getString(EXTRA_KEY_NEUTRAL_TEXT);
            this.mPositiveButtonText = args.getString(EXTRA_KEY_POSITIVE_TEXT);
            this.mIsMessageHtmlStyle = args.getBoolean(EXTRA_KEY_IS_MESSAGE_HTML_STYLE, false);
            this.mMessageViewMargins = args.getIntArray(EXTRA_KEY_MESSAGE_MARGINS);
            this.mIsHideAllButtons = args.getBoolean(EXTRA_KEY_IS_HIDE_ALL_BUTTONS, false);
            this.mDialogBgImageResId = args.getInt(EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID, -1);
            this.mMaxLinePerMessage = args.getInt(EXTRA_KEY_MAX_LINE_PER_MESSAGE, -1);
        }
        // Builder.apply normally sets both the context and the inflater through setContext; the
        // activity is the fallback.
        if (mContext == null) {
            mContext = getActivity();
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Inflated without a parent; its size comes later from the layout params given to
        // setContentView.
        View dialogView = mInflater.inflate(com.mivivan.common.R.layout.dialog_alert, null, false);
        if(mDialogBgImageResId > 0){
            dialogView.setBackgroundResource(mDialogBgImageResId);
        }
        tvTitle = (TextView) dialogView.findViewById(com.mivivan.common.R.id.title);
        tvMessage = (TextView) dialogView.findViewById(com.mivivan.common.R.id.message);
        // Lets a message taller than its view scroll inside the TextView.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        btnPositive = (TextView) dialogView.findViewById(com.mivivan.common.R.id.btn_positive);
        btnNegative = (TextView) dialogView.findViewById(com.mivivan.common.R.id.btn_negative);
        btnNeutral = (TextView) dialogView.findViewById(com.mivivan.common.R.id.btn_neutral);
        lvItems = (ListView) dialogView.findViewById(com.mivivan.common.R.id.lv_dialog_alert);
        // The cast requires the message view to sit inside a LinearLayout in dialog_alert. This
        // gravity positions the view itself and is separate from the text gravity that setMsgLG
        // sets.
        mMessageParams = (LinearLayout.LayoutParams) tvMessage.getLayoutParams();
        mMessageParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Custom margins are taken as pixels. The top margin is overwritten just below in both
        // title branches, so only left, right and bottom take effect.
        if(mMessageViewMargins != null){
            mMessageParams.leftMargin = mMessageViewMargins[INDEX_MARGIN_LEFT];
            mMessageParams.topMargin = mMessageViewMargins[INDEX_MARGIN_TOP];
            mMessageParams.rightMargin = mMessageViewMargins[INDEX_MARGIN_RIGHT];
            mMessageParams.bottomMargin = mMessageViewMargins[INDEX_MARGIN_BOTTOM];
        }
        // With no title, the message gets the dialog_alert_margin_top offset; with a title, its
        // top margin is zero and it sits directly under the title.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
            mMessageParams.topMargin = getResources()
                    .getDimensionPixelOffset(com.mivivan.common.R.dimen.dialog_alert_margin_top);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
            if (mTitleMultiLine) {
                tvTitle.setSingleLine(false);
            }

            mMessageParams.topMargin = 0;
            // For a title plus a list with no message, the title gets a bottom margin so that the
            // first row does not touch it.
            if(TextUtils.isEmpty(mMessage)){
                if(mItems != null && mItems.length > 0 && lvItems != null){
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tvTitle.getLayoutParams();
                    if(layoutParams != null){
                        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(com.mivivan.common.R.dimen.dialog_alert_margin_bottom);
                        tvTitle.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        // 只有neutralButton时，单独显示该按钮
        if (TextUtils.isEmpty(mPositiveButtonText) && TextUtils.isEmpty(mNegativeButtonText)
                && !TextUtils.isEmpty(mNeutralButtonText)) {
            // Button texts are only tested for emptiness, giving these cases: neutral only; none,
            // which adds a default sure button; positive and negative; positive only, which adds a
            // cancel negative; all three; positive and neutral, which adds a cancel negative;
            // anything else, meaning a negative without a positive, throws.
            btnNeutral.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_last_in_listview_selector);
            btnNeutral.setVisibility(View.VISIBLE);
            setupNeutralButton();
        } else if (TextUtils.isEmpty(mPositiveButtonText) && TextUtils.isEmpty(mNegativeButtonText)
                && TextUtils.isEmpty(mNeutralButtonText)) {
            // 没有任何按钮文本时，显示默认的确定按钮
            if (TextUtils.isEmpty(mTitle) && mItems != null && mItems.length != 0) {
                btnNeutral.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_last_in_listview_selector);
            } else {
                btnNeutral.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_last_in_listview_selector);
            }

            // With no button text at all, the neutral button shows the sure string and only closes
            // the dialog; no listener is called. If the message is empty, the message step later
            // replaces this text with the cancel string.
            btnNeutral.setVisibility(View.VISIBLE);
            btnNeutral.setText(mContext.getString(com.mivivan.common.R.string.button_sure));
            btnNeutral.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        } else if (TextUtils.isEmpty(mNeutralButtonText) && !TextUtils.isEmpty(mNegativeButtonText)
                && !TextUtils.isEmpty(mPositiveButtonText)) {
            btnNegative.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.VISIBLE);
            setupNegativeButton();
            setupPositiveButton();
        } else if (TextUtils.isEmpty(mNeutralButtonText) && TextUtils.isEmpty(mNegativeButtonText)
                && !TextUtils.isEmpty(mPositiveButtonText)) {
            // A lone positive button gets a paired negative button showing the cancel string. Its
            // click only dismisses, because no negative listener is involved.
            btnNegative.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.VISIBLE);
            setupPositiveButton();
            btnNegative.setText(getString(com.mivivan.common.R.string.cancel));
            btnNegative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        } else if (!TextUtils.isEmpty(mNeutralButtonText) && !TextUtils.isEmpty(mNegativeButtonText)
                && !TextUtils.isEmpty(mPositiveButtonText)) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNeutral.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.VISIBLE);
            setupNegativeButton();
            setupPositiveButton();
            setupNeutralButton();
        } else {
            if (!TextUtils.isEmpty(mNeutralButtonText) && TextUtils.isEmpty(mNegativeButtonText)
                    && !TextUtils.isEmpty(mPositiveButtonText)) {
                // Same pairing as the positive-only case, with the neutral button also shown and
                // wired to its own listener.
                btnNegative.setVisibility(View.VISIBLE);
                btnNeutral.setVisibility(View.VISIBLE);
                btnPositive.setVisibility(View.VISIBLE);
                setupPositiveButton();
                setupNeutralButton();
                btnNegative.setText(getString(com.mivivan.common.R.string.cancel));
                btnNegative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
            } else {
                // Reached only when a negative text is set without a positive one, whether or not
                // a neutral text is present.
                throw new IllegalArgumentException("AlertDialog.Builder指定的按钮参数异常,"
                        + "请确保1个按钮时NeutralButton被赋值" + ",两个按钮时PositiveButton和NegativeButton被赋值,"
                        + "三个按钮时NeutralButton、PositiveButton、NegativeButton都被赋值");
            }
        }
        // Runs after the button setup, so it hides whatever buttons were chosen, together with
        // their container. ItemsAdapter then gives the last row the bottom-corner background.
        if(mIsHideAllButtons){
            btnNegative.setVisibility(View.GONE);
            btnPositive.setVisibility(View.GONE);
            btnNeutral.setVisibility(View.GONE);
            dialogView.findViewById(com.mivivan.common.R.id.ll_bottom_button_container).setVisibility(View.GONE);
        }

        // The message params, including the margins set above, are applied to the view only on
        // this path. setMsgLG runs after the text is set.
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setLayoutParams(mMessageParams);
            if (mIsMessageHtmlStyle) {
                tvMessage.setText(Html.fromHtml(mMessage));
            } else {
                tvMessage.setText(mMessage);
            }
            this.setMsgLG(mMsgLayout_gravity);
        } else {
            tvMessage.setVisibility(View.GONE);
            // With no message, the neutral button's text becomes the cancel string. This replaces
            // both the sure default and any neutral text chosen above.
            btnNeutral.setText(getString(com.mivivan.common.R.string.cancel));
        }
        // setupListView already ran from Builder.apply, but before the views existed, so it did
        // nothing; this call builds the adapter now that lvItems has been found. hasTitle decides
        // whether the first row gets the top-corner background.
        if (mItems != null && mItems.length > 0 && lvItems != null) {
            lvItems.setVisibility(View.VISIBLE);
            setupListView(!TextUtils.isEmpty(mTitle));
        }
        // Zero, which is the Bundle default when no theme was set, falls back to the library's
        // dialog style.
        int theme = mTheme > 0 ? mTheme : com.mivivan.common.R.style.dialog;
        dialog = new Dialog(getContext(), theme);
        // Width is fixed at 270 dip converted to pixels. Height wraps the content unless
        // limitDialog caps it.
        dialog.setContentView(dialogView,
            new ViewGroup.LayoutParams(DeviceUtils.dip2px(getActivity(), 270), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // Passing this requires the class, through CommonDialog, to act as the Dialog's key
        // listener.
        dialog.setOnKeyListener(this);
        // Also sets the fragment's own cancelable flag so that it matches the Dialog's.
        this.setCancelable(mCancelable);

        // More than eight rows, for example nine, cap the window at 400 dip tall; eight or fewer
        // leave the height wrapping the content.
        if(mItems != null && mItems.length > 8){
            limitDialog();
        }

        return dialog;

    }

    /**
     * 限制显示的大小
     */
    private void limitDialog(){
        // Changes only the window height; the width stays as set through setContentView.
        if(dialog != null){
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = DeviceUtils.dip2px(getActivity(), 400);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Returns false until onCreateDialog has built the Dialog.
     */
    public boolean isShowing(){
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * Shared by onCreateDialog and the public setter. A click reports BUTTON_POSITIVE to the
     * listener, if one is set, and then goes through dismissDialog, so the listener always runs
     * before the dialog may close.
     */
    private void setupPositiveButton() {
        btnPositive.setText(mPositiveButtonText);
        btnPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPositiveButtonListener != null) {
                    mPositiveButtonListener.onClick(DialogInterface.BUTTON_POSITIVE);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Same pattern as the positive button, reporting BUTTON_NEUTRAL.
     */
    private void setupNeutralButton() {
        btnNeutral.setText(mNeutralButtonText);
        btnNeutral.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mNeutralButtonListener != null) {
                    mNeutralButtonListener.onClick(DialogInterface.BUTTON_NEUTRAL);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Applies the dip text size only when it is above zero. On click it reports BUTTON_NEGATIVE
     * before calling dismissDialog.
     */
    private void setupNegativeButton() {
        btnNegative.setText(mNegativeButtonText);
        if(mNegativeButtonTextSize > 0){
            btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mNegativeButtonTextSize);
        }
        btnNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mNegativeButtonListener != null) {
                    mNegativeButtonListener.onClick(DialogInterface.BUTTON_NEGATIVE);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Stores the context and its inflater. A null context clears mContext but keeps the previous
     * inflater, and onCreateDialog then falls back to the activity for both.
     */
    public void setContext(Context context) {
        this.mContext = context;
        if(context != null){
            mInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Before onCreateDialog the view is null, so only the field is set, and onCreateDialog later
     * reads the title from the Bundle. Afterwards, an empty title updates the field but leaves the
     * shown text unchanged.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        if (!TextUtils.isEmpty(title) && tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleMultiLine(){
        this.mTitleMultiLine = true;
        if(tvTitle != null){
            tvTitle.setSingleLine(false);
        }
    }

    /**
     * Whether the text is parsed as HTML follows mIsMessageHtmlStyle as it stands at the time of
     * the call. An empty message leaves the shown text unchanged.
     */
    public void setMessage(String message) {
        this.mMessage = message;
        if (!TextUtils.isEmpty(message) && tvMessage != null) {
            if (mIsMessageHtmlStyle) {
                tvMessage.setText(Html.fromHtml(message));
            } else {
                tvMessage.setText(message);
            }
        }
    }

    /**
     * A gravity of 0 or less is stored but not applied, so the text keeps the layout's gravity.
     */
    public void setMsgLG(int gravity) {
        this.mMsgLayout_gravity = gravity;
        if (gravity > 0 && tvMessage != null) {
            tvMessage.setGravity(gravity);
        }
    }

    /**
     * The listener lives only in this field. The view is rewired only when it already exists and
     * the text is non-empty.
     */
    public void setPositiveButtonText(String text, OnAlertDialogFragmentClick listener) {
        this.mPositiveButtonText = text;
        this.mPositiveButtonListener = listener;
        if (!TextUtils.isEmpty(text) && btnPositive != null) {
            setupPositiveButton();
        }

    }

    public void setNeutralButtonText(String text, OnAlertDialogFragmentClick listener) {
        this.mNeutralButtonText = text;
        this.mNeutralButtonListener = listener;
        if (!TextUtils.isEmpty(text) && btnNeutral != null) {
            setupNeutralButton();
        }

    }

    /**
     * Passes size 0, which keeps the layout's text size.
     */
    public void setNegativeButtonText(String text, OnAlertDialogFragmentClick listener) {
        setNegativeButtonText(text, 0, listener);
    }

    /**
     * @param textSize 按钮文字大小，单位DIP
     */
    public void setNegativeButtonText(String text, float textSize, OnAlertDialogFragmentClick listener) {
        this.mNegativeButtonText = text;
        this.mNegativeButtonTextSize = textSize;
        this.mNegativeButtonListener = listener;
        if (!TextUtils.isEmpty(text) && btnNegative != null) {
            setupNegativeButton();
        }

    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    /**
     * hasTitle only affects the first row's background. The list is built here only if the views
     * already exist; otherwise onCreateDialog builds it.
     */
    public void setItems(String[] items, Integer[] drawableResource, OnAlertDialogFragmentClick listener, boolean hasTitle) {
        this.mItems = items;
        this.mItemsDrawableResource = drawableResource;
        this.mListItemListener = listener;
        setupListView(hasTitle);
    }

    /**
     * Creates a new adapter on each call from the current items, icons and line limit, replacing
     * any earlier one.
     */
    private void setupListView(boolean hasTitle) {
        if (lvItems != null) {
            mAdapter = new ItemsAdapter(mItems, mItemsDrawableResource, hasTitle, mMaxLinePerMessage);
            lvItems.setAdapter(mAdapter);
            // 只有设置OnItemClickListener，才表现出可点击的样式
            if (mListItemListener != null) {
                lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the zero-based row index, which matches the index into the
                        // items array.
                        mListItemListener.onClick(position);
                        dismissDialog();
                    }
                });
            }
        }
    }

    /**
     * Every button and list row goes through here. With clickAndDismissDialog false, all of them
     * leave the dialog open, and the caller closes it with dismiss().
     */
    private void dismissDialog() {
        if (!clickAndDismissDialog) {
            return;
        }
        // Allowing state loss lets a click close the dialog even after the activity has saved its
        // state. Any exception is only printed.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment that is already added, resumed, visible, removing or detached is not shown
        // again, which avoids adding the same instance twice. Exceptions from the transaction are
        // swallowed, so a failed show is silent.
        if (isResumed() || isAdded() || isVisible() || isRemoving() || isDetached()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // A dismiss from code always closes the dialog; clickAndDismissDialog governs only clicks.
        super.dismissAllowingStateLoss();
    }

    /**
     * The dismiss listener fires when the fragment detaches, not from a Dialog callback. It
     * therefore runs whenever the fragment is removed, whatever closed it.
     */
    @Override
    public void onDetach() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        super.onDetach();
    }

    /**
     * Writes every Bundle-backed field under the same keys that onCreateDialog reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_KEY_TITLE, this.mTitle);
        outState.putString(EXTRA_KEY_MESSAGE, this.mMessage);
        outState.putInt(EXTRA_KEY_MSG_LG, this.mMsgLayout_gravity);
        outState.putBoolean(EXTRA_KEY_CANCELABLE, this.mCancelable);
        outState.putBoolean(EXTRA_KEY_CLICK_AND_DISMISS_DIALOG, this.clickAndDismissDialog);
        outState.putBoolean(EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, this.mCanceledOnTouchOutside);
        outState.putString(EXTRA_KEY_NEGATIVE_TEXT, this.mNegativeButtonText);
        outState.putString(EXTRA_KEY_NEUTRAL_TEXT, this.mNeutralButtonText);
        outState.putString(EXTRA_KEY_POSITIVE_TEXT, this.mPositiveButtonText);
        outState.putStringArray(EXTRA_KEY_ITEMS, this.mItems);
        // Bundle has no Integer[] putter, so the icon ids are copied into an ArrayList. When there
        // are no icons, the key is left out.
        if(mItemsDrawableResource != null){
            ArrayList<Integer> mItemsDrawableList = new ArrayList<Integer>();
            for (Integer id: mItemsDrawableResource) {
                mItemsDrawableList.add(id);
            }
            outState.putIntegerArrayList(EXTRA_KEY_ITEMS_DRAWABLELEFT, mItemsDrawableList);
        }
        outState.putBoolean(EXTRA_KEY_IS_MESSAGE_HTML_STYLE, this.mIsMessageHtmlStyle);
        outState.putIntArray(EXTRA_KEY_MESSAGE_MARGINS, this.mMessageViewMargins);
        outState.putBoolean(EXTRA_KEY_IS_HIDE_ALL_BUTTONS, this.mIsHideAllButtons);
        outState.putInt(EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID, this.mDialogBgImageResId);
        outState.putInt(EXTRA_KEY_MAX_LINE_PER_MESSAGE, this.mMaxLinePerMessage);
        outState.putInt(EXTRA_KEY_THEME, this.mTheme);
        outState.putBoolean(EXTRA_KEY_TITLE_MULTI_LINE, this.mTitleMultiLine);
        super.onSaveInstanceState(outState);
    }


    /**
     * which is a DialogInterface BUTTON_* constant for buttons, or a zero-based row position for
     * list items.
     */
    public interface OnAlertDialogFragmentClick {
        public void onClick(int which);
    }

    public interface OnDismissListener {
        /**
         * This method will be invoked when the dialog is dismissed.
         */
        void onDismiss();
    }

    /**
     * Collects settings into AlterDialogParams. Setters that take a string id resolve the text at
     * call time using the builder's context.
     */
    public static class Builder {

        private final AlterDialogParams P;

        public Builder(Context context) {
            P = new AlterDialogParams(context);
        }

        /**
         * Each call makes a new fragment. Calling it twice gives two fragments that share the same
         * listener and item objects.
         */
        public CommonAlertDialogFragment create() {
            CommonAlertDialogFragment alert = new CommonAlertDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean(EXTRA_KEY_CANCELABLE, P.mCancelable);
            args.putBoolean(EXTRA_KEY_CLICK_AND_DISMISS_DIALOG, P.clickAndDismissDialog);
            args.putInt(EXTRA_KEY_THEME, P.mTheme);
            args.putBoolean(EXTRA_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, P.mCanceledOnTouchOutside);
            args.putString(EXTRA_KEY_MESSAGE, P.mMessage);
            args.putInt(EXTRA_KEY_MSG_LG, P.mMsgLayout_gravity);
            args.putString(EXTRA_KEY_NEGATIVE_TEXT, P.mNegativeButtonText);
            args.putString(EXTRA_KEY_NEUTRAL_TEXT, P.mNeutralButtonText);
            args.putString(EXTRA_KEY_POSITIVE_TEXT, P.mPositiveButtonText);
            args.putString(EXTRA_KEY_TITLE, P.mTitle);
            args.putBoolean(EXTRA_KEY_TITLE_MULTI_LINE, P.mTitleMultiLine);
            args.putBoolean(EXTRA_KEY_IS_MESSAGE_HTML_STYLE, P.mIsMessageHtmlStyle);
            args.putIntArray(EXTRA_KEY_MESSAGE_MARGINS, P.mMessageViewMargins);
            args.putBoolean(EXTRA_KEY_IS_HIDE_ALL_BUTTONS, P.mIsHideAllButtons);
            args.putInt(EXTRA_KEY_DIALOG_BG_IMAGE_RES_ID, P.mDialogBgImageResId);
            args.putInt(EXTRA_KEY_MAX_LINE_PER_MESSAGE, P.mMaxLinePerMessage);
            
            alert.setArguments(args);
            // 再把参数直接设置到fragment上
            P.apply(alert);
            return alert;
        }

// ------------------------------
// setTitle
// ------------------------------
        public Builder setTitle(int titleId) {
            P.mTitle = P.mContext.getString(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            P.mTitle = title;
            return this;
        }

        public Builder setTitleMultiLine(){
            P.mTitleMultiLine = true;
            return this;
        }
// ------------------------------
// setMessage
// ------------------------------
        public Builder setMessage(int stringId) {
            P.mMessage = P.mContext.getString(stringId);
            return this;
        }

        /**
         * The gravity is a set of Gravity flags; values of zero or less are not applied by
         * setMsgLG.
         */
        public Builder setMessage(int stringId, int mMsgLayout_gravity) {
            P.mMessage = P.mContext.getString(stringId);
            P.mMsgLayout_gravity = mMsgLayout_gravity;
            return this;
        }

        public Builder setMessage(String message) {
            P.mMessage = message;
            return this;
        }

        public Builder setMessage(String message, int mMsgLayout_gravity) {
            P.mMessage = message;
            P.mMsgLayout_gravity = mMsgLayout_gravity;
            return this;
        }
// ------------------------------
// 强制隐藏所有按钮
// ------------------------------

        public Builder hideAllButtons(){
            // The buttons are hidden only after the button choice is made, so the button texts
            // must still form a valid combination or onCreateDialog throws.
            P.mIsHideAllButtons = true;
            return this;
        }
// ------------------------------
// setDialogBgImageResourceId
// ------------------------------

        public Builder setDialogBgImageResourceId(int resId){
            // Ids of zero or less are ignored.
            P.mDialogBgImageResId = resId;
            return this;
        }

// ------------------------------
// button
// ------------------------------
        public Builder setPositiveButtonText(int textId, OnAlertDialogFragmentClick listener) {
            P.mPositiveButtonText = P.mContext.getString(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButtonText(String text, OnAlertDialogFragmentClick listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }


        public Builder setNeutralButtonText(int textId, OnAlertDialogFragmentClick listener) {
            P.mNeutralButtonText = P.mContext.getString(textId);
            P.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButtonText(String text, OnAlertDialogFragmentClick listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setNegativeButtonText(int textId, OnAlertDialogFragmentClick listener) {
            P.mNegativeButtonText = P.mContext.getString(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * The size is in dip and is used only when a negative button text is also set.
         */
        public Builder setNegativeButtonTextSize(float textSize){
            P.mNegativeButtonTextSize = textSize;
            return this;
        }

        public Builder setNegativeButtonText(String text, OnAlertDialogFragmentClick listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener =listener;
            return this;
        }

// ------------------------------
// setCancelable,在这里cancelable指触摸还是按返回键来取消
// ------------------------------
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }
        /**点击按钮后是否关闭对话框
         */
        public Builder setClickAndDismissDialog(boolean isDismiss){
            P.clickAndDismissDialog = isDismiss;
            return this;
        }

// ------------------------------
// setHtmlStyle
// ------------------------------
        public Builder setHtmlStyle(boolean isHtmlStyle) {
            P.mIsMessageHtmlStyle = isHtmlStyle;
            return this;
        }

        /**
         * Values are pixels. onCreateDialog always replaces the top value, so only left, right and
         * bottom reach the view.
         */
        public Builder setMessageViewMargins(int left, int top, int right, int bottom){
            P.mMessageViewMargins = new int[4];
            P.mMessageViewMargins[INDEX_MARGIN_LEFT] = left;
            P.mMessageViewMargins[INDEX_MARGIN_TOP] = top;
            P.mMessageViewMargins[INDEX_MARGIN_RIGHT] = right;
            P.mMessageViewMargins[INDEX_MARGIN_BOTTOM] = bottom;

            return this;
        }
// ------------------------------
// setCancelableOnTouchOutside,在这里cancelable指触摸还是按返回键来取消
// ------------------------------
        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            P.mCanceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Resolves each string id at call time, so two ids become two strings. A null array throws
         * a NullPointerException on its length.
         */
        public Builder setItems(int[] texts, OnAlertDialogFragmentClick listener) {
            int length = texts.length;
            P.mItems = new String[length];
            for (int i = 0; i < length; i++) {
                P.mItems[i] = P.mContext.getString(texts[i]);
            }
            P.mListItemListener = listener;
            return this;
        }

        /**
         * 设置在最左边显示的小图标资源 必须与setItems一起调用
         */
        public Builder setItemsLeftDrawable(Integer[] drawableResource) {
            // ItemsAdapter indexes this by row position whenever it is non-empty, so it needs at
            // least as many entries as there are items. A null entry leaves that row without an
            // icon.
            P.mItemsDrawableResource = drawableResource;
            return this;
        }

        public Builder setItems(String[] items, OnAlertDialogFragmentClick listener) {

            P.mItems = items;
            P.mListItemListener = listener;
            return this;
        }
// ------------------------------
// setOnDismissListener
// ------------------------------
        public Builder setOnDismissListener(OnDismissListener onDismiss) {
            P.mOnDismissListener = onDismiss;
            return this;
        }
// ------------------------------
// setTheme
// ------------------------------
        public Builder setTheme(final int theme) {
            P.mTheme = theme;
            return this;
        }

        /**
         * 1 makes rows single-line, larger values cap the lines with an end ellipsis, and zero or
         * less leaves rows unlimited.
         */
        public Builder setMaxLinePerMessage(final int maxLinePerMessage){
            P.mMaxLinePerMessage = maxLinePerMessage;
            return this;
        }

        /**
         * Mutable holder behind Builder. Its defaults match the fragment's field defaults except
         * message gravity, which defaults to centre horizontal here instead of 0.
         */
        private static class AlterDialogParams {

            private final Context mContext;// 上下文

            private String mTitle;// 标题
            // 标题是否多行，
            private boolean mTitleMultiLine = false;

            private int    mMsgLayout_gravity = Gravity.CENTER_HORIZONTAL; // 文字内容对齐方式

            private String mMessage;// 内容

            private String mPositiveButtonText;// 按钮的文本

            private String mNegativeButtonText;// 按钮的文本

            private float mNegativeButtonTextSize = 0;

            private String mNeutralButtonText;// 按钮的文本

            private String[] mItems;// 列表项文本
            private Integer[] mItemsDrawableResource;//列表项左侧图标
            private boolean mCancelable = true;// 是否可以按返回键取消

            private boolean clickAndDismissDialog = true;// 是否可以点击按钮之后关闭dialog

            private boolean mCanceledOnTouchOutside = true; // 是否可以触摸外部取消

            private boolean mIsMessageHtmlStyle = false;

            private int[] mMessageViewMargins;

            private boolean mIsHideAllButtons = false;

            private int mDialogBgImageResId = -1;

            private int mMaxLinePerMessage = -1;

            // 点击列表项时触发的回调方法参数是index
            private OnAlertDialogFragmentClick mListItemListener;
            // 点击确定按钮时触发的回调方法参数是button
            private OnAlertDialogFragmentClick mPositiveButtonListener;
            // 点击取消按钮时触发的回调方法参数是button
            private OnAlertDialogFragmentClick mNegativeButtonListener;
            // 点击中间按钮时触发的回调方法参数是button
            private OnAlertDialogFragmentClick mNeutralButtonListener;

            // 当dismiss时候时触发onDismiss(),这里用于记录外部dialog取消时的回调监听
            private OnDismissListener mOnDismissListener;

            private int mTheme;

            public AlterDialogParams(Context context) {
                this.mContext = context;
            }

            /**
             * Null fields are skipped so that the fragment keeps its defaults; gravity is always
             * passed. This runs before onCreateDialog, so the view-updating branches in the
             * setters do not fire.
             */
            public void apply(CommonAlertDialogFragment alert) {

                if (mContext != null) {
                    alert.setContext(mContext);
                }
                if (mTitle != null) {
                    alert.setTitle(mTitle);
                }
                if(mTitleMultiLine){
                    alert.setTitleMultiLine();
                }
                if (mMessage != null) {
                    alert.setMessage(mMessage);
                }
                alert.setMsgLG(mMsgLayout_gravity);
                if (mPositiveButtonText != null) {
                    alert.setPositiveButtonText(mPositiveButtonText, mPositiveButtonListener);
                }
                // A size above zero uses the three-argument setter; otherwise the two-argument one
                // passes size 0.
                if (mNegativeButtonText != null) {
                    if(mNegativeButtonTextSize > 0){
                        alert.setNegativeButtonText(mNegativeButtonText, mNegativeButtonTextSize, mNegativeButtonListener);
                    }else{
                        alert.setNegativeButtonText(mNegativeButtonText, mNegativeButtonListener);
                    }

                }
                if (mNeutralButtonText != null) {
                    alert.setNeutralButtonText(mNeutralButtonText, mNeutralButtonListener);
                }
                if (mItems != null) {
                    // hasTitle is derived from the title here, and onCreateDialog derives it again
                    // when it rebuilds the list.
                    alert.setItems(mItems, mItemsDrawableResource, mListItemListener, !TextUtils.isEmpty(mTitle));
                }
                if (mOnDismissListener != null) {
                    alert.setOnDismissListener(mOnDismissListener);
                }
            }
        }
    }

    /**
     * Builds the dialog's list rows. It is an inner class so that it can read mIsHideAllButtons
     * and mContext from the fragment.
     */
    private class ItemsAdapter extends BaseAdapter {
        private String[] mItems;
        private Integer[] mItemsDrawableResource;
        private boolean hasTitle;
        private LayoutInflater mInflater;
        private int mMaxLinePerMessage = -1;
        public ItemsAdapter(String[] items, Integer[] drawableResource, boolean hasTitle, int maxLinePerMessage) {
            mItems = items;
            mItemsDrawableResource = drawableResource;
            this.hasTitle = hasTitle;
            mMaxLinePerMessage = maxLinePerMessage;
            // Uses getActivity(), so the fragment must be attached when the adapter is made.
            mInflater = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.length;
        }

        @Override
        public Object getItem(int position) {
            if (mItems != null && position < mItems.length) {
                return mItems[position];
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows carry the TextView as their plain tag and the container under a keyed
            // tag, so a fresh ViewHolder is filled from those tags on each call instead of being
            // stored itself.
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(com.mivivan.common.R.layout.dialog_alert_listview_row, null);
                holder = new ViewHolder();
                holder.rlContainer = (View) convertView.findViewById(com.mivivan.common.R.id.rl_dialog_alert_listview_row);
                holder.tvItem = (TextView) convertView.findViewById(com.mivivan.common.R.id.tv_dialog_alert_listview_row);
                // The line limit is set only when a row is inflated, which is enough because the
                // limit is fixed for the adapter's lifetime.
                if(mMaxLinePerMessage > 0){
                    if(mMaxLinePerMessage == 1){
                        holder.tvItem.setSingleLine();
                    }
                    holder.tvItem.setMaxLines(mMaxLinePerMessage);
                    holder.tvItem.setEllipsize(TextUtils.TruncateAt.END);
                }
                convertView.setTag(holder.tvItem);
                convertView.setTag(com.mivivan.common.R.id.rl_dialog_alert_listview_row, holder.rlContainer);
            }else{
                holder = new ViewHolder();
                holder.tvItem = (TextView) convertView.getTag();
                holder.rlContainer = (View) convertView.getTag(com.mivivan.common.R.id.rl_dialog_alert_listview_row);
            }
            // Order matters here. With buttons hidden, the last row gets the bottom selector even
            // if it is also the untitled first row, as with a single item; otherwise an untitled
            // first row gets the top selector and all other rows the plain one. Setting a
            // background on every call also resets recycled rows.
            if(mIsHideAllButtons && position == getCount() - 1){
                holder.rlContainer.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_last_in_listview_selector);
            }else if(position == 0 && !hasTitle){
                holder.rlContainer.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_top_selector);
            }else{
                holder.rlContainer.setBackgroundResource(com.mivivan.common.R.drawable.btn_dialog_item_selector);
            }
            holder.tvItem.setText(mItems[position]);
            // Icons are indexed by position, so the array needs an entry for each item. A null
            // entry clears the icon, which also removes one left on a recycled row.
            if(mItemsDrawableResource != null && mItemsDrawableResource.length > 0){
                Integer resId = mItemsDrawableResource[position];
                if(resId != null){
                    holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(resId), null, null, null);
                } else {
                    holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
            return convertView;
        }

        private class ViewHolder{
            private View rlContainer;
            private TextView tvItem;
        }
    }
}
