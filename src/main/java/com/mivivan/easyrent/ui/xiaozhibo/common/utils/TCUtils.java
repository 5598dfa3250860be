package com.mivivan.easyrent.ui.xiaozhibo.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivan.common.toast.ToastManager;

import java.util.Locale;

/**
 * Helpers of the live screens.
 */
public class TCUtils {

    /**
     * Seconds as HH:MM:SS.
     */
    public static String formattedTime(long second) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * Cuts the text to its first maxLength characters, marking the cut with "...".
     */
    public static String getLimitString(String source, int maxLength) {
        if (source == null) {
            return "";
        }
        return source.length() > maxLength ? source.substring(0, maxLength) + "..." : source;
    }

    public static void showKickOut(Context context) {
        ToastManager.showToastLong(context, "您的帐号已在其他地方登录");
    }

    /**
     * Shows the picture at url in a circle, or the default picture when there is no url.
     */
    public static void showPicWithUrl(Context context, ImageView imageView, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defResId);
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defResId).error(defResId))
                .into(imageView);
    }
}
