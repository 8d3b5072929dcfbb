/*
 * Stores the logged-in rider's session fields as strings in the private "user" shared-preferences
 * file, through one singleton. Each getter and setter pair maps to one key, and clearUser wipes
 * them all together at logout.
 */
package com.torledor.go.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torledor.go.common.app.BaseApp;

/**
 * The logged-in rider, kept in shared preferences: token, user type, rider status, IM id and
 * signature, and the customer-service number.
 */
public class UserSP {

    private static final String NAME = "user";
    private static final UserSP INSTANCE = new UserSP();

    public static UserSP get() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Looked up on every access instead of cached; needs BaseApp's context to be available.
        return BaseApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        // A missing key reads as an empty string, never null, so "not logged in" shows up as
        // getToken() being empty.
        return sp().getString(key, "");
    }

    private void write(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a write sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public String getToken() {
        return read("token");
    }

    public void setToken(String token) {
        write("token", token);
    }

    public String getUserType() {
        return read("userType");
    }

    public void setUserType(String userType) {
        write("userType", userType);
    }

    public String getStatus() {
        return read("status");
    }

    public void setStatus(String status) {
        write("status", status);
    }

    public String getIm() {
        return read("im");
    }

    public void setIm(String im) {
        write("im", im);
    }

    public String getUserSig() {
        return read("userSig");
    }

    public void setUserSig(String userSig) {
        write("userSig", userSig);
    }

    public String getCustomer() {
        return read("customer");
    }

    public void setCustomer(String customer) {
        write("customer", customer);
    }

    public void clearUser() {
        // Removes every key in the file, customer number included, not just the login fields.
        sp().edit().clear().apply();
    }
}
