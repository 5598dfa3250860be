// Stand-in for DanmakuFlameMaster's IDanmakuView (not served): a view that shows comment lines over the video.
package master.flame.danmaku.controller;

public interface IDanmakuView {
    void setVisibility(int visibility);

    void addDanmaku(CharSequence text);

    void pause();

    void resume();

    void release();
}
