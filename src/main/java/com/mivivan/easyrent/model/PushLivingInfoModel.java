/*
 * Lets a live push record travel inside an Android Parcel. writeToParcel writes 34 of the 36
 * public fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. playbackId and pmsProducts are not written, so a copy rebuilt from a
 * Parcel has both null. Fields are public and have no accessors.
 */
package com.mivivan.easyrent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @名称: Live
 * @描述: 推流信息
 */
public class PushLivingInfoModel implements Parcelable {

    /**
     * Callers read and write these fields directly. A field added here is not parcelled until it
     * is added to both writeToParcel and the Parcel constructor, at the same position in each.
     */
    public int id;
    public int memberId;
    public String memberNo;
    public String noticeId;
    public String roomTitle;
    public String liveCover;
    public String liveTypeId;
    public String startTime;
    public String roomDesc;
    public String chatroomId;
    public String pushUrl;
    public String pullUrl;
    public String pullRtmpUrl;
    public String videoUrl;
    public int status;
    public String showFlag;
    public String disableTime;
    public String createDate;
    public String createBy;
    public String updateDate;
    public String updateBy;
    public int deleteStatus;
    public String liveNo;
    public int applicationId;
    public String liveTime;
    public String goodsIds;
    public int praiseNum;
    public int watchNum;
    public int cumulativeViews;
    public int cumulativeOrderQuantity;
    public double cumulativePurchaseAmount;
    public String closingTime;
    public String nickName;
    public String headPic;
    public Object playbackId;
    public List<GoodsModel> pmsProducts;

    /**
     * The empty constructor lets callers or a deserializer create the object and fill its fields
     * afterwards.
     */
    public PushLivingInfoModel() {
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them. A Parcel carries no field names,
     * so one read out of step, for example readInt where a string was written, shifts every later
     * field.
     */
    protected PushLivingInfoModel(Parcel in) {
        id = in.readInt();
        memberId = in.readInt();
        memberNo = in.readString();
        noticeId = in.readString();
        roomTitle = in.readString();
        liveCover = in.readString();
        liveTypeId = in.readString();
        startTime = in.readString();
        roomDesc = in.readString();
        chatroomId = in.readString();
        pushUrl = in.readString();
        pullUrl = in.readString();
        pullRtmpUrl = in.readString();
        videoUrl = in.readString();
        status = in.readInt();
        showFlag = in.readString();
        disableTime = in.readString();
        createDate = in.readString();
        createBy = in.readString();
        updateDate = in.readString();
        updateBy = in.readString();
        deleteStatus = in.readInt();
        liveNo = in.readString();
        applicationId = in.readInt();
        liveTime = in.readString();
        goodsIds = in.readString();
        praiseNum = in.readInt();
        watchNum = in.readInt();
        cumulativeViews = in.readInt();
        cumulativeOrderQuantity = in.readInt();
        // cumulativePurchaseAmount is the only double and is matched by writeDouble at the same
        // position in writeToParcel.
        cumulativePurchaseAmount = in.readDouble();
        closingTime = in.readString();
        nickName = in.readString();
        headPic = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     * newArray supplies typed arrays when arrays of this class are parcelled.
     */
    public static final Creator<PushLivingInfoModel> CREATOR = new Creator<PushLivingInfoModel>() {
        @Override
        public PushLivingInfoModel createFromParcel(Parcel in) {
            return new PushLivingInfoModel(in);
        }

        @Override
        public PushLivingInfoModel[] newArray(int size) {
            return new PushLivingInfoModel[size];
        }
    };


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. readString returns null for a null that writeString wrote, so null strings
     * survive the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(memberId);
        dest.writeString(memberNo);
        dest.writeString(noticeId);
        dest.writeString(roomTitle);
        dest.writeString(liveCover);
        dest.writeString(liveTypeId);
        dest.writeString(startTime);
        dest.writeString(roomDesc);
        dest.writeString(chatroomId);
        dest.writeString(pushUrl);
        dest.writeString(pullUrl);
        dest.writeString(pullRtmpUrl);
        dest.writeString(videoUrl);
        dest.writeInt(status);
        dest.writeString(showFlag);
        dest.writeString(disableTime);
        dest.writeString(createDate);
        dest.writeString(createBy);
        dest.writeString(updateDate);
        dest.writeString(updateBy);
        dest.writeInt(deleteStatus);
        dest.writeString(liveNo);
        dest.writeInt(applicationId);
        dest.writeString(liveTime);
        dest.writeString(goodsIds);
        dest.writeInt(praiseNum);
        dest.writeInt(watchNum);
        dest.writeInt(cumulativeViews);
        dest.writeInt(cumulativeOrderQuantity);
        dest.writeDouble(cumulativePurchaseAmount);
        dest.writeString(closingTime);
        dest.writeString(nickName);
        dest.writeString(headPic);
    }
}
