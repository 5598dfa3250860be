/*
 * Carries display data for one team member: four strings and a count of sub-members, each with a
 * plain getter and setter and no validation.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class TeamMemberModel implements Serializable {

    private String area;
    /**
     * Holds a name string only; no reference to another TeamMemberModel object is kept.
     */
    private String fatherUserName;
    private String memberTypeName;
    private String nickName;
    /**
     * An int that defaults to 0; negative values are accepted, since the setter stores any int as
     * given.
     */
    private int subMemberNum;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFatherUserName() {
        return fatherUserName;
    }

    public void setFatherUserName(String fatherUserName) {
        this.fatherUserName = fatherUserName;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSubMemberNum() {
        return subMemberNum;
    }

    public void setSubMemberNum(int subMemberNum) {
        this.subMemberNum = subMemberNum;
    }
}
