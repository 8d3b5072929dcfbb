/*
 * Holds one image string, null until assigned. The order, comment and review classes all use it
 * for their photo lists.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * A photo of a car or of a finished service.
 */
public class WashCarPic {
    private String image;

    public String getImage() {
        return image;
    }
}
