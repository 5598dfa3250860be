/*
 * Fills an AutoLinkTextView with text in which hashtags, mentions and URLs are detected as
 * clickable links, and makes the view visible only when there is text to show.
 */
package com.mivivan.easyrent.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mivivan.easyrent.widget.AutoLinkMode;
import com.mivivan.easyrent.widget.AutoLinkTextView;

public class AutoLinkHerfManager {

    /**
     * 设置富文本样式
     */
    public static void setContent(String result, AutoLinkTextView mRePlayContent) {
        // Null or empty text returns early, leaving the view's visibility and content as they
        // were.
        if (TextUtils.isEmpty(result))
            return;
        mRePlayContent.setVisibility(View.VISIBLE);
        //添加支持话题、@和URL类型
        mRePlayContent.addAutoLinkMode(
                AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL
        );
        mRePlayContent.setText(result);

        // Clicks on hashtags and mentions are only logged, and URL clicks fall to the default
        // branch, which does nothing.
        mRePlayContent.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> {
            switch (autoLinkMode) {
                case MODE_HASHTAG:
                    Log.i("minfo", "话题 " + matchedText);
                    break;
                case MODE_MENTION:
                    Log.i("minfo", "at " + matchedText);
                    break;
                default:
                    break;
            }
        });
    }

}
