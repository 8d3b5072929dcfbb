package com.torledor.shunlurider.entity.user;

/**
 * A user logged in by code.
 */
public class UserResult {
}
