/*
 * Carries an order evaluation: the sub-order and merchant ids, three float scores, and two lists
 * of EvaluateGoodsModel. Values are only stored and returned, so unset ids and scores read as 0
 * and unset lists read as null.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @hide 订单评价
 */
public class OrderEvaluateModel implements Serializable {

  private long subOrderId;
  private long mchtId;
  /**
   * The three scores are independent floats. No range is enforced and no combined score is
   * computed here.
   */
  private float mchtScore;
  private float productScore;
  private float wuliuScore;
  /**
   * Both lists share the EvaluateGoodsModel element type but are separate fields. Nothing here
   * keeps them the same length or in sync, so filling one leaves the other untouched.
   */
  private List<EvaluateGoodsModel> productList;
  private List<EvaluateGoodsModel> productCommentList;


  public long getSubOrderId() {
    return subOrderId;
  }

  public void setSubOrderId(long subOrderId) {
    this.subOrderId = subOrderId;
  }

  public long getMchtId() {
    return mchtId;
  }

  public void setMchtId(long mchtId) {
    this.mchtId = mchtId;
  }

  public float getMchtScore() {
    return mchtScore;
  }

  public void setMchtScore(float mchtScore) {
    this.mchtScore = mchtScore;
  }

  public float getProductScore() {
    return productScore;
  }

  public void setProductScore(float productScore) {
    this.productScore = productScore;
  }

  public float getWuliuScore() {
    return wuliuScore;
  }

  public void setWuliuScore(float wuliuScore) {
    this.wuliuScore = wuliuScore;
  }

  public List<EvaluateGoodsModel> getProductList() {
    return productList;
  }

  public void setProductList(List<EvaluateGoodsModel> productList) {
    this.productList = productList;
  }

  public List<EvaluateGoodsModel> getProductCommentList() {
    return productCommentList;
  }

  public void setProductCommentList(List<EvaluateGoodsModel> productCommentList) {
    this.productCommentList = productCommentList;
  }

}
