/*
 * Serializable record pairing an order count with a time slot, a date and an income. It also holds
 * separate day, year-month and month values. All fields are plain values behind getters and
 * setters.
 */
package com.torledor.shunlurider.entity.onway;

import java.io.Serializable;

public class OrderNum implements Serializable {
    private int number;
    private String date;
    private double income;
    private String timeSlot;
    private String DAY;
    private String yearMonth;
    /**
     * MONTH and mONTH are two distinct fields, because Java names are case-sensitive. getMONTH and
     * getmONTH each read only their own field, so setting one leaves the other at 0.
     */
    private int MONTH;
    private int mONTH;

    /**
     * Leaves every field at its default: number 0, income 0.0, and all strings null.
     */
    public OrderNum(){

    }

    /**
     * Sets only number and timeSlot; date, income and the month fields stay at their defaults.
     */
    public OrderNum(int number, String timeSlot) {
        this.number = number;
        this.timeSlot = timeSlot;
    }

    /**
     * Like the two-argument form, but also sets date.
     */
    public OrderNum(int number, String date, String timeSlot) {
        this.number = number;
        this.date = date;
        this.timeSlot = timeSlot;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getDAY() {
        return DAY;
    }

    public void setDAY(String DAY) {
        this.DAY = DAY;
    }

    public int getmONTH() {
        return mONTH;
    }

    public void setmONTH(int mONTH) {
        this.mONTH = mONTH;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getMONTH() {
        return MONTH;
    }

    public void setMONTH(int MONTH) {
        this.MONTH = MONTH;
    }
}
