/*
 * Holds a member's profile and session token as handed to UserManager.login. Identity fields such
 * as id, mchtId, phone, memberNo and invitationCode are read-only, while nickname, head picture,
 * gender and the location ids and names have setters and can be changed on the same instance.
 * Location is stored as three id-and-name pairs for province, city and area.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private long id;
    private long mchtId;
    private String userName;
    private String nickName;
    private String headPic;
    private String phone;
    private String memberNo;
    private String invitationCode;
    private int gender;
    private long provinceId;
    private String provinceName;
    private long cityId;
    private String cityName;
    private long areaId;
    private String areaName;
    private int liveApplyStatus;
    private int merchantApplyStatus;
    /**
     * A boxed Integer, unlike the other status codes, so it is null when absent; callers must
     * null-check before unboxing, and compare with equals rather than ==.
     */
    private Integer identityReviewStatus;

    public long getId() {
        return id;
    }

    public long getMchtId() {
        return mchtId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * provinceId and cityId can be set but have no getters, so they cannot be read back through
     * this class; areaId has both.
     */
    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getLiveApplyStatus() {
        return liveApplyStatus;
    }

    public int getMerchantApplyStatus() {
        return merchantApplyStatus;
    }

    public Integer getIdentityReviewStatus() {
        return identityReviewStatus;
    }

    /**
     * Declared after the getters but part of the same state; with no setter, a different token
     * means a different instance.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
