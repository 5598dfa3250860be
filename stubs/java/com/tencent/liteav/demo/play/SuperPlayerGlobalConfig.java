// Stand-in for the SuperPlayer demo module (not served): the player's shared settings.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {
    private static SuperPlayerGlobalConfig instance;

    public boolean enableFloatWindow;
    public boolean enableHWAcceleration;
    public TXRect floatViewRect = new TXRect();
    public int renderMode;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
