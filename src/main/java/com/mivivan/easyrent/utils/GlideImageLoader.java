/*
 * Adapts Glide to the banner library's ImageLoader. Each banner page gets a plain ImageView,
 * filled asynchronously from whatever path object the banner supplies.
 */
package com.mivivan.easyrent.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivan.easyrent.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图加载器
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The same default image shows while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);

        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
