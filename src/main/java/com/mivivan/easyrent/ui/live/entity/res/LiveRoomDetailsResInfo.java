/*
 * Carries a record with a list of GoodsModel items and passes it through a Parcel. writeToParcel
 * writes the scalar fields, then the list through writeList, then the remaining strings. The
 * Parcel constructor, reached via CREATOR, reads in that same order, with the list read into a
 * fresh ArrayList using GoodsModel's class loader.
 */
package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivan.easyrent.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间详情
 */

public class LiveRoomDetailsResInfo implements Parcelable {

    public int memberId;
    public int id;
    /**
     * Sent as a byte, 1 for true and 0 for false, and read back as true for any nonzero byte.
     */
    public boolean followFlag;
    public String headPic;
    public String liveCover;
    public int praiseNum;
    public String pullRtmpUrl;
    public String pullUrl;
    public String pushUrl;
    public int roomType;
    public String startTime;
    public int status;
    public String nickName;
    public String memberNo;
    public String videoUrl;
    public int watchNum;
    public int typeId;
    public String isRelay;
    /**
     * 支付状态
     */
    public String isPay;
    /**
     * 支付金额
     */
    public String payAmount;
    /**
     * 父级直播间id
     */
    public String roomPid;
    public String puserNo;
    public String fullGoodsIds;
    /**
     * 公告id
     */
    public String noticeId;

    /**
     * Parcelled with writeList, which writes each element through writeValue, so every element
     * must be a type writeValue can handle.
     */
    public List<GoodsModel> pmsProductList;
    public String roomTitle;

    /**
     * Leaves pmsProductList null. A null list is written as absent, and because the constructor
     * always reads into a new ArrayList, it comes back empty rather than null.
     */
    public LiveRoomDetailsResInfo() {

    }

    protected LiveRoomDetailsResInfo(Parcel in) {
        this.memberId = in.readInt();
        this.id = in.readInt();
        this.followFlag = in.readByte() != 0;
        this.headPic = in.readString();
        this.liveCover = in.readString();
        this.praiseNum = in.readInt();
        this.pullRtmpUrl = in.readString();
        this.pullUrl = in.readString();
        this.pushUrl = in.readString();
        this.roomType = in.readInt();
        this.startTime = in.readString();
        this.status = in.readInt();
        this.nickName = in.readString();
        this.memberNo = in.readString();
        this.videoUrl = in.readString();
        this.watchNum = in.readInt();
        this.typeId = in.readInt();
        // The list is created before readList because readList only adds into an existing list.
        // The class loader lets it resolve the element type that writeList recorded.
        this.pmsProductList = new ArrayList<GoodsModel>();
        in.readList(this.pmsProductList, GoodsModel.class.getClassLoader());
        // roomTitle is read straight after the list, matching its write position, even though it
        // is declared after the list among the fields.
        this.roomTitle = in.readString();
        this.isRelay = in.readString();
        this.isPay = in.readString();
        this.payAmount = in.readString();
        this.roomPid = in.readString();
        this.puserNo = in.readString();
        this.fullGoodsIds = in.readString();
        this.noticeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: memberId first, then id, with the list between
        // typeId and roomTitle. The Parcel constructor reads in the same sequence.
        dest.writeInt(this.memberId);
        dest.writeInt(this.id);
        dest.writeByte(this.followFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.headPic);
        dest.writeString(this.liveCover);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.pullRtmpUrl);
        dest.writeString(this.pullUrl);
        dest.writeString(this.pushUrl);
        dest.writeInt(this.roomType);
        dest.writeString(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.nickName);
        dest.writeString(this.memberNo);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.watchNum);
        dest.writeInt(this.typeId);
        dest.writeList(this.pmsProductList);
        dest.writeString(this.roomTitle);
        dest.writeString(this.isRelay);
        dest.writeString(this.isPay);
        dest.writeString(this.payAmount);
        dest.writeString(this.roomPid);
        dest.writeString(this.puserNo);
        dest.writeString(this.fullGoodsIds);
        // noticeId is the final slot on both sides, so a field added later needs a matching read
        // after noticeId at the end of the Parcel constructor.
        dest.writeString(this.noticeId);
    }

    /**
     * Used by Android to rebuild the record from a parcel; newArray only allocates the array.
     */
    public static final Creator<LiveRoomDetailsResInfo> CREATOR = new Creator<LiveRoomDetailsResInfo>() {
        @Override
        public LiveRoomDetailsResInfo createFromParcel(Parcel source) {
            return new LiveRoomDetailsResInfo(source);
        }

        @Override
        public LiveRoomDetailsResInfo[] newArray(int size) {
            return new LiveRoomDetailsResInfo[size];
        }
    };
}
