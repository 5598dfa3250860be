// Stand-in for TUIKit's ToastUtil (not served): a short toast on the context given to TUIKit.init.
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        if (TUIKit.getAppContext() == null) {
            Log.i("ToastUtil", String.valueOf(message));
            return;
        }
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
