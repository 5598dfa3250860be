package com.mivivan.easyrent.ui.xiaozhibo.common.widget.beauty;

import com.mivivan.easyrent.ui.liveroom.MLVBLiveRoom;

/**
 * The beauty settings of a live room's camera.
 */
public class LiveRoomBeautyKit {
    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
    }
}
