/*
 * Holds a like request for a live room as a Parcelable, with the client type preset to "2" unless
 * the caller changes it.
 */
package com.mivivan.easyrent.ui.live.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点赞
 * @param clientType 设备类型
 * @param id 直播间编号
 * @param num 点赞次数
 *
 */
public class ClickLikeReqInfo implements Parcelable {

  public String clientType = "2";
  public int id;
  public long num;

  public ClickLikeReqInfo(){}

  /**
   * Reads fields in the same order that writeToParcel writes them: string, int, long. The types
   * must match as well, or later values are misread.
   */
  protected ClickLikeReqInfo(Parcel in) {
    clientType = in.readString();
    id = in.readInt();
    num = in.readLong();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(clientType);
    dest.writeInt(id);
    dest.writeLong(num);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<ClickLikeReqInfo> CREATOR = new Creator<ClickLikeReqInfo>() {
    @Override public ClickLikeReqInfo createFromParcel(Parcel in) {
      return new ClickLikeReqInfo(in);
    }

    @Override public ClickLikeReqInfo[] newArray(int size) {
      return new ClickLikeReqInfo[size];
    }
  };
}
