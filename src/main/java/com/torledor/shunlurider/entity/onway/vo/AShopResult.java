/*
 * Read-only shop row of id, name and logo. It implements Serializable, so a whole instance can be
 * put into a Bundle or Intent extra.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.io.Serializable;

/**
 * A shop a rider can settle in with.
 */
public class AShopResult implements Serializable {
    private int id;
    private String name;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
