/*
 * Serializable login result pairing a token string with the UserInfo record of the signed-in user.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class LoginData implements Serializable {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}
