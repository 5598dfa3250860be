/*
 * Wraps one UserModel. Because the only constructor takes that model, Java supplies no no-argument
 * constructor.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CurUserBean implements Serializable {

    private UserModel userBean;

    public CurUserBean(UserModel userBean) {
        this.userBean = userBean;
    }

    public UserModel getUserBean() {
        return userBean;
    }

    public void setUserBean(UserModel userBean) {
        this.userBean = userBean;
    }
}
