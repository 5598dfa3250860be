/*
 * Text view that draws its text with the iconfont.ttf asset, so the character codes in its text
 * render as that font's glyphs. Each constructor loads the asset into the shared static typeface
 * again and then applies it to this view.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView {
    private static Typeface typeface;

    public IconFontTextView(Context context) {
        super(context);
        IconFontTextView.typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(IconFontTextView.typeface);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IconFontTextView.typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(IconFontTextView.typeface);
    }
}
