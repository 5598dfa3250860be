/*
 * Carries a record with scalar fields and an optional nested PmsProductBean, and lets Android move
 * both through a Parcel. The outer writeToParcel writes its own fields and hands pmsProduct to
 * writeParcelable, which writes the nested class name and then calls PmsProductBean.writeToParcel.
 * On the way back, the outer Parcel constructor calls readParcelable, which finds
 * PmsProductBean.CREATOR and runs the nested Parcel constructor. Both levels depend on reads
 * matching writes in order and type. The nested record must also be read in full before the outer
 * constructor goes on with praiseNum.
 */
package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间详情
 */

public class BeginShowDataResInfo implements Parcelable {

    /**
     * watchNum is declared first but written and read last. The parcel layout comes from the
     * sequence of calls in writeToParcel and the Parcel constructor, not from the order of these
     * declarations.
     */
    public int watchNum;
    public String chatroomId;
    public int createBy;
    public String createDate;
    public int deleteStatus;
    public int essLive;
    /**
     * Sent as a single byte, 1 for true and 0 for false, rather than as an int.
     */
    public boolean followFlag;
    public int goodsId;
    public String headImag;
    public int id;
    public String liveCover;
    public String livePassword;
    public int liveTypeId;
    /**
     * May be null; writeParcelable then writes only a null marker and readParcelable gives null
     * back.
     */
    public PmsProductBean pmsProduct;
    public int praiseNum;
    public String pullRtmpUrl;
    public String pullUrl;
    public String pushUrl;
    public String roomDesc;
    public String roomTitle;
    public int roomType;
    public int scheduledQuantity;
    public String showFlag;
    public String startTime;
    public int status;
    public int updateBy;
    public String updateDate;
    public String userNickname;
    public String userNo;
    public String videoUrl;

    /**
     * Leaves pmsProduct null and the ints at 0, so a record made here parcels the nested product
     * as absent.
     */
    public BeginShowDataResInfo() {
    }

    /**
     * Has its own writeToParcel, Parcel constructor and CREATOR, so it can be parcelled standalone
     * or embedded in the outer record through writeParcelable. Its field layout is independent of
     * the outer field list, and changing one does not shift the other.
     */
    public static class PmsProductBean implements Parcelable {
        public int agencyCommission;
        public int anchorCommision;
        public int anchorShareCommision;
        public String attrPesc;
        public String bannerPic;
        public int brandId;
        public String brandName;
        public int categoryId1;
        public int categoryId2;
        public int categoryId3;
        public String categoryName1;
        public int costPrice;
        public int createBy;
        public String createDate;
        public int deleteStatus;
        public String detailPesc;
        public int enableFlag;
        public int explainId;
        public int freightTempletId;
        public int id;
        public String keywords;
        public int limitBuy;
        public int mchtId;
        public String packSpec;
        public int productAttributeTypeId;
        public String productCategoryName;
        public String productName;
        public String productNo;
        public String productPic;
        public String productSn;
        public String productVideo;
        public int promotionId;
        public int promotionType;
        public int publishStatus;
        public String saleDate;
        public int salePrice;
        public int secondCommission;
        public int shopCommision;
        public int stock;
        public int stockAlarmBum;
        public String subscribeDate;
        public int subscribeFlag;
        public int type;
        public String unit;
        public int updateBy;
        public String updateDate;
        public int virtualSales;
        public int weight;

        /**
         * Empty constructor for building an instance and setting fields one by one; ints start at
         * 0 and strings at null.
         */
        public PmsProductBean() {
        }

