/*
 * Read-only member summary: head picture, user name, invitation code and an int memberType whose
 * values are not defined here.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class MemberBasicInfoModel implements Serializable {

    private String headPic;
    private String userName;
    private String invitationCode;
    private int memberType;

    public String getHeadPic() {
        return headPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getMemberType() {
        return memberType;
    }
}
