package com.torledor.shunlurider.entity.user;

/**
 * The user's own information.
 */
public class UserInfoResult {
}
