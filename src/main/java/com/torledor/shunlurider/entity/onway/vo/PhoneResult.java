/*
 * Plain data holder for one record with an amount, order references, a phone, a user name and two
 * timestamps, plus several int codes. Each value has a private field with a plain getter and
 * setter, and there is no logic. Only the implicit no-argument constructor exists, so ints start
 * at 0 and strings start null.
 */
package com.torledor.shunlurider.entity.onway.vo;

public class PhoneResult {

    /**
     * An int, so it holds whole numbers only; a value such as 12.5 cannot be stored without loss.
     */
    private int amount;
    /**
     * creatTime and updateTime are kept as raw strings; nothing here parses, compares or orders
     * them.
     */
    private String creatTime;
    private int id;
    private String memo;
    /**
     * objId and objUserId are plain ints, and no lookup is tied to them in this class.
     */
    private int objId;
    private int objUserId;
    /**
     * A String, so leading zeros and letters survive unchanged.
     */
    private String orderSn;
    /**
     * orderType, payMode, receiverMode, type and userType are bare int codes; this class gives
     * none of their values a meaning.
     */
    private int orderType;
    private int payMode;
    /**
     * Kept as text, so a leading zero or plus sign is preserved; no format check is done.
     */
    private String phone;
    private int receiverMode;
    private String sn;
    private int type;
    private String updateTime;
    /**
     * Returned exactly as set, with null allowed.
     */
    private String userName;
    private int userType;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjUserId(int objUserId) {
        this.objUserId = objUserId;
    }

    public int getObjUserId() {
        return objUserId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setReceiverMode(int receiverMode) {
        this.receiverMode = receiverMode;
    }

    public int getReceiverMode() {
        return receiverMode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }
}
