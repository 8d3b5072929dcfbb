/*
 * Holds an avatar, a nickname, a user id and an int binding flag in private fields, each with a
 * plain getter and setter and no checks.
 */
package com.torledor.shunlurider.entity;

public class AlipayInfo {

    private String aliAvatar;
    private String aliNickName;
    private String aliUserId;
    /**
     * Stored as an int rather than a boolean; no values are given meaning here, so any int is
     * accepted.
     */
    private int isBindingAli;

    public void setAliAvatar(String aliAvatar) {
        this.aliAvatar = aliAvatar;
    }

    public String getAliAvatar() {
        return aliAvatar;
    }

    public void setAliNickName(String aliNickName) {
        this.aliNickName = aliNickName;
    }

    public String getAliNickName() {
        return aliNickName;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setIsBindingAli(int isBindingAli) {
        this.isBindingAli = isBindingAli;
    }

    public int getIsBindingAli() {
        return isBindingAli;
    }
}
