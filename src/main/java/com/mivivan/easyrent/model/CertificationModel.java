/*
 * Holds identity-certification data: an identity number, two photo references, a review opinion,
 * status and time, plus a phone number, real name and SMS code. All values except the review
 * status are strings, and they are stored with no validation or formatting.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CertificationModel implements Serializable {

    /**
     * A string, so leading zeros and non-digit characters survive unchanged; no format check
     * happens here.
     */
    private String identityNumber;
    private String identityPhotoA;
    private String identityPhotoB;
    private String identityReviewOpinion;
    /**
     * A boxed Integer rather than an int, so the status is null when never set. Unboxing it, as in
     * int s = getIdentityReviewStatus(), then throws NullPointerException.
     */
    private Integer identityReviewStatus;
    private String identityReviewTime;
    private String phone;
    private String realName;
    /**
     * Kept as plain text like the other fields, so it is included in what Java serialization
     * writes for this object.
     */
    private String smsCode;

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getIdentityPhotoA() {
        return identityPhotoA;
    }

    public void setIdentityPhotoA(String identityPhotoA) {
        this.identityPhotoA = identityPhotoA;
    }

    public String getIdentityPhotoB() {
        return identityPhotoB;
    }

    public void setIdentityPhotoB(String identityPhotoB) {
        this.identityPhotoB = identityPhotoB;
    }

    public String getIdentityReviewOpinion() {
        return identityReviewOpinion;
    }

    public void setIdentityReviewOpinion(String identityReviewOpinion) {
        this.identityReviewOpinion = identityReviewOpinion;
    }

    public Integer getIdentityReviewStatus() {
        return identityReviewStatus;
    }

    public void setIdentityReviewStatus(Integer identityReviewStatus) {
        this.identityReviewStatus = identityReviewStatus;
    }

    public String getIdentityReviewTime() {
        return identityReviewTime;
    }

    public void setIdentityReviewTime(String identityReviewTime) {
        this.identityReviewTime = identityReviewTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
