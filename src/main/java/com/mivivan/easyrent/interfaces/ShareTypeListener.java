/*
 * Callback pair: save(View) for a given view, share(SHARE_MEDIA) for a chosen target.
 */
package com.mivivan.easyrent.interfaces;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareTypeListener {

    void save(View view);

    void share(SHARE_MEDIA share_media);
}
