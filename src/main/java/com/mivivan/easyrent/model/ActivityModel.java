/*
 * Read-only data holder for one activity entry. It has no setters or constructor, so its fields
 * keep Java defaults (0 or null) unless deserialization or reflection fills them. Being
 * Serializable lets it go into intent extras or ACache.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class ActivityModel implements Serializable {

    private int id;
    private String title;
    private String content;
    private String image;
    private String cityName;
    /**
     * Dates and times are kept as the strings received and are not parsed here.
     */
    private String createDate;
    private String activityBeginTime;
    private String activityEndTime;
    private String joinEndTime;
    private int browseNum;
    private int memberType;
    private int num;
    private int signInFlag;
    private int signUp;
    /**
     * getHeadPics returns this list itself, so changes made by the caller alter the model, and it
     * is null when never filled.
     */
    private List<String> headPics;

    public int getId() {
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

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getJoinEndTime() {
        return joinEndTime;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getNum() {
        return num;
    }

    public int getSignInFlag() {
        return signInFlag;
    }

    public int getSignUp() {
        return signUp;
    }

    public List<String> getHeadPics() {
        return headPics;
    }
}
