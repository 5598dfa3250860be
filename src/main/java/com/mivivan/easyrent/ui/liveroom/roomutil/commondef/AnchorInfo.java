package com.mivivan.easyrent.ui.liveroom.roomutil.commondef;

/**
 * The anchor of a live room and the stream played from it.
 */
public class AnchorInfo {
    public String userID;
}
