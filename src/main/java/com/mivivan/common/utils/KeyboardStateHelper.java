package com.mivivan.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a root view's visible frame to tell when the soft keyboard opens or closes.
 */
public class KeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mRootView;
    private final boolean mOnlyOnChange;
    private final Rect mVisibleRect = new Rect();
    private KeyBoardListener mKeyBoardListener;
    private boolean mKeyboardShown;
    private boolean mObserving;

    /**
     * @param onlyOnChange true to report only when the state flips, false to report every layout.
     */
    public KeyboardStateHelper(View rootView, boolean onlyOnChange) {
        mRootView = rootView;
        mOnlyOnChange = onlyOnChange;
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    public void addContentTreeObserver() {
        if (!mObserving) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            mObserving = true;
        }
    }

    public void destroy() {
        if (mObserving) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mObserving = false;
        }
    }

    @Override
    public void onGlobalLayout() {
        mRootView.getWindowVisibleDisplayFrame(mVisibleRect);
        int screenHeight = mRootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - mVisibleRect.bottom;
        // Below a quarter of the screen the difference is a navigation or status bar, not a keyboard.
        boolean shown = keyboardHeight > screenHeight / 4;
        if (mOnlyOnChange && shown == mKeyboardShown) {
            return;
        }
        mKeyboardShown = shown;
        if (mKeyBoardListener != null) {
            mKeyBoardListener.onKeyboardStateChange(shown, shown ? keyboardHeight : 0);
        }
    }

    public interface KeyBoardListener {
        void onKeyboardStateChange(boolean isShow, int keyBoardHeight);
    }
}
