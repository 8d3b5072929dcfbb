/*
 * Same single usersig field as ImEntity, in its own class. It is null until assigned.
 */
package com.torledor.shunlurider.entity.onway;

/**
 * The IM signature of a rider.
 */
public class UsersigInfo {
    private String usersig;

    public String getUsersig() {
        return usersig;
    }
}
