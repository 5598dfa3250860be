/*
 * Rating entry for one product: read-only product details plus an editable comment, score and
 * images string, and a local imageList that starts empty.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product of an order being rated; the whole list is posted back with the rating.
 */
public class EvaluateGoodsModel implements Serializable {

    private long productId;
    private String productName;
    private String productPic;
    private String skuDesc;
    private String commentContent;
    /**
     * Write-only here and separate from imageList; setting one does not update the other.
     */
    private String images;
    /**
     * Float score with no range check; any value passed to setScore is kept as is.
     */
    private float score;
    /**
     * Starts as an empty ArrayList and getImageList returns that same list, so callers add or
     * remove pictures on it directly rather than through a setter.
     */
    private List<String> imageList = new ArrayList<>();

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
