/*
 * Groups the four lists shown on the live home screen: banners, notices, hot members and live
 * rooms. Each list is stored by reference, so the getters hand back the same list object that was
 * set, not a copy.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @hide 直播首页对应模型
 *
 */
public class LiveHomeModel implements Serializable {

    /**
     * Each of these lists is null until its setter runs, so callers must check for null before
     * iterating.
     */
    private List<BannerModel> topBanner;
    private List<AnnounceModel> pmsLiveNoticeList;
    private List<UserModel> hotMemberList;
    private List<LiveRoomModel> essLiveRoomList;

    public List<BannerModel> getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(List<BannerModel> topBanner) {
        this.topBanner = topBanner;
    }

    public List<AnnounceModel> getPmsLiveNoticeList() {
        return pmsLiveNoticeList;
    }

    public void setPmsLiveNoticeList(List<AnnounceModel> pmsLiveNoticeList) {
        this.pmsLiveNoticeList = pmsLiveNoticeList;
    }

    public List<UserModel> getHotMemberList() {
        return hotMemberList;
    }

    public void setHotMemberList(List<UserModel> hotMemberList) {
        this.hotMemberList = hotMemberList;
    }

    public List<LiveRoomModel> getEssLiveRoomList() {
        return essLiveRoomList;
    }

    public void setEssLiveRoomList(List<LiveRoomModel> essLiveRoomList) {
        this.essLiveRoomList = essLiveRoomList;
    }
}
