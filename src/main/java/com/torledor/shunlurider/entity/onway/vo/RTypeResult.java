/*
 * Data holder for one named entry with pricing, distance, shop and status values. Each value has a
 * private field with a plain getter and setter. The only constructor takes an id and a name, so
 * there is no no-argument form. Every other field starts at 0, 0.0 or null until it is set.
 */
package com.torledor.shunlurider.entity.onway.vo;

public class RTypeResult {

    /**
     * chargType, shopType and status are bare int codes with no constants or checks here.
     */
    private int chargType;
    private String createTime;
    private int id;
    /**
     * An int, so the distance holds whole units only.
     */
    private int kilometre;
    private String name;
    /**
     * overstepPrice is an int while price is a double, so only price can hold fractions. No
     * relation between the two is computed here.
     */
    private int overstepPrice;
    /**
     * Stored as given; this class does not fix whether it is a fraction or a whole-number
     * percentage.
     */
    private double percentage;
    /**
     * shopIds is one string and shopNum is a separate int. Nothing here splits the string or
     * checks that the count matches it.
     */
    private String shopIds;
    private int shopNum;
    private int shopType;
    private int status;
    private String updateTime;
    private double price;

    /**
     * Sets only id and name. For example, new RTypeResult(3, "Basic") leaves price at 0.0, status
     * at 0 and createTime at null.
     */
    public RTypeResult(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setChargType(int chargType) {
        this.chargType = chargType;
    }

    public int getChargType() {
        return chargType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setKilometre(int kilometre) {
        this.kilometre = kilometre;
    }

    public int getKilometre() {
        return kilometre;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOverstepPrice(int overstepPrice) {
        this.overstepPrice = overstepPrice;
    }

    public int getOverstepPrice() {
        return overstepPrice;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
