/*
 * Carries a record that includes a list of StoreShopInfoBean entries and moves it through a
 * Parcel. writeToParcel writes the fields in declared order, with the list written by
 * writeTypedList. The Parcel constructor reads them back in the same order, rebuilding the list
 * through StoreShopInfoBean.CREATOR. Fields such as createBy, updateBy, liveTypeId and followFlag
 * are strings in this class, so they go through writeString and may come back null.
 */
package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PushLiveRoomResInfo implements Parcelable {

    /**
     * The ints are id, roomType, status, deleteStatus, scheduledQuantity, praiseNum, watchNum and
     * essLive. Every other field except pmsProducts is a String and goes through writeString.
     */
    public int id;
    public String userNo;
    public String roomTitle;
    public String goodsIds;
    public String liveCover;
    public String liveTypeId;
    public String startTime;
    public String roomDesc;
    public int roomType;
    public String chatroomId;
    public String pushUrl;
    public String pullUrl;
    public String pullRtmpUrl;
    public String videoUrl;
    public int status;
    public String showFlag;
    public String createDate;
    public String createBy;
    public String updateDate;
    public String updateBy;
    public int deleteStatus;
    public int scheduledQuantity;
    public int praiseNum;
    public int watchNum;
    public String livePassword;
    public int essLive;
    public String headImag;
    public String userNickname;
    /**
     * Held as a String, so it can be null and is written with writeString rather than packed into
     * a byte.
     */
    public String followFlag;
    /**
     * Elements must be StoreShopInfoBean so the typed list can be rebuilt with that class's
     * CREATOR. A null list is written as -1 and read back as null.
     */
    public ArrayList<StoreShopInfoBean> pmsProducts;
    public String productNum;
    public String liveTypeName;
    public String isRelay;
    public String isPay;
    public String payAmount;
    public String roomPid;
    public String puserNo;
    public String fullGoodsIds;
    public String noticeId;

    /**
     * Ints start at 0 and the strings and pmsProducts at null, which parcel as zero values and
     * null markers.
     */
    public PushLiveRoomResInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userNo);
        dest.writeString(this.roomTitle);
        dest.writeString(this.goodsIds);
        dest.writeString(this.liveCover);
        dest.writeString(this.liveTypeId);
        dest.writeString(this.startTime);
        dest.writeString(this.roomDesc);
        dest.writeInt(this.roomType);
        dest.writeString(this.chatroomId);
        dest.writeString(this.pushUrl);
        dest.writeString(this.pullUrl);
        dest.writeString(this.pullRtmpUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.status);
        dest.writeString(this.showFlag);
        dest.writeString(this.createDate);
        dest.writeString(this.createBy);
        dest.writeString(this.updateDate);
        dest.writeString(this.updateBy);
        dest.writeInt(this.deleteStatus);
        dest.writeInt(this.scheduledQuantity);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.watchNum);
        dest.writeString(this.livePassword);
        dest.writeInt(this.essLive);
        dest.writeString(this.headImag);
        dest.writeString(this.userNickname);
        dest.writeString(this.followFlag);
        // Writes a count and then each element through its own writeToParcel, without class names.
        // That is why the reader must name StoreShopInfoBean.CREATOR explicitly.
        dest.writeTypedList(this.pmsProducts);
        dest.writeString(this.productNum);
        dest.writeString(this.liveTypeName);
        dest.writeString(this.isRelay);
        dest.writeString(this.isPay);
        dest.writeString(this.payAmount);
        dest.writeString(this.roomPid);
        dest.writeString(this.puserNo);
        dest.writeString(this.fullGoodsIds);
        // Last slot; any field added later must be written after this and read after noticeId in
        // the constructor.
        dest.writeString(this.noticeId);
    }

    /**
     * Reads every slot in the order writeToParcel writes it. A type mismatch at any point, such as
     * reading createBy with readInt, would shift every later value.
     */
    protected PushLiveRoomResInfo(Parcel in) {
        this.id = in.readInt();
        this.userNo = in.readString();
        this.roomTitle = in.readString();
        this.goodsIds = in.readString();
        this.liveCover = in.readString();
        this.liveTypeId = in.readString();
        this.startTime = in.readString();
        this.roomDesc = in.readString();
        this.roomType = in.readInt();
        this.chatroomId = in.readString();
        this.pushUrl = in.readString();
        this.pullUrl = in.readString();
        this.pullRtmpUrl = in.readString();
        this.videoUrl = in.readString();
        this.status = in.readInt();
        this.showFlag = in.readString();
        this.createDate = in.readString();
        this.createBy = in.readString();
        this.updateDate = in.readString();
        this.updateBy = in.readString();
        this.deleteStatus = in.readInt();
        this.scheduledQuantity = in.readInt();
        this.praiseNum = in.readInt();
        this.watchNum = in.readInt();
        this.livePassword = in.readString();
        this.essLive = in.readInt();
        this.headImag = in.readString();
        this.userNickname = in.readString();
        this.followFlag = in.readString();
        // Needs StoreShopInfoBean.CREATOR because writeTypedList stored no type information;
        // returns null when a null list was written.
        this.pmsProducts = in.createTypedArrayList(StoreShopInfoBean.CREATOR);
        this.productNum = in.readString();
        this.liveTypeName = in.readString();
        this.isRelay = in.readString();
        this.isPay = in.readString();
        this.payAmount = in.readString();
        this.roomPid = in.readString();
        this.puserNo = in.readString();
        this.fullGoodsIds = in.readString();
        this.noticeId = in.readString();
    }

    /**
     * Android calls this to rebuild the record from a parcel; newArray only allocates the array.
     */
    public static final Creator<PushLiveRoomResInfo> CREATOR = new Creator<PushLiveRoomResInfo>() {
        @Override
        public PushLiveRoomResInfo createFromParcel(Parcel source) {
            return new PushLiveRoomResInfo(source);
        }

        @Override
        public PushLiveRoomResInfo[] newArray(int size) {
            return new PushLiveRoomResInfo[size];
        }
    };
}