        /**
         * The reader appears before the writer in the source, but that does not matter. What
         * counts is that its sequence of readInt and readString calls matches the writeToParcel
         * below call for call, starting with agencyCommission and ending with weight.
         */
        protected PmsProductBean(Parcel in) {
            this.agencyCommission = in.readInt();
            this.anchorCommision = in.readInt();
            this.anchorShareCommision = in.readInt();
            // Strings in the nested record may be null; readString returns null wherever
            // writeString was given null.
            this.attrPesc = in.readString();
            this.bannerPic = in.readString();
            this.brandId = in.readInt();
            this.brandName = in.readString();
            this.categoryId1 = in.readInt();
            this.categoryId2 = in.readInt();
            this.categoryId3 = in.readInt();
            this.categoryName1 = in.readString();
            this.costPrice = in.readInt();
            this.createBy = in.readInt();
            this.createDate = in.readString();
            this.deleteStatus = in.readInt();
            this.detailPesc = in.readString();
            this.enableFlag = in.readInt();
            this.explainId = in.readInt();
            this.freightTempletId = in.readInt();
            this.id = in.readInt();
            this.keywords = in.readString();
            this.limitBuy = in.readInt();
            this.mchtId = in.readInt();
            this.packSpec = in.readString();
            this.productAttributeTypeId = in.readInt();
            this.productCategoryName = in.readString();
            this.productName = in.readString();
            this.productNo = in.readString();
            this.productPic = in.readString();
            this.productSn = in.readString();
            this.productVideo = in.readString();
            this.promotionId = in.readInt();
            this.promotionType = in.readInt();
            this.publishStatus = in.readInt();
            this.saleDate = in.readString();
            this.salePrice = in.readInt();
            this.secondCommission = in.readInt();
            this.shopCommision = in.readInt();
            this.stock = in.readInt();
            this.stockAlarmBum = in.readInt();
            this.subscribeDate = in.readString();
            this.subscribeFlag = in.readInt();
            this.type = in.readInt();
            this.unit = in.readString();
            this.updateBy = in.readInt();
            this.updateDate = in.readString();
            this.virtualSales = in.readInt();
            this.weight = in.readInt();
        }

        /**
         * Writes each field in declared order. A new field must be added at the same position here
         * and in the Parcel constructor above, because nothing in the parcel labels the values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.agencyCommission);
            dest.writeInt(this.anchorCommision);
            dest.writeInt(this.anchorShareCommision);
            dest.writeString(this.attrPesc);
            dest.writeString(this.bannerPic);
            dest.writeInt(this.brandId);
            dest.writeString(this.brandName);
            dest.writeInt(this.categoryId1);
            dest.writeInt(this.categoryId2);
            dest.writeInt(this.categoryId3);
            dest.writeString(this.categoryName1);
            dest.writeInt(this.costPrice);
            dest.writeInt(this.createBy);
            dest.writeString(this.createDate);
            dest.writeInt(this.deleteStatus);
            dest.writeString(this.detailPesc);
            dest.writeInt(this.enableFlag);
            dest.writeInt(this.explainId);
            dest.writeInt(this.freightTempletId);
            dest.writeInt(this.id);
            dest.writeString(this.keywords);
            dest.writeInt(this.limitBuy);
            dest.writeInt(this.mchtId);
            dest.writeString(this.packSpec);
            dest.writeInt(this.productAttributeTypeId);
            dest.writeString(this.productCategoryName);
            dest.writeString(this.productName);
            dest.writeString(this.productNo);
            dest.writeString(this.productPic);
            dest.writeString(this.productSn);
            dest.writeString(this.productVideo);
            dest.writeInt(this.promotionId);
            dest.writeInt(this.promotionType);
            dest.writeInt(this.publishStatus);
            dest.writeString(this.saleDate);
            dest.writeInt(this.salePrice);
            dest.writeInt(this.secondCommission);
            dest.writeInt(this.shopCommision);
            dest.writeInt(this.stock);
            dest.writeInt(this.stockAlarmBum);
            dest.writeString(this.subscribeDate);
            dest.writeInt(this.subscribeFlag);
            dest.writeInt(this.type);
            dest.writeString(this.unit);
            dest.writeInt(this.updateBy);
            dest.writeString(this.updateDate);
            dest.writeInt(this.virtualSales);
            dest.writeInt(this.weight);
        }

        @Override
        public int describeContents() {
            // Zero, because the nested record carries no file descriptors.
            return 0;
        }

        /**
         * Used by readParcelable in the outer constructor after it resolves this class from the
         * written name, and by any code that unparcels a standalone product record.
         */
        public static final Creator<PmsProductBean> CREATOR = new Creator<PmsProductBean>() {
            @Override
            public PmsProductBean createFromParcel(Parcel source) {
                return new PmsProductBean(source);
            }

            @Override
            public PmsProductBean[] newArray(int size) {
                return new PmsProductBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel starts with chatroomId, not watchNum; watchNum goes at the end instead and
        // must stay last on both sides.
        dest.writeString(this.chatroomId);
        dest.writeInt(this.createBy);
        dest.writeString(this.createDate);
        dest.writeInt(this.deleteStatus);
        dest.writeInt(this.essLive);
        // Packs the boolean into one byte: true gives 1 and false gives 0.
        dest.writeByte(this.followFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.goodsId);
        dest.writeString(this.headImag);
        dest.writeInt(this.id);
        dest.writeString(this.liveCover);
        dest.writeString(this.livePassword);
        dest.writeInt(this.liveTypeId);
        // Writes the nested product's class name, then its fields through
        // PmsProductBean.writeToParcel, passing the same flags along. A null product writes only a
        // null marker, so the reader still stays aligned.
        dest.writeParcelable(this.pmsProduct, flags);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.pullRtmpUrl);
        dest.writeString(this.pullUrl);
        dest.writeString(this.pushUrl);
        dest.writeString(this.roomDesc);
        dest.writeString(this.roomTitle);
        dest.writeInt(this.roomType);
        dest.writeInt(this.scheduledQuantity);
        dest.writeString(this.showFlag);
        dest.writeString(this.startTime);
        dest.writeInt(this.status);
        dest.writeInt(this.updateBy);
        dest.writeString(this.updateDate);
        dest.writeString(this.userNickname);
        dest.writeString(this.userNo);
        dest.writeString(this.videoUrl);
        // Written last, to match the final read in the Parcel constructor.
        dest.writeInt(this.watchNum);
    }

