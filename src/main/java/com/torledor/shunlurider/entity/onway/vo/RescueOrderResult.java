/*
 * Read-only view of one road-rescue order. It covers where the customer is, where the car must go
 * for one type, the car itself, times, money and three photo lists. Numbers are ints or doubles,
 * while distance, times and amount are strings that need parsing before any arithmetic. No field
 * has a setter, so unset numbers read 0 and unset strings or lists read null.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.util.List;

/**
 * A road-rescue order, with the same status codes as a wash-car order. roadRescueId 1 is a rescue type with a destination.
 */
public class RescueOrderResult {
    private int id;
    private int orderStatus;
    /**
     * Only 1 has a destination. With any other id the target fields carry no meaning here and, if
     * never set, hold 0.0 and null.
     */
    private int roadRescueId;
    private int payType;
    private double latitude;
    private double longitude;
    /**
     * The target coordinates default to 0.0, a valid point, so a 0.0 pair can't be told from a
     * real target by value alone; check roadRescueId first.
     */
    private double targetLatitude;
    private double targetLongitude;
    private String distance;
    private String roadRescueName;
    private String addressDetail;
    private String targetAdress;
    private String userName;
    private String phone;
    private String userIm;
    /**
     * carNum, brandName, model and logo describe one car directly on the order, whereas a wash-car
     * order keeps its cars in a list of items.
     */
    private String carNum;
    private String brandName;
    private String model;
    private String logo;
    private String buyerNote;
    private String orderSn;
    private String orderTime;
    private String payTime;
    private String startTime;
    private String endTime;
    private String amount;
    /**
     * roadRescuePics is kept apart from the arrival and carry-out lists. All three are lists of
     * WashCarPic, the same photo type the wash-car order uses.
     */
    private List<WashCarPic> roadRescuePics;
    private List<WashCarPic> arrivalsRoadRescueServicePics;
    private List<WashCarPic> carryOutRoadRescueServicePics;

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRoadRescueId() {
        return roadRescueId;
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

    public double getTargetLatitude() {
        return targetLatitude;
    }

    public double getTargetLongitude() {
        return targetLongitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getRoadRescueName() {
        return roadRescueName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getTargetAdress() {
        return targetAdress;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserIm() {
        return userIm;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModel() {
        return model;
    }

    public String getLogo() {
        return logo;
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAmount() {
        return amount;
    }

    public List<WashCarPic> getRoadRescuePics() {
        return roadRescuePics;
    }

    public List<WashCarPic> getArrivalsRoadRescueServicePics() {
        return arrivalsRoadRescueServicePics;
    }

    public List<WashCarPic> getCarryOutRoadRescueServicePics() {
        return carryOutRoadRescueServicePics;
    }
}
