/* Stand-in for Android-PullToRefresh's PullToRefreshBase: a layout around a scrollable view that turns a
 * vertical drag at the top (pull down) or bottom (pull up), as the Mode allows, into a refresh: the
 * header/footer grows with the drag and, if let go far enough, stays showing "refreshing" while the
 * OnRefreshListener2 runs, until onRefreshComplete(). */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /**
         * The library's Mode also has MANUAL_REFRESH_ONLY, which this enum lacks.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    final LoadingLayout mHeaderLayout;
    final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private float mDownX;
    private float mDownY;
    /** The layout being pulled (header or footer), null when no pull is under way. */
    private LoadingLayout mPulling;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Builds the wrapped view; the subclass places mHeaderLayout / mFooterLayout in it. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Called while the footer grows, so the subclass can keep it in sight. */
    protected void onFooterPulled() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only the two-callback listener is taken here, while the library also has an overload for the
     * single-callback OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** (true, false) the header's texts, (false, true) the footer's, (true, true) both. */
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) mHeaderLayout.setLastUpdatedLabel(label);
                if (includeEnd) mFooterLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeaderLayout.setPullLabel(pullLabel);
                if (includeEnd) mFooterLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeaderLayout.setRefreshingLabel(refreshingLabel);
                if (includeEnd) mFooterLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeaderLayout.setReleaseLabel(releaseLabel);
                if (includeEnd) mFooterLayout.setReleaseLabel(releaseLabel);
            }
        };
    }

    /** Ends the "refreshing" state and hides the header/footer. */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = null;
        // Both layouts drop to zero height at once here, whereas the library scrolls them back
        // with an animation.
        mHeaderLayout.setPullHeight(0, LoadingLayout.PULL);
        mFooterLayout.setPullHeight(0, LoadingLayout.PULL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mPulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == null) {
            startPullIfReady(ev);
        }
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // reached only when no child took the touch (e.g. over an empty view)
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = null;
                return !mRefreshing && mMode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == null) {
                    startPullIfReady(ev);
                }
                if (mPulling != null) {
                    int height = pullHeight(ev);
                    mPulling.setPullHeight(height,
                            height >= mPulling.getContentSize() ? LoadingLayout.RELEASE : LoadingLayout.PULL);
                    if (mPulling == mFooterLayout) {
                        onFooterPulled();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != null) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP
                            && pullHeight(ev) >= mPulling.getContentSize());
                }
                return true;
            default:
                return true;
        }
    }

    /** How far the header (down) or footer (up) is pulled out. */
    private int pullHeight(MotionEvent ev) {
        float dy = mPulling == mHeaderLayout ? ev.getY() - mDownY : mDownY - ev.getY();
        return (int) (Math.max(0, dy) / FRICTION);
    }

    private void startPullIfReady(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // While refreshing, no new pull starts and moves go on to the wrapped view; the library by
        // default consumes move events during a refresh, since scrolling while refreshing is off.
        if (mRefreshing || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
            return;
        }
        if (dy > 0 && mMode.allowsStart() && isReadyForPullStart()) {
            mPulling = mHeaderLayout;
        } else if (dy < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
            mPulling = mFooterLayout;
        }
        if (mPulling != null) {
            // the drag is counted from here, so the slop is not part of the pull
            mDownY = ev.getY();
        }
    }

    private void release(boolean refresh) {
        LoadingLayout pulled = mPulling;
        mPulling = null;
        if (!refresh) {
            pulled.setPullHeight(0, LoadingLayout.PULL);
            return;
        }
        mRefreshing = true;
        pulled.setPullHeight(pulled.getContentSize(), LoadingLayout.REFRESHING);
        if (pulled == mFooterLayout) {
            onFooterPulled();
        }
        // The listener is called at once here, while the library calls it only after the header or
        // footer has scrolled into its refreshing position.
        if (mOnRefreshListener2 != null) {
            if (pulled == mHeaderLayout) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
