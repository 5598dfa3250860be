/*
 * Describes one invited member: area, member type name, a mode code, nickname, registration time
 * and team size. All values pass straight through their getters and setters. registrationTime is
 * returned exactly as stored, with no reformatting like GroupBuyModel.getEndTime applies.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @hide 我邀请的
 *
 */
public class MyInviteModel implements Serializable {

    private String area;
    private String memberTypeName;
    /**
     * A bare int code with no checks in this class. It reads as 0 when unset.
     */
    private int mode;
    private String nickName;
    private String registrationTime;
    private int teamNum;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }
}
