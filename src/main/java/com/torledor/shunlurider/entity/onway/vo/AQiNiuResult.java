/*
 * Pairs an upload token with the domain string for uploaded files. Both are plain strings and null
 * until assigned.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * An upload token and the domain the uploaded files are served under.
 */
public class AQiNiuResult {
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