    /**
     * Must read in the same order and types as writeToParcel. If one write were dropped, every
     * later read would take the next slot; for example, createBy would then read bytes that belong
     * to createDate.
     */
    protected BeginShowDataResInfo(Parcel in) {
        this.chatroomId = in.readString();
        this.createBy = in.readInt();
        this.createDate = in.readString();
        this.deleteStatus = in.readInt();
        this.essLive = in.readInt();
        // Any nonzero byte becomes true, so the 1 written for true reads back as true and the 0
        // written for false reads back as false.
        this.followFlag = in.readByte() != 0;
        this.goodsId = in.readInt();
        this.headImag = in.readString();
        this.id = in.readInt();
        this.liveCover = in.readString();
        this.livePassword = in.readString();
        this.liveTypeId = in.readInt();
        // Passes the nested class's loader so the class name written by writeParcelable can be
        // resolved. The result is null when null was written, and the nested fields are consumed
        // before praiseNum is read.
        this.pmsProduct = in.readParcelable(PmsProductBean.class.getClassLoader());
        this.praiseNum = in.readInt();
        this.pullRtmpUrl = in.readString();
        this.pullUrl = in.readString();
        this.pushUrl = in.readString();
        this.roomDesc = in.readString();
        this.roomTitle = in.readString();
        this.roomType = in.readInt();
        this.scheduledQuantity = in.readInt();
        this.showFlag = in.readString();
        this.startTime = in.readString();
        this.status = in.readInt();
        this.updateBy = in.readInt();
        this.updateDate = in.readString();
        this.userNickname = in.readString();
        this.userNo = in.readString();
        this.videoUrl = in.readString();
        this.watchNum = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild the record from a parcel; newArray allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<BeginShowDataResInfo> CREATOR = new Creator<BeginShowDataResInfo>() {
        @Override
        public BeginShowDataResInfo createFromParcel(Parcel source) {
            return new BeginShowDataResInfo(source);
        }

        @Override
        public BeginShowDataResInfo[] newArray(int size) {
            return new BeginShowDataResInfo[size];
        }
    };
}
