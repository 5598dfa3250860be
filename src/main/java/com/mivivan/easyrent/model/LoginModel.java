/*
 * Pairs the token returned on login with the UserModel describing the signed-in worker. Both stay
 * null until set.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

/**
 * @hide 登录模型
 */
public class LoginModel implements Serializable {
    private String token;
    private UserModel workerInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserModel getWorkerInfo() {
        return workerInfo;
    }

    public void setWorkerInfo(UserModel workerInfo) {
        this.workerInfo = workerInfo;
    }
}
