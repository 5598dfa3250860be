package com.mivivan.easyrent.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivan.easyrent.R;

/**
 * Glide loads used across the app's lists and screens.
 */
public class ImageUtil {

    /**
     * Cropped to fill the view, with the default image while loading or on failure.
     */
    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default))
                .into(imageView);
    }

    public static void showImageWithDefault(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * Cropped to fill the view, with no default image.
     */
    public static void showImageNoDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    /**
     * No crop or fit of its own: the view's scale type decides.
     */
    public static void showImageNoType(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default))
                .into(imageView);
    }

    /**
     * The whole image fitted inside the view.
     */
    public static void showImageFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default))
                .into(imageView);
    }

    public static void showCircleAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default))
                .into(imageView);
    }
}
