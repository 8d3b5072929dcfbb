/*
 * One balance line. bizType is an int code, while amount and createTime are strings, so any sign
 * or formatting in the amount arrives as text.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * A row of the balance detail.
 */
public class DetailedResult {
    private int bizType;
    private String amount;
    private String createTime;

    public int getBizType() {
        return bizType;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
