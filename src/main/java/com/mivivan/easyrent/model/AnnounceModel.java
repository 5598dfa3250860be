/*
 * Read-only record of an announced live session: the host's member id, head picture and nick name,
 * a cover, two notice texts, a start time kept as a plain string, a reserve count and a
 * subscription flag. Only getters are declared, so the values are filled in from outside this
 * class's own methods, for example by deserialization.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class AnnounceModel implements Serializable {

    private long id;
    private long memberId;
    private String headPic;
    private String nickName;
    private String liveCover;
    private String liveNotice;
    private String noticeMessage;
    private String startTime;
    private int reserveNum;
    private boolean subscription;

    public long getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveNotice() {
        return liveNotice;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getReserveNum() {
        return reserveNum;
    }

    public boolean isSubscription() {
        return subscription;
    }
}
