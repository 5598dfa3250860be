/*
 * Read-only record of one past live room: id, title, cover, media URL, creation date, two int
 * counts (roomNowNum, roomOrderNum) and a float roomOrderMoney.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class LiveRecordModel implements Serializable {

    private long id;
    private String roomTitle;
    private String liveCover;
    private String mediaUrl;
    private String createDate;
    private int roomNowNum;
    private int roomOrderNum;
    /**
     * Float money value, so decimals are approximate; round it before showing.
     */
    private float roomOrderMoney;

    public long getId() {
        return id;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getRoomNowNum() {
        return roomNowNum;
    }

    public int getRoomOrderNum() {
        return roomOrderNum;
    }

    public float getRoomOrderMoney() {
        return roomOrderMoney;
    }
}
