/*
 * One car inside a wash-car order: logo, brand, model and plate number as strings, plus its own
 * list of photos. An order with several cars therefore carries one photo list per car. Unset
 * values read null.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.util.List;

/**
 * One car of a wash-car order, with its photos.
 */
public class WashCarOrderItem {
    private String logo;
    private String brandName;
    private String model;
    private String carNum;
    private List<WashCarPic> washCarPics;

    public String getLogo() {
        return logo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModel() {
        return model;
    }

    public String getCarNum() {
        return carNum;
    }

    public List<WashCarPic> getWashCarPics() {
        return washCarPics;
    }
}
