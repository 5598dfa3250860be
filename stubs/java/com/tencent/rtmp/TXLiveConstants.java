// Stand-in for LiteAV's TXLiveConstants (not on the class path): play types and event codes.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
