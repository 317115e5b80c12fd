/*
 * Zooming works by changing the header container's layout height, between the rest height from
 * setHeaderViewSize and one and a half times that height. onTouchEvent tracks the finger from down
 * to up, and mZoomed records whether the header ended a move taller than its rest height. That
 * flag decides what a release does: snap back and reload, or check for a back swipe. The view is
 * its own scroll listener and passes each scroll call on to the listener the caller sets, so
 * detecting the last row keeps working after setOnScrollListener.
 */
package com.rennevio.parent.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A ListView whose first header is a picture that grows while the list is pulled down at its top.
 * The caller puts its own views into getHeaderContainer() above the picture, sizes the header with
 * setHeaderViewSize and installs it with setHeaderView(). Releasing a pull that zoomed the picture
 * asks the listener to reload; reaching the last row asks it to load more; a swipe to the right
 * calls the back listener.
 */
public class PullToZoomListView extends ListView implements AbsListView.OnScrollListener {

    public interface PullToZoomListViewListener {
        void onReload();

        void onLoadMore();
    }

    public interface BackListener {
        void back();
    }

    /**
     * Holds the image at match_parent, so resizing the container stretches the picture with it.
     */
    private final FrameLayout mHeaderContainer;
    private final ImageView mHeaderImage;
    /**
     * Stays 0 until setHeaderViewSize; while it is 0, pulling never zooms.
     */
    private int mHeaderHeight;
    private float mDownX, mDownY, mLastY;
    private boolean mZoomed;
    /**
     * The caller's listener, kept here because the real listener of the ListView is this view.
     */
    private OnScrollListener mScrollListener;
    private PullToZoomListViewListener mListener;
    private BackListener mBackListener;

    public PullToZoomListView(Context context) {
        this(context, null);
    }

    public PullToZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderContainer = new FrameLayout(context);
        mHeaderImage = new ImageView(context);
        mHeaderContainer.addView(mHeaderImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Calls super directly, since the override below would only store this view as the
        // caller's listener.
        super.setOnScrollListener(this);
    }

    public ImageView getHeaderView() {
        return mHeaderImage;
    }

    public FrameLayout getHeaderContainer() {
        return mHeaderContainer;
    }

    public void setHeaderViewSize(int width, int height) {
        mHeaderHeight = height;
        mHeaderContainer.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    /** Adds the picture header (with what the caller put into its container) as the first header. */
    public void setHeaderView() {
        addHeaderView(mHeaderContainer);
    }

    public void setPullToZoomListViewListener(PullToZoomListViewListener listener) {
        mListener = listener;
    }

    public void setBackListener(BackListener backListener) {
        mBackListener = backListener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored rather than passed to super, so this view keeps receiving scroll callbacks
        // itself.
        mScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Zooms only with the list at its top and the header not scrolled up, and only
                // while pulling down or while the header is still enlarged, so pushing up shrinks
                // it back first.
                if (mHeaderHeight > 0 && getFirstVisiblePosition() == 0 && mHeaderContainer.getTop() >= 0
                        && (dy > 0 || mHeaderContainer.getHeight() > mHeaderHeight)) {
                    // Half the finger travel, clamped: with a rest height of 400 and dy 60 the
                    // header becomes 430, and it never goes past 600 or below 400.
                    int height = (int) Math.max(mHeaderHeight, Math.min(mHeaderHeight * 3 / 2,
                            mHeaderContainer.getHeight() + dy / 2));
                    // Consumes the move only when the height really changes, so the list does not
                    // scroll at the same time; otherwise super handles the move.
                    if (height != mHeaderContainer.getHeight()) {
                        mHeaderContainer.getLayoutParams().height = height;
                        mHeaderContainer.requestLayout();
                        // Shrinking back to the rest height during a move clears the flag, so
                        // releasing then neither snaps back nor reloads.
                        mZoomed = height > mHeaderHeight;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZoomed) {
                    mZoomed = false;
                    // Snaps back at once, without animation, before asking for the reload.
                    mHeaderContainer.getLayoutParams().height = mHeaderHeight;
                    mHeaderContainer.requestLayout();
                    if (mListener != null) {
                        mListener.onReload();
                    }
                } else {
                    // A back swipe counts only on ACTION_UP: with a width of 1080, dx must exceed
                    // 360, and with dx 400 the vertical drift must stay under 200.
                    float dx = ev.getX() - mDownX;
                    if (mBackListener != null && ev.getAction() == MotionEvent.ACTION_UP
                            && dx > getWidth() / 3 && Math.abs(ev.getY() - mDownY) < dx / 2) {
                        mBackListener.back();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Asks for more only once scrolling stops and the last row is on screen.
        if (scrollState == SCROLL_STATE_IDLE && mListener != null && getCount() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
