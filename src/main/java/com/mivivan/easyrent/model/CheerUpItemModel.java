/*
 * Read-only entry describing one member: id, nick name, head picture, city, member-type name and a
 * creation date stored as text.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CheerUpItemModel implements Serializable {

    private long memberId;
    private String nickName;
    private String headPic;
    private String cityName;
    private String memberTypeName;
    /**
     * Kept as a string, so any date ordering or formatting is left to whoever reads it.
     */
    private String createDate;

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
