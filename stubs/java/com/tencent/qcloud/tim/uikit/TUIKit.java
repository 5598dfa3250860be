// Stand-in for TUIKit (not served): there is no IM cloud here, so login only remembers the user and
// logout forgets it; both answer success. init keeps the application context for ToastUtil.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;
    private static String loginUser;

    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        loginUser = userId;
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public static void logout(IUIKitCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
