/*
 * Describes one video with its title and explanation, image, icon and video links, a date string
 * and three counters. Only the collect state can change in place: isCollect and collectNum have
 * setters, so both can be updated together on the same instance while the comment and share counts
 * stay as received.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class VideoBean implements Serializable {

    private long id;
    private String title;
    private String videoExplain;
    private String image;
    private String icon;
    private String video;
    private String createDate;
    private int collectNum;
    private int commentNum;
    private int sharesNum;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoExplain() {
        return videoExplain;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getVideo() {
        return video;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getSharesNum() {
        return sharesNum;
    }

    /**
     * An int flag rather than a boolean; setIsCollect stores any value given, with no check that
     * it is 0 or 1.
     */
    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }
}
