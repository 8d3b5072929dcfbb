package com.torledor.go.common.mvp.view;

/**
 * The view side of a contract. Every view shows a failed request's message.
 */
public interface IView {
    void failure(String msg);
}
