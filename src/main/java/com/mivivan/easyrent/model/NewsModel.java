/*
 * News item with id, title, content, image, date, an int showFlag and visit count, and the
 * fabulous and fabulousNum fields, the only two with setters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class NewsModel implements Serializable {

    private long id;
    private String title;
    private String content;
    private String image;
    private String createDate;
    private int showFlag;
    private int visitNum;
    private int fabulous;
    private int fabulousNum;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public int getFabulous() {
        return fabulous;
    }

    /**
     * Setting fabulous does not change fabulousNum and the reverse; a caller changing one must
     * update the other itself to keep them in step.
     */
    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }
}
