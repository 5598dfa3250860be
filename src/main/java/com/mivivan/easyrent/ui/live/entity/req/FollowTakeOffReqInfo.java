/*
 * Holds the parameters for following or unfollowing a user as a Parcelable; clientType starts as
 * "2".
 */
package com.mivivan.easyrent.ui.live.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关注/取关 参数
 * @param clientType 设备类型
 * @param userNo 用户唯一键
 *
 */
public class FollowTakeOffReqInfo implements Parcelable {

  public String clientType = "2";
  public String userNo;

  public FollowTakeOffReqInfo(){}

  protected FollowTakeOffReqInfo(Parcel in) {
    clientType = in.readString();
    userNo = in.readString();
  }

  /**
   * The order here, client type then user number, must match the Parcel constructor; a null userNo
   * is written and read back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(clientType);
    dest.writeString(userNo);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<FollowTakeOffReqInfo> CREATOR = new Creator<FollowTakeOffReqInfo>() {
    @Override public FollowTakeOffReqInfo createFromParcel(Parcel in) {
      return new FollowTakeOffReqInfo(in);
    }

    @Override public FollowTakeOffReqInfo[] newArray(int size) {
      return new FollowTakeOffReqInfo[size];
    }
  };
}
