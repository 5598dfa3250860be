package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * A third-party account bound for quick login.
 */
public class QuickLoginModel implements Serializable {

    private int type;
    private String nickName;

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }
}
