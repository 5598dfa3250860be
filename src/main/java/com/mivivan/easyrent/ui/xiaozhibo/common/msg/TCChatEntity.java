package com.mivivan.easyrent.ui.xiaozhibo.common.msg;

/**
 * One line of the room's message list; type 0 is a chat message, 1 a member joining, 2 a member
 * leaving, 3 a like.
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
