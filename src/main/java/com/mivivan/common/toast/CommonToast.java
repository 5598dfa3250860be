/*
 * Keeps two reusable Toast instances, one at the default position and one centered, built from an
 * application context and given new text on each show call. init must run before any show method.
 * After release both are null, so show(String, int) does nothing, and the methods that catch
 * NullPointerException print it.
 */
package com.mivivan.common.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class CommonToast {

    /**
     * Held weakly so a stored Activity context is not kept alive by this static field.
     */
    private static WeakReference<Context> mContext;
    /**
     * Same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so they can be passed straight to
     * setDuration.
     */
    static int LENGTH_SHORT = 0;
    static int LENGTH_LONG = 1;

    private static Toast toast;
    private static Toast centerToast;

    /**
     * The toasts are built once from the first context's application context and reused; a new
     * context only replaces the weak reference.
     */
    static void init(Context mContext) {
        if (CommonToast.mContext == null || CommonToast.mContext.get() != mContext) {
            CommonToast.mContext = new WeakReference<>(mContext);
            if (toast == null) {
                //创建系统默认Toast
                toast = Toast.makeText(mContext.getApplicationContext(), "", Toast.LENGTH_LONG);
            }
            if (centerToast == null) {
                //创建系统默认Toast
                centerToast = Toast.makeText(mContext.getApplicationContext(), "", Toast.LENGTH_LONG);
                centerToast.setGravity(Gravity.CENTER, 0, 0);
            }
        }
    }

    static void release() {
        toast = null;
        centerToast = null;
    }

    static void show(int resId) {
        try {
            // Sets no duration, so it uses whichever one the shared toast last had: LENGTH_LONG
            // from creation, or what show(String, int) set.
            toast.setText(resId);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    static void show(String message) {
        try {
            toast.setText(message);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    static void show(String message, int duration) {
        // Any value outside 0..1, e.g. 5, falls back to LENGTH_SHORT.
        if (duration < LENGTH_SHORT || duration > LENGTH_LONG) {
            duration = LENGTH_SHORT;
        }
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(message);
            toast.show();
        }
    }

    static void showInCenter(String message) {
        try {
            centerToast.setText(message);
            centerToast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    static void showLong(String message) {
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }
}
