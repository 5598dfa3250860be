/*
 * Banner entry pairing a picture reference with a link value, both read-only strings.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private String adPic;
    private String linkValue;

    public String getAdPic() {
        return adPic;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
