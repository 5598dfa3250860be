/*
 * Event entry whose name and resId can be changed after creation while id and the image stay
 * read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class EventModel implements Serializable {

    private long id;
    private String name;
    private String activityPropagandaImage;
    /**
     * An int resource id held next to the image string; it stays 0 until setResId is called.
     */
    private int resId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityPropagandaImage() {
        return activityPropagandaImage;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
