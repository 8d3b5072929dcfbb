/*
 * Holds one image string, null until assigned. It has the same shape as WashCarPic.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * A photo.
 */
public class Pic {
    private String image;

    public String getImage() {
        return image;
    }
}
