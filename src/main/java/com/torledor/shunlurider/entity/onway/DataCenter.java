/*
 * Serializable wrapper around a single list of OrderNum entries. The getter and setter hand over
 * that same list reference, and it starts null.
 */
package com.torledor.shunlurider.entity.onway;

import java.io.Serializable;
import java.util.List;

public class DataCenter implements Serializable {
    private List<OrderNum> washCarOrder;

    public List<OrderNum> getWashCarOrder() {
        return washCarOrder;
    }

    public void setWashCarOrder(List<OrderNum> washCarOrder) {
        this.washCarOrder = washCarOrder;
    }
}
