/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served; the served 2.x moved
 * packages). Implemented by the stand-in SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh container whose refresh and load-more spinners are closed by the caller.
 */
public interface RefreshLayout {

    /** Stops the refresh spinner. */
    RefreshLayout finishRefresh();

    /** Ends the current load-more, so the next scroll to the end may ask for more again. */
    RefreshLayout finishLoadMore();
}
