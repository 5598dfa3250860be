package com.mivivan.easyrent.model;

import java.io.Serializable;

public class IndustryModel implements Serializable {

    private long id;
    private String name;
    private String adPic;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdPic() {
        return adPic;
    }

    @Override
    public String toString() {
        return name;
    }
}
