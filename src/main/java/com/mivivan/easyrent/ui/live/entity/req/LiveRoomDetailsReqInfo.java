/*
 * Holds the request for a live room's details, and can pass between components as a Parcelable.
 */
package com.mivivan.easyrent.ui.live.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间详细 请求参数
 * 直播间id，设备类型，选填直播密码
 */
public class LiveRoomDetailsReqInfo implements Parcelable {

  public int id;
  public String clientType = "2";
  /**
   * Defaults to an empty string rather than null, so a request without a password still carries a
   * non-null value unless the caller sets null.
   */
  public String password = "";

  public LiveRoomDetailsReqInfo(){}

  protected LiveRoomDetailsReqInfo(Parcel in) {
    id = in.readInt();
    clientType = in.readString();
    password = in.readString();
  }

  /**
   * Written as id, client type, then password; the Parcel constructor must read them in that same
   * order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(clientType);
    dest.writeString(password);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<LiveRoomDetailsReqInfo> CREATOR = new Creator<LiveRoomDetailsReqInfo>() {
    @Override public LiveRoomDetailsReqInfo createFromParcel(Parcel in) {
      return new LiveRoomDetailsReqInfo(in);
    }

    @Override public LiveRoomDetailsReqInfo[] newArray(int size) {
      return new LiveRoomDetailsReqInfo[size];
    }
  };
}
