/*
 * Envelope that Gson fills from every backend reply; callers compare getCode() with SUCCESS before
 * using getObject().
 */
package com.torledor.go.common.net;

/**
 * The server's answer: a code ("200" on success), a message for the user and the payload.
 */
public class HttpResult<T> {

    /**
     * Compared as a string, so it needs equals(), not ==.
     */
    public static final String SUCCESS = "200";

    private String code;
    private String message;
    private T object;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }
}
