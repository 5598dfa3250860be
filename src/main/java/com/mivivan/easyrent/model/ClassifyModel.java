/*
 * Flat category entry with id, name, logo and int level; unlike CategoryModel it holds no
 * children, and only its id can be changed.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ClassifyModel implements Serializable {

    private long id;
    private String name;
    private String logo;
    private int level;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
