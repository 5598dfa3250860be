/*
 * Read-only live room state: host member id, head picture and nick name, chat room id, cover, push
 * URL, title, an int status, praise and watch counts, and the GoodsModel products attached to the
 * room.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class LiveRoomModel implements Serializable {

    private long id;
    private long memberId;
    /**
     * A string while id and memberId are longs; keep the types apart when matching a room to its
     * chat.
     */
    private String chatroomId;
    private String headPic;
    private String nickName;
    private String liveCover;
    private String pushUrl;
    private String roomTitle;
    /**
     * Raw int code; its values are not defined in this class.
     */
    private int status;
    private int praiseNum;
    private int watchNum;
    /**
     * Returned by reference and null until filled, so check it before iterating.
     */
    private List<GoodsModel> pmsProducts;

    public long getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public int getStatus() {
        return status;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public List<GoodsModel> getPmsProducts() {
        return pmsProducts;
    }
}
