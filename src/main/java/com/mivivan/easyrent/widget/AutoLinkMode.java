package com.mivivan.easyrent.widget;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Kinds of links AutoLinkTextView finds in its text, each with the pattern that matches it.
 */
public enum AutoLinkMode {
    MODE_HASHTAG(Pattern.compile("#[^#\\s]+#?")),
    MODE_MENTION(Pattern.compile("@[\\w\\u4e00-\\u9fa5]+")),
    MODE_URL(Patterns.WEB_URL);

    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
