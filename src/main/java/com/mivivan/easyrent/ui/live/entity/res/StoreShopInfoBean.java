package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of a pushed live room; the room's list of them travels in its parcel and nothing reads
 * their fields.
 */
public class StoreShopInfoBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<StoreShopInfoBean> CREATOR = new Creator<StoreShopInfoBean>() {
        @Override
        public StoreShopInfoBean createFromParcel(Parcel source) {
            return new StoreShopInfoBean();
        }

        @Override
        public StoreShopInfoBean[] newArray(int size) {
            return new StoreShopInfoBean[size];
        }
    };
}
