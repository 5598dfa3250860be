/*
 * Carries five integer counters and passes them through a Parcel, written and read as five ints in
 * one fixed order.
 */
package com.mivivan.easyrent.ui.live.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStatisticsResInfo implements Parcelable {

    public int amount;
    public int orderNum;
    public int totalWatchNum;
    public int watchingNum;
    public int praiseNum;

    public LiveStatisticsResInfo() {
    }

    @Override
    public int describeContents() {
        // Zero, since the record holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes amount, orderNum, totalWatchNum, watchingNum, then praiseNum. The Parcel
        // constructor reads five ints in that order, so swapping two lines on one side swaps their
        // values.
        dest.writeInt(this.amount);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.totalWatchNum);
        dest.writeInt(this.watchingNum);
        dest.writeInt(this.praiseNum);
    }

    protected LiveStatisticsResInfo(Parcel in) {
        this.amount = in.readInt();
        this.orderNum = in.readInt();
        this.totalWatchNum = in.readInt();
        this.watchingNum = in.readInt();
        this.praiseNum = in.readInt();
    }

    public static final Creator<LiveStatisticsResInfo> CREATOR = new Creator<LiveStatisticsResInfo>() {
        @Override
        public LiveStatisticsResInfo createFromParcel(Parcel source) {
            return new LiveStatisticsResInfo(source);
        }

        @Override
        public LiveStatisticsResInfo[] newArray(int size) {
            return new LiveStatisticsResInfo[size];
        }
    };
}
