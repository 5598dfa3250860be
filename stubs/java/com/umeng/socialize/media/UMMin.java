// Stand-in for Umeng share (not served): a WeChat mini-program card to share.
package com.umeng.socialize.media;

public class UMMin {
    private final String url;
    private String path;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
