// Stand-in for TUIKit (not served): there is no IM cloud here, so login only remembers the user and
// logout forgets it; both answer success. init keeps the application context for ToastUtil. Group
// messages go from the sender to the other listeners joined to the group in this process.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIKit {
    private static Context appContext;
    private static String loginUser;
    private static final Map<String, List<GroupMessageListener>> groups = new HashMap<>();

    /** Hears the custom messages the other members send to a group it joined. */
    public interface GroupMessageListener {
        void onRecvGroupCustomMessage(String groupId, String senderId, String data);
    }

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

    public static synchronized void joinGroup(String groupId, GroupMessageListener listener, IUIKitCallBack callBack) {
        List<GroupMessageListener> members = groups.computeIfAbsent(groupId, k -> new ArrayList<>());
        if (!members.contains(listener)) {
            members.add(listener);
        }
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public static synchronized void quitGroup(String groupId, GroupMessageListener listener) {
        List<GroupMessageListener> members = groups.get(groupId);
        if (members != null && members.remove(listener) && members.isEmpty()) {
            groups.remove(groupId);
        }
    }

    /** Sends on behalf of a member of the group; the others hear it on the main thread. */
    public static synchronized void sendGroupCustomMessage(String groupId, GroupMessageListener sender, String data, IUIKitCallBack callBack) {
        List<GroupMessageListener> members = groups.get(groupId);
        if (members == null || !members.contains(sender)) {
            if (callBack != null) {
                callBack.onError("IM", 10007, "不在群组中");
            }
            return;
        }
        String senderId = loginUser;
        Handler main = new Handler(Looper.getMainLooper());
        for (GroupMessageListener member : new ArrayList<>(members)) {
            if (member != sender) {
                main.post(() -> member.onRecvGroupCustomMessage(groupId, senderId, data));
            }
        }
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }
}
