/*
 * Category node that nests further CategoryModel nodes in children, forming a tree with an int
 * level stored on each node.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {

    private long id;
    private String name;
    private String logo;
    private int level;
    private List<CategoryModel> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getLevel() {
        return level;
    }

    public List<CategoryModel> getChildren() {
        return children;
    }

    /**
     * Replaces the child list by reference; passing null leaves the node with no list, and
     * getChildren then returns null.
     */
    public void setChildren(List<CategoryModel> children) {
        this.children = children;
    }

    /**
     * Returns name alone, so list widgets relying on toString show the category name.
     */
    @Override
    public String toString() {
        return name;
    }
}
