/* Stand-in for MagicIndicator's CommonNavigator: the adapter's titles in one horizontal row (sharing the
 * width when they fit, scrolling when they do not) with the adapter's indicator drawn over the row. Marks
 * the selected title (IPagerTitleView.onSelected / onDeselected), moves the indicator with the pager and
 * scrolls the row so the selected title sits at scrollPivotX of the width. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private final List<Rect> mContentBounds = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private float mScrollPivotX = 0.5f;
    private int mSelected;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout row = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        row.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /** 0 keeps the selected title at the left edge, 0.5 in the middle. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mIndicator = null;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            // Titles always take their own width plus an equal share of any spare room; this stub
            // has no adjust mode, unlike the library, which lays titles out at their own width or,
            // in adjust mode, at equal widths.
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator != null) {
                mIndicatorContainer.addView((View) mIndicator,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        updateTitles();
        if (mIndicator != null) {
            mIndicator.onPageSelected(mSelected);
        }
        requestLayout();
    }

    private void updateTitles() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == mSelected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTitleBounds.clear();
        mContentBounds.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            Rect bounds = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            Rect content = new Rect(bounds);
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                // Content bounds come from measuring the text of any TextView here; the library
                // takes them only from titles that implement IMeasurablePagerTitleView and
                // otherwise uses the whole title bounds.
                int textWidth = (int) Math.min(text.getPaint().measureText(text.getText().toString()), bounds.width());
                content.left = bounds.centerX() - textWidth / 2;
                content.right = content.left + textWidth;
            }
            mTitleBounds.add(bounds);
            mContentBounds.add(content);
        }
        if (mIndicator != null) {
            // The library hands the indicator a list of PositionData here, not two lists of Rect.
            mIndicator.onPositionDataProvide(mTitleBounds, mContentBounds);
        }
        scrollTo(mSelected, 0, false);
    }

    /** Scrolls the row so the point between titles position and position + 1 sits at the pivot. */
    private void scrollTo(int position, float offset, boolean smooth) {
        if (position < 0 || position >= mTitleBounds.size()) {
            return;
        }
        float center = mTitleBounds.get(position).centerX();
        if (offset > 0 && position + 1 < mTitleBounds.size()) {
            center += (mTitleBounds.get(position + 1).centerX() - center) * offset;
        }
        int x = (int) (center - mScrollView.getWidth() * mScrollPivotX);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Titles get no onEnter or onLeave calls while the pager scrolls, unlike in the library;
        // they hear only onSelected and onDeselected when a page is selected.
        scrollTo(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitleContainer.getChildCount()) {
            return;
        }
        mSelected = position;
        updateTitles();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollTo(position, 0, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
