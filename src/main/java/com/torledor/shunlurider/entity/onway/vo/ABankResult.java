/*
 * Read-only card row of an int id, a bank name and a card number. The number is a string, so
 * leading zeros survive. Unset fields read 0 or null.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * One of the rider's bank cards.
 */
public class ABankResult {
    private int id;
    private String bankName;
    private String cardNum;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }
}
