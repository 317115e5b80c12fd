/*
 * Stand-in for com.jcodecraeer:xrecyclerview (XRecyclerView), which no registry serves: a
 * RecyclerView with pull-to-refresh and load-more. Only the members the app calls; own code.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pulling down past the top calls LoadingListener.onRefresh(); coming to rest at the bottom of a
 * list longer than the screen calls onLoadMore(). Each stays pending until refreshComplete() /
 * loadMoreComplete().
 */
public class XRecyclerView extends RecyclerView {
    private static final float PULL_DP = 64;

    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private LoadingListener loadingListener;
    private float lastY = -1;
    private float pulled;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** The spinner style of the refresh header (kept; this stand-in draws no spinner). */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** The spinner style of the load-more footer (kept; this stand-in draws no spinner). */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** true starts a refresh as a pull would; false ends one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && loadingListener != null) {
            if (!this.refreshing) {
                this.refreshing = true;
                loadingListener.onRefresh();
            }
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Ends any refresh or load-more, so both can start again. */
    public void reset() {
        refreshComplete();
        loadMoreComplete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!canScrollVertically(-1) && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (e.getActionMasked() == MotionEvent.ACTION_UP
                        && pulled > PULL_DP * getResources().getDisplayMetrics().density) {
                    setRefreshing(true);
                }
                lastY = -1;
                pulled = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore
                || refreshing || getChildCount() == 0 || getAdapter() == null) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        boolean atEnd = getChildAdapterPosition(last) >= getAdapter().getItemCount() - 1;
        if (atEnd && !canScrollVertically(1) && canScrollVertically(-1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
