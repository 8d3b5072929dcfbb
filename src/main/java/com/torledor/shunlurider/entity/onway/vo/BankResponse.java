/*
 * Holds the bank name, bank id and card type found for a card number. Because the rule is 1
 * against everything else, an unset type of 0 falls on the credit side.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * The bank and card type told from a card number (type 1 储蓄卡, else 信用卡).
 */
public class BankResponse {
    private String bankName;
    private int bankId;
    private int type;

    public String getBankName() {
        return bankName;
    }

    public int getBankId() {
        return bankId;
    }

    public int getType() {
        return type;
    }
}
