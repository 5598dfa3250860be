/*
 * Industry entry with a long id and a name.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class IndustryModel implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns just the name for any toString-based list.
     */
    @Override
    public String toString() {
        return name;
    }
}
