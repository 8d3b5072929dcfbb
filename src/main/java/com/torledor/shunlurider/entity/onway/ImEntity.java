/*
 * Holds one usersig string behind a getter. It stays null if never assigned.
 */
package com.torledor.shunlurider.entity.onway;

/**
 * The IM signature of a rider.
 */
public class ImEntity {
    private String usersig;

    public String getUsersig() {
        return usersig;
    }
}
