/*
 * Carries the parameters of an add-to-cart request: product, SKU, quantity, recommender and two
 * user identifiers. As a Parcelable, it can pass between Android components.
 */
package com.mivivan.easyrent.ui.live.entity.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加购物车
 */
public class AddCartReqInfo implements Parcelable {

  public int productId;
  public int quantity;
  public int recommenderId;
  public int skuId;
  public String unionId;
  public String userNo;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written in a fixed order that the Parcel constructor reads back in the same
    // sequence. Adding or moving a field means changing both places together, or values land in
    // the wrong fields.
    dest.writeInt(this.productId);
    dest.writeInt(this.quantity);
    dest.writeInt(this.recommenderId);
    dest.writeInt(this.skuId);
    dest.writeString(this.unionId);
    dest.writeString(this.userNo);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public AddCartReqInfo() {
  }

  protected AddCartReqInfo(Parcel in) {
    this.productId = in.readInt();
    this.quantity = in.readInt();
    this.recommenderId = in.readInt();
    this.skuId = in.readInt();
    this.unionId = in.readString();
    this.userNo = in.readString();
  }

  public static final Creator<AddCartReqInfo> CREATOR = new Creator<AddCartReqInfo>() {
    @Override
    public AddCartReqInfo createFromParcel(Parcel source) {
      return new AddCartReqInfo(source);
    }

    @Override
    public AddCartReqInfo[] newArray(int size) {
      return new AddCartReqInfo[size];
    }
  };
}
