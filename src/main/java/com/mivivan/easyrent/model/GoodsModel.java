/*
 * Describes one product as shown in listings: ids, merchant display data, name and category,
 * prices, freight, lease texts, media references, counters and several int and boolean flags. It
 * is a mutable bean whose accessors read and write fields directly, except for two getters that
 * replace a null with a fixed string. GoodsDetailModel extends it, so every field here also
 * travels with a serialized detail object.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class GoodsModel implements Serializable {

    /**
     * Primitive longs that read 0 until set.
     */
    private long id;
    private long mchtId;
    private String location;
    private String mchtLogo;
    private String mchtName;
    private String mchtIntroduce;
    private String productName;
    private String marketingCategoryName;
    /**
     * An int flag rather than a boolean. The class gives no meaning to its values, and an unset
     * one reads 0.
     */
    private int isCollect;

    /**
     * The rating is a string that is never parsed here, so a value like "4.5" stays text;
     * commentNum is a separate count not derived from it.
     */
    private String star;
    private int commentNum;

    /**
     * Each of the three prices is a separate float, and none is computed from another. The final
     * price is whatever the producer set, not, for example, the sale price minus a discount.
     */
    private float marketPrice;
    private float salePrice;
    private float finalPrice;
    private float freight;

    /**
     * Lease texts are stored verbatim and are null when absent.
     */
    private String leaseDeal;
    private String leaseFlow;

    private String dispatchPlace;

    private int isMatching;

    /**
     * Detail, picture, banner and video fields are plain strings passed through unchanged; no URL
     * or path check happens here.
     */
    private String moveDetailPesc;
    private String productPic;
    private String bannerPic;
    private String productVideo;

    /**
     * Sales volume is a String, unlike the int counters, so it may hold preformatted text and
     * cannot be added up directly.
     */
    private String salesVolume;
    private float commission;

    private int type;
    private int timeType;

    private int characteristic;
    /**
     * A primitive boolean, so an unset object reads false; under JavaBeans naming its accessor is
     * isChoice.
     */
    private boolean choice;

    private float servePoint;

    /**
     * Stored as given; nothing in this class increments it.
     */
    private int browseNum;

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductVideo() {
        return productVideo;
    }

    public void setProductVideo(String productVideo) {
        this.productVideo = productVideo;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getMoveDetailPesc() {
        return moveDetailPesc;
    }

    public void setMoveDetailPesc(String moveDetailPesc) {
        this.moveDetailPesc = moveDetailPesc;
    }

    public String getLeaseDeal() {
        return leaseDeal;
    }

    public void setLeaseDeal(String leaseDeal) {
        this.leaseDeal = leaseDeal;
    }

    public String getLeaseFlow() {
        return leaseFlow;
    }

    public void setLeaseFlow(String leaseFlow) {
        this.leaseFlow = leaseFlow;
    }

    public String getDispatchPlace() {
        return dispatchPlace;
    }

    public void setDispatchPlace(String dispatchPlace) {
        this.dispatchPlace = dispatchPlace;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsMatching() {
        return isMatching;
    }

    public void setIsMatching(int isMatching) {
        this.isMatching = isMatching;
    }

    /**
     * Never returns null: a null location comes back as an empty string, while any non-null value,
     * empty or not, is returned as is. After setLocation(null) the field itself still holds null,
     * and only this getter substitutes "".
     */
    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Null maps to the placeholder "--", so setMarketingCategoryName(null) followed by this getter
     * yields "--". An empty string is not replaced and comes back empty.
     */
    public String getMarketingCategoryName() {
        return marketingCategoryName == null ? "--" : marketingCategoryName;
    }

    public void setMarketingCategoryName(String marketingCategoryName) {
        this.marketingCategoryName = marketingCategoryName;
    }

    public long getMchtId() {
        return mchtId;
    }

    public void setMchtId(long mchtId) {
        this.mchtId = mchtId;
    }

    public String getMchtLogo() {
        return mchtLogo;
    }

    public void setMchtLogo(String mchtLogo) {
        this.mchtLogo = mchtLogo;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getMchtIntroduce() {
        return mchtIntroduce;
    }

    public void setMchtIntroduce(String mchtIntroduce) {
        this.mchtIntroduce = mchtIntroduce;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getServePoint() {
        return servePoint;
    }

    public void setServePoint(float servePoint) {
        this.servePoint = servePoint;
    }

    /**
     * Unlike location and category, no null substitution happens here, so callers get null when
     * the rating was never set.
     */
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(int characteristic) {
        this.characteristic = characteristic;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }
}
