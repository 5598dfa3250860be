package com.mivivan.easyrent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.common.BrowserActivity;

/**
 * Opens the link of a banner or advert.
 */
public class SchemeUtil {

    /**
     * A web address opens in the app's browser screen; anything else (an empty link, a bare
     * position) opens nothing.
     */
    public static void parseUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            BrowserActivity.instance(context, context.getString(R.string.app_name), url);
        }
    }
}
