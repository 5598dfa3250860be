package com.mivivan.easyrent.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.UserModel;

import java.util.Arrays;

/**
 * The logged-in member (token and id in the preferences) and the member levels by member type.
 */
public class UserManager {

    private static final String[] LEVEL_NAMES = {"普通会员", "vip", "推广大使", "主管", "经理", "总监"};
    private static final int[] LEVEL_IMGS = {R.drawable.ic_level_ordinary, R.drawable.ic_level_vip,
            R.drawable.ic_level_ambassador, R.drawable.ic_level_supervisor, R.drawable.ic_level_manager,
            R.drawable.ic_level_director};

    /**
     * Stores the token every request carries, the member id and the member (read back from
     * ACache "account"), then tells the listening screens.
     */
    public static void login(Context context, UserModel userModel) {
        SharePreferenceUtil.putString(context, "Authorization", userModel.getToken());
        SharePreferenceUtil.putLong(context, "id", userModel.getId());
        ACache.get(context).put("account", userModel);
        saveArea(context, userModel);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_login_success"));
    }

    /**
     * Keeps the member's own area code under "code", which the local market cuts to the city.
     */
    public static void saveArea(Context context, UserModel user) {
        if (user.getAreaId() > 0) {
            SharePreferenceUtil.putString(context, "code", String.valueOf(user.getAreaId()));
        }
    }

    private static int level(int memberType) {
        return memberType > 0 && memberType < LEVEL_NAMES.length ? memberType : 0;
    }

    public static String getUserLevelName(int memberType) {
        return LEVEL_NAMES[level(memberType)];
    }

    public static int getUserLevelImg(int memberType) {
        return LEVEL_IMGS[level(memberType)];
    }

    public static int getUserLevelImgForName(String memberTypeName) {
        return LEVEL_IMGS[level(Arrays.asList(LEVEL_NAMES).indexOf(memberTypeName))];
    }

    public static int getUserPermissImg(int memberType) {
        return LEVEL_IMGS[level(memberType)];
    }
}
