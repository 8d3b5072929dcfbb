/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user scrolls to the end of the list. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
