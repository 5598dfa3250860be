/*
 * Carries a flat record of int and String fields and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence. The two sides share nothing but that agreed
 * order, so they must always be changed together.
 */
package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCartResInfo implements Parcelable {

    public int activityId;
    public int activityType;
    public int addCostPrice;
    public int addSalePrice;
    public int createBy;
    public String createDate;
    public int deleteStatus;
    public int id;
    public int mchtId;
    public String mchtName;
    public int memberId;
    public int orderDtlId;
    public int productId;
    public int quantity;
    public int recommenderId;
    public String recommenderOpenId;
    public String remarks;
    public String skuDesc;
    public int skuId;
    public int status;
    public int updateBy;
    public String updateDate;
    public String userNo;
    public int wareHouseId;

    /**
     * Leaves every int at 0 and every String at null, so a record built here and then parcelled
     * sends those defaults.
     */
    public AddCartResInfo() {
    }

    @Override
    public int describeContents() {
        // Zero, because the record holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write fills the next slot: ints use writeInt and strings use writeString. The
        // Parcel constructor must read the same type at the same position, or every later field
        // shifts and reads the wrong value.
        dest.writeInt(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeInt(this.addCostPrice);
        dest.writeInt(this.addSalePrice);
        dest.writeInt(this.createBy);
        // A null String is allowed here; writeString records it as null and readString returns
        // null again.
        dest.writeString(this.createDate);
        dest.writeInt(this.deleteStatus);
        dest.writeInt(this.id);
        dest.writeInt(this.mchtId);
        dest.writeString(this.mchtName);
        dest.writeInt(this.memberId);
        dest.writeInt(this.orderDtlId);
        dest.writeInt(this.productId);
        dest.writeInt(this.quantity);
        dest.writeInt(this.recommenderId);
        dest.writeString(this.recommenderOpenId);
        dest.writeString(this.remarks);
        dest.writeString(this.skuDesc);
        dest.writeInt(this.skuId);
        dest.writeInt(this.status);
        dest.writeInt(this.updateBy);
        dest.writeString(this.updateDate);
        dest.writeString(this.userNo);
        dest.writeInt(this.wareHouseId);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. For example, activityId
     * is read first because it was written first, and wareHouseId is read last.
     */
    protected AddCartResInfo(Parcel in) {
        this.activityId = in.readInt();
        this.activityType = in.readInt();
        this.addCostPrice = in.readInt();
        this.addSalePrice = in.readInt();
        this.createBy = in.readInt();
        this.createDate = in.readString();
        this.deleteStatus = in.readInt();
        this.id = in.readInt();
        this.mchtId = in.readInt();
        this.mchtName = in.readString();
        this.memberId = in.readInt();
        this.orderDtlId = in.readInt();
        this.productId = in.readInt();
        this.quantity = in.readInt();
        this.recommenderId = in.readInt();
        this.recommenderOpenId = in.readString();
        this.remarks = in.readString();
        this.skuDesc = in.readString();
        this.skuId = in.readInt();
        this.status = in.readInt();
        this.updateBy = in.readInt();
        this.updateDate = in.readString();
        this.userNo = in.readString();
        this.wareHouseId = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray only allocates an array of
     * the given size whose slots are null.
     */
    public static final Creator<AddCartResInfo> CREATOR = new Creator<AddCartResInfo>() {
        @Override
        public AddCartResInfo createFromParcel(Parcel source) {
            return new AddCartResInfo(source);
        }

        @Override
        public AddCartResInfo[] newArray(int size) {
            return new AddCartResInfo[size];
        }
    };
}
