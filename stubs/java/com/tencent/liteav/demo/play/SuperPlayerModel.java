// Stand-in for the SuperPlayer demo module (not served): what to play.
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
}
