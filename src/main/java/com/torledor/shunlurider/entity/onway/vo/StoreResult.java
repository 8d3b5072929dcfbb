/*
 * Holds id, name and logo. Test id before showing the others: the binding rule rests on id alone,
 * and an unset id reads 0, not 1.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * The rider's store; id 1 means none is bound.
 */
public class StoreResult {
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
