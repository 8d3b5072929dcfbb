/*
 * Read-only login result: an int id, a nickname and an authentication string. Unset values read 0
 * or null.
 */
package com.torledor.shunlurider.entity.response;

/**
 * A logged-in user.
 */
public class UserLoginResponse {
    private int id;
    private String authentication;
    private String nickname;

    public int getId() {
        return id;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getNickname() {
        return nickname;
    }
}
