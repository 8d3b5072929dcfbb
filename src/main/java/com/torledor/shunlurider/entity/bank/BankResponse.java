/*
 * Read-only holder for one payout bank account: an int id plus five strings, with no setters. Any
 * field never assigned stays null, or 0 for id.
 */
package com.torledor.shunlurider.entity.bank;

/**
 * A bank account to be paid to.
 */
public class BankResponse {
    private int id;
    private String bankName;
    /**
     * hideBankName is a separate field from bankName, and nothing here derives one from the other.
     */
    private String hideBankName;
    private String bank;
    private String bankAccount;
    private String bankEndName;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getHideBankName() {
        return hideBankName;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankEndName() {
        return bankEndName;
    }
}
