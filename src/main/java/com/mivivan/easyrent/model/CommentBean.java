/*
 * Comment record whose authorCommentList holds further CommentBean objects, giving a nested
 * structure whose depth this class does not limit. Apart from that list, every field is read-only.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * A video comment; authorCommentList holds the author's replies to it.
 */
public class CommentBean implements Serializable {

    private long id;
    private UserModel releaseMemberInfo;
    private String commentContent;
    private String createDate;
    /**
     * isDel and deleteStatus are two separate int flags; nothing here keeps them consistent with
     * each other.
     */
    private int isDel;
    private int deleteStatus;
    /**
     * Stored on its own and not derived from the size of authorCommentList.
     */
    private int replyNum;
    /**
     * Null until filled or set, so code that iterates it must handle null as well as an empty
     * list.
     */
    private List<CommentBean> authorCommentList;

    public long getId() {
        return id;
    }

    public UserModel getReleaseMemberInfo() {
        return releaseMemberInfo;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<CommentBean> getAuthorCommentList() {
        return authorCommentList;
    }

    public void setAuthorCommentList(List<CommentBean> authorCommentList) {
        this.authorCommentList = authorCommentList;
    }
}
