package com.mivivan.easyrent.ui.liveroom.roomutil.commondef;

/**
 * A member watching a live room.
 */
public class AudienceInfo {
}
