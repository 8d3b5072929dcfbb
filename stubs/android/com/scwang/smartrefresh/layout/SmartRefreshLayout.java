/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
 * served). It hands the pull-to-refresh gesture on to the served androidx SwipeRefreshLayout and
 * adds load-more: a user's scroll to the end of the RecyclerView found among its descendants.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Wraps one child (a RecyclerView, or a layout holding one). The pull gesture calls
 * {@link com.scwang.smartrefresh.layout.listener.OnRefreshListener#onRefresh}; reaching the last item calls
 * {@link OnLoadMoreListener#onLoadMore} once until {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // (the inherited SwipeRefreshLayout.OnRefreshListener hides the import, hence the full name)
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;
    private boolean loadingMore;

    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore(recyclerView);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * A pull that sets the spinner going asks for the refresh at once, whether the finger moved this
     * layout or (nested scrolling) the list: the served layout would ask only when the spinner's view
     * animation ends, which Robolectric's animations never tell the view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        refreshIfStarted(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        refreshIfStarted(wasRefreshing);
    }

    private void refreshIfStarted(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        hookList();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    /** The pull starts only when the list itself is scrolled to its top. */
    @Override
    public boolean canChildScrollUp() {
        if (list != null && list.isShown()) {
            return list.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    private void hookList() {
        if (list != null) {
            return;
        }
        list = findList(this);
        if (list != null) {
            list.addOnScrollListener(scrollWatcher);
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (loadMoreListener == null || loadingMore || isRefreshing()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        boolean atEnd;
        if (manager instanceof LinearLayoutManager) {
            atEnd = ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        } else {
            atEnd = !recyclerView.canScrollVertically(1);
        }
        // No footer appears while loading here; SmartRefreshLayout shows its load-more footer
        // until finishLoadMore.
        if (atEnd) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
