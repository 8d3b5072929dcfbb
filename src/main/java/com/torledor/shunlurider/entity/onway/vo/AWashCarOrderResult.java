/*
 * Read-only view of one wash-car order as a flat set of fields. Ids and codes are ints and the
 * position is two doubles, while every time, distance and money value is a String, so sorting or
 * summing them needs parsing first. The cars sit in washCarOrderItems, each with its own photos,
 * and two more photo lists hold service pictures. No field has a setter, so an unset number reads
 * 0 and an unset string or list reads null.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.util.List;

/**
 * A wash-car order. orderStatus: 1 待支付, 2 待接单, 3 已出发, 4 待确认, 5 待评价, 6 已评价, 7 已关闭, 8 已接单.
 */
public class AWashCarOrderResult {
    private int id;
    /**
     * Read this against the codes listed above. 0 is not among them, and it is what an unset value
     * reads as.
     */
    private int orderStatus;
    private int payType;
    /**
     * Latitude and longitude both default to 0.0, which is a real point, so an unset position
     * can't be told apart from a set one by value alone.
     */
    private double latitude;
    private double longitude;
    private String distance;
    private String addressDetail;
    private String userName;
    private String userPhone;
    /**
     * phone and userPhone are separate fields, and nothing here ties either one to userName.
     */
    private String phone;
    private String userIm;
    private String buyerNote;
    private String orderSn;
    private String orderTime;
    private String payTime;
    private String serviceTime;
    private String startTime;
    private String endTime;
    private String amount;
    private List<WashCarOrderItem> washCarOrderItems;
    private List<WashCarPic> arrivalsWashCarServicePics;
    private List<WashCarPic> carryOutWashCarServicePics;

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserIm() {
        return userIm;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAmount() {
        return amount;
    }

    public List<WashCarOrderItem> getWashCarOrderItems() {
        return washCarOrderItems;
    }

    public List<WashCarPic> getArrivalsWashCarServicePics() {
        return arrivalsWashCarServicePics;
    }

    public List<WashCarPic> getCarryOutWashCarServicePics() {
        return carryOutWashCarServicePics;
    }
}
