/*
 * Read-only holder for a single search word string.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class HotWordModel implements Serializable {

    private String searchWord;

    public String getSearchWord() {
        return searchWord;
    }
}
