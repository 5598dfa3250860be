/*
 * Read-only product review: reviewer picture and nick name, date, text, a float score and images
 * held as one string.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class GoodsCommentModel implements Serializable {

    private String memberHeadPic;
    private String memberNickName;
    private String createDate;
    private String commentContent;
    /**
     * A single string, not a list; any splitting into several pictures is left to the reader.
     */
    private String images;
    private float score;

    public String getMemberHeadPic() {
        return memberHeadPic;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getImages() {
        return images;
    }

    public float getScore() {
        return score;
    }
}
