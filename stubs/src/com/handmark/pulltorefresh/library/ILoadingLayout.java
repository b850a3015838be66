/* Stand-in for Android-PullToRefresh's ILoadingLayout: the texts of a pull header or footer. */
package com.handmark.pulltorefresh.library;

/**
 * Unlike the library's interface, this one has no setLoadingDrawable or setTextTypeface.
 */
public interface ILoadingLayout {

    /** Second line under the state text, e.g. "刚刚". */
    void setLastUpdatedLabel(CharSequence label);

    /** Shown while pulling, before the pull is far enough to refresh. */
    void setPullLabel(CharSequence pullLabel);

    /** Shown while refreshing, until onRefreshComplete(). */
    void setRefreshingLabel(CharSequence refreshingLabel);

    /** Shown once the pull is far enough that letting go refreshes. */
    void setReleaseLabel(CharSequence releaseLabel);
}
