/*
 * Holds one live replay record: the owning UserModel, media URL and cover, room title and
 * description, the goods list, room counters, like counts and the anchorFollow flag. It is a plain
 * Serializable bean with no logic. Every getter returns the field as last set, and fields never
 * set stay null, 0 or false.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * @名称: Live
 * @描述: 回放
 */
public class PlayBackModel implements Serializable {

    private int id;
    /**
     * Java serialization of this bean also writes user, goods and roomDesc, so the objects placed
     * in them at runtime must themselves be serializable.
     */
    private UserModel user;
    private String name;
    private String createTime;
    private String expireTime;
    private String type;
    private String mediaUrl;
    private int choice;
    private String sourceContext;
    private List<GoodsModel> goods;
    private String liveCover;
    private String roomTitle;
    /**
     * roomDesc is typed Object, so it holds whatever value the deserializer produced for it.
     * Callers must check its runtime type before casting.
     */
    private Object roomDesc;
    private String goodsIds;
    /**
     * roomNowNum, roomOrderNum and roomOrderMoney are text, while roomZanNum and playbackZanNum
     * are ints. Callers doing arithmetic on the text fields must parse them and cope with null or
     * non-numeric values.
     */
    private String roomNowNum;
    private String roomOrderNum;
    private String roomOrderMoney;
    private int roomZanNum;
    private int playbackZanNum;
    private int liveRoomId;
    private boolean anchorFollow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getChoice() {
        return choice;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public String getSourceContext() {
        return sourceContext;
    }

    public void setSourceContext(String sourceContext) {
        this.sourceContext = sourceContext;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public Object getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(Object roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getRoomNowNum() {
        return roomNowNum;
    }

    public void setRoomNowNum(String roomNowNum) {
        this.roomNowNum = roomNowNum;
    }

    public String getRoomOrderNum() {
        return roomOrderNum;
    }

    public void setRoomOrderNum(String roomOrderNum) {
        this.roomOrderNum = roomOrderNum;
    }

    public String getRoomOrderMoney() {
        return roomOrderMoney;
    }

    public void setRoomOrderMoney(String roomOrderMoney) {
        this.roomOrderMoney = roomOrderMoney;
    }

    public int getRoomZanNum() {
        return roomZanNum;
    }

    public void setRoomZanNum(int roomZanNum) {
        this.roomZanNum = roomZanNum;
    }

    public int getPlaybackZanNum() {
        return playbackZanNum;
    }

    public void setPlaybackZanNum(int playbackZanNum) {
        this.playbackZanNum = playbackZanNum;
    }

    public int getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(int liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBean tools see this property as anchorFollow.
     */
    public boolean isAnchorFollow() {
        return anchorFollow;
    }

    public void setAnchorFollow(boolean anchorFollow) {
        this.anchorFollow = anchorFollow;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; the
     * setter likewise keeps the caller's list.
     */
    public List<GoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsModel> goods) {
        this.goods = goods;
    }
}
