/*
 * Serializable holder of six int binding states, one per external account channel named in the
 * fields, each with a plain getter and setter and no logic.
 */
package com.torledor.shunlurider.entity.onway;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has every state at 0 until
 * setters or a deserializer fill them in.
 */
public class BandingInfo implements Serializable{

    /**
     * aliState : 0
     * appletsState : 0
     * qqState : 0
     * weChatOfficialAccountState : 0
     * weChatState : 0
     * weiboState : 0
     */

    private int aliState;
    /**
     * Like aliState, these are ints rather than booleans, and this class defines no meaning for
     * values other than their default.
     */
    private int appletsState;
    private int qqState;
    private int weChatOfficialAccountState;
    private int weChatState;
    private int weiboState;

    public void setAliState(int aliState) {
        this.aliState = aliState;
    }

    public int getAliState() {
        return aliState;
    }

    public void setAppletsState(int appletsState) {
        this.appletsState = appletsState;
    }

    public int getAppletsState() {
        return appletsState;
    }

    public void setQqState(int qqState) {
        this.qqState = qqState;
    }

    public int getQqState() {
        return qqState;
    }

    public void setWeChatOfficialAccountState(int weChatOfficialAccountState) {
        this.weChatOfficialAccountState = weChatOfficialAccountState;
    }

    public int getWeChatOfficialAccountState() {
        return weChatOfficialAccountState;
    }

    public void setWeChatState(int weChatState) {
        this.weChatState = weChatState;
    }

    public int getWeChatState() {
        return weChatState;
    }

    public void setWeiboState(int weiboState) {
        this.weiboState = weiboState;
    }

    public int getWeiboState() {
        return weiboState;
    }
}
