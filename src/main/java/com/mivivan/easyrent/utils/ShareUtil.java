package com.mivivan.easyrent.utils;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares to WeChat (friends or moments) through Umeng share.
 */
public class ShareUtil {

    /** A web link card with a thumbnail from a drawable resource. */
    public static void weiXin(FragmentActivity activity, SHARE_MEDIA platform, int thumbRes, String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }

    /** A picture. */
    public static void weiXin(FragmentActivity activity, SHARE_MEDIA platform, Bitmap bitmap) {
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).share();
    }

    /** A mini-program card opening the page at path, with the bitmap as its cover. */
    public static void weiXin(FragmentActivity activity, SHARE_MEDIA platform, Bitmap bitmap, String path) {
        UMMin min = new UMMin(path);
        min.setThumb(new UMImage(activity, bitmap));
        min.setPath(path);
        new ShareAction(activity).setPlatform(platform).withMedia(min).share();
    }
}
