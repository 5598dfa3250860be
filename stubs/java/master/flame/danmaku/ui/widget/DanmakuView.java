// Stand-in for DanmakuFlameMaster's DanmakuView (not served): lists the latest comment lines instead of
// flying them across the screen; nothing is added while paused.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import master.flame.danmaku.controller.IDanmakuView;

public class DanmakuView extends LinearLayout implements IDanmakuView {
    private static final int MAX_LINES = 5;
    private boolean paused;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This takes plain text, where DanmakuFlameMaster's addDanmaku takes a BaseDanmaku that
     * carries its own timing and style.
     */
    @Override
    public void addDanmaku(CharSequence text) {
        if (paused) {
            return;
        }
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(Color.WHITE);
        line.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        addView(line);
        if (getChildCount() > MAX_LINES) {
            removeViewAt(0);
        }
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void release() {
        removeAllViews();
    }
}
