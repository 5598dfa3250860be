/*
 * Public entry for toasts: each call skips null or empty text, lets CommonToast.init build the
 * shared toasts from the given context if needed, then shows the text. Resource-id variants
 * resolve the string first; center variants use the centered toast, which keeps the LENGTH_LONG
 * duration it was created with.
 */
package com.mivivan.common.toast;

import android.content.Context;
import android.text.TextUtils;

public class ToastManager {

    public static void release() {
        CommonToast.release();
    }

    private static void innerShowToast(Context mContext, String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            // init runs on every call because the toasts may not exist yet or the caller's context
            // may have changed.
            CommonToast.init(mContext);
            CommonToast.show(message, duration);
        }
    }

    public static void showToast(Context mContext, String message) {
        innerShowToast(mContext, message, CommonToast.LENGTH_SHORT);
    }

    public static void showToast(Context mContext, int id) {
        String message = mContext.getResources().getString(id);
        innerShowToast(mContext, message, CommonToast.LENGTH_SHORT);
    }

    public static void showToastLong(Context mContext, String message) {
        innerShowToast(mContext, message, CommonToast.LENGTH_LONG);
    }

    public static void showToastLong(Context mContext, int id) {
        String message = mContext.getResources().getString(id);
        innerShowToast(mContext, message, CommonToast.LENGTH_LONG);
    }

    public static void showToastInCenter(Context context, int resId) {
        String message = context.getResources().getString(resId);
        showToastInCenter(context, message);
    }

    public static void showToastInCenter(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            CommonToast.init(context);
            CommonToast.showInCenter(message);
        }
    }
}
