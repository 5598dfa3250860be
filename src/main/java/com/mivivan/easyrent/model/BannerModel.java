package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private long id;
    private String name;
    private String adPic;
    private String linkValue;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdPic() {
        return adPic;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
