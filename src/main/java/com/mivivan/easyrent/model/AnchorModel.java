/*
 * Profile data keyed by merchantId, read-only except for followFlag.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AnchorModel implements Serializable {

    private long merchantId;
    private String headPic;
    private String nickName;
    private String memberNo;
    private String shopName;
    private int fansNumber;
    private boolean followFlag;

    public long getMerchantId() {
        return merchantId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    /**
     * The only setter, so a follow or unfollow can be shown on the held instance without reloading
     * the rest; fansNumber is not changed with it.
     */
    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }
}
