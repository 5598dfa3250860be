/*
 * Read-only live category pair: a long categoryId and its display name.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class LiveCategoryModel implements Serializable {

    private long categoryId;
    private String categoryName;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
