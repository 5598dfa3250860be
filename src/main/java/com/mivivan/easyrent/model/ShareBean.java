/*
 * Wraps one text, fixed by the constructor since there is no setter.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String text;

    public ShareBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
