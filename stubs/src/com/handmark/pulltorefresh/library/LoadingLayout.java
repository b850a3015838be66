/* Stand-in for Android-PullToRefresh's loading layout: the pull header / footer, one centred text whose
 * height follows the pull (0 when idle). */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's loading layouts, this one draws no arrow or spinner, only a text view, and
 * the last-updated label is added to that same text on a second line rather than shown in a
 * separate view.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    static final int PULL = 0;
    static final int RELEASE = 1;
    static final int REFRESHING = 2;

    private final TextView mText;
    /**
     * The default labels are fixed strings here, where the library reads them from its string
     * resources.
     */
    private CharSequence mPullLabel = "下拉刷新";
    private CharSequence mReleaseLabel = "释放刷新";
    private CharSequence mRefreshingLabel = "正在加载...";
    private CharSequence mLastUpdatedLabel;
    private int mState = PULL;

    LoadingLayout(Context context, boolean start) {
        super(context);
        if (!start) {
            mPullLabel = "上拉加载";
            mReleaseLabel = "释放加载";
        }
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.GRAY);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        update();
    }

    /** Height at which letting go refreshes, and the height while refreshing. */
    int getContentSize() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    void setPullHeight(int height, int state) {
        mState = state;
        mText.getLayoutParams().height = height;
        mText.requestLayout();
        update();
    }

    private void update() {
        CharSequence label = mState == REFRESHING ? mRefreshingLabel : mState == RELEASE ? mReleaseLabel : mPullLabel;
        mText.setText(TextUtils.isEmpty(mLastUpdatedLabel) ? label : label + "\n" + mLastUpdatedLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
        update();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        update();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        update();
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
        update();
    }
}
