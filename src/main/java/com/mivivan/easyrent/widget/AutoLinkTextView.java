/*
 * Makes matched parts of a TextView's text clickable. Modes are added first; then every setText
 * runs each mode's pattern over the text and wraps each match in a LinkSpan. It also installs
 * LinkMovementMethod so taps reach the spans, and a tap hands the mode and the matched text to the
 * listener. Modes added after the text is set take effect only at the next setText.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

/**
 * TextView that turns the hashtags, mentions and URLs of its text (the modes added) into clickable
 * links reported to the AutoLinkOnClickListener.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /**
     * Created on the first addAutoLinkMode call and null until then, which setText treats as
     * having no modes.
     */
    private List<AutoLinkMode> modes;
    private AutoLinkOnClickListener autoLinkOnClickListener;

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        if (modes == null) {
            modes = new ArrayList<>();
        }
        // Duplicates are dropped, so adding MODE_URL twice yields one pass. The order of first
        // addition is the order in which the patterns run.
        for (AutoLinkMode mode : Arrays.asList(autoLinkModes)) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
        }
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        this.autoLinkOnClickListener = autoLinkOnClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the TextView constructor too, before the fields are set.
        if (modes == null || modes.isEmpty() || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        // Every match of every mode gets a span. Matches of different modes can overlap, since
        // each mode scans the whole original text.
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : modes) {
            Matcher matcher = mode.pattern.matcher(text);
            while (matcher.find()) {
                String matched = matcher.group();
                spannable.setSpan(new LinkSpan(mode, matched), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod a ClickableSpan is drawn but never receives the click.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String matchedText;

        LinkSpan(AutoLinkMode mode, String matchedText) {
            this.mode = mode;
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The listener is read at click time, so it can be set after the text.
            if (autoLinkOnClickListener != null) {
                autoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Links get a fixed color and no underline, replacing the default link styling.
            ds.setColor(Color.parseColor("#FFD24D"));
            ds.setUnderlineText(false);
        }
    }

    public interface AutoLinkOnClickListener {
        void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
    }
}
