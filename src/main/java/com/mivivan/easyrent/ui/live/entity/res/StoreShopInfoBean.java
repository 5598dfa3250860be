package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product shown in a pushed live room.
 */
public class StoreShopInfoBean implements Parcelable {

    public long id;
    public String productName;
    public String productPic;
    public float salePrice;

    public StoreShopInfoBean() {
    }

    protected StoreShopInfoBean(Parcel in) {
        this.id = in.readLong();
        this.productName = in.readString();
        this.productPic = in.readString();
        this.salePrice = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.productName);
        dest.writeString(this.productPic);
        dest.writeFloat(this.salePrice);
    }

    public static final Creator<StoreShopInfoBean> CREATOR = new Creator<StoreShopInfoBean>() {
        @Override
        public StoreShopInfoBean createFromParcel(Parcel source) {
            return new StoreShopInfoBean(source);
        }

        @Override
        public StoreShopInfoBean[] newArray(int size) {
            return new StoreShopInfoBean[size];
        }
    };
}
