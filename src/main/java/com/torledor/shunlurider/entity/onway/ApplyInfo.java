/*
 * Serializable holder of image strings, an ID number and int codes, each with a plain getter and
 * setter. Being Serializable, an instance can be written with Java serialization, for example as
 * an Android Intent extra.
 */
package com.torledor.shunlurider.entity.onway;

import java.io.Serializable;

public class ApplyInfo implements Serializable{

    /**
     * The three image fields are plain strings, and their form is never checked here.
     */
    private String handPhoto;
    private int id;
    private String idCardBack;
    private String idCardFront;
    private String idNum;
    private int shopId;
    /**
     * A bare int code with no constants or validation in this class; it reads 0 until set.
     */
    private int type;

    public void setHandPhoto(String handPhoto) {
        this.handPhoto = handPhoto;
    }

    public String getHandPhoto() {
        return handPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
