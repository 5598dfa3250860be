/*
 * Plain holder of a message sender's user id, nickname and avatar address; the public fields can
 * change after construction.
 */
package com.mivivan.easyrent.ui.xiaozhibo.common.msg;

/**
 * The sender of a room message.
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
