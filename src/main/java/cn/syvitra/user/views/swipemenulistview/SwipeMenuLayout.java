/*
 * Row container whose first child is the adapter's row view and whose second is a horizontal
 * LinearLayout of menu buttons. The open state is the single mOffset value. Changing it
 * repositions both children directly in layoutChildren, with no scrolling or new measure pass.
 * setOffset jumps, while smoothOpen and smoothClose animate through applyOffset, and the value is
 * always clamped to [0, menu width]. Button taps are forwarded with their index to the listener,
 * which the adapter sets to the list.
 */
package cn.syvitra.user.views.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view with the menu buttons beside it. The
 * offset (0 = closed, menu width = open) slides the row aside and the menu into view; for
 * DIRECTION_LEFT the menu sits at the right edge.
 */
class SwipeMenuLayout extends ViewGroup {

    interface OnItemClickListener {
        void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }

    private View mContentView;
    private LinearLayout mMenuView;
    private SwipeMenu mMenu;
    private int mMenuWidth;
    private int mOffset;
    /**
     * Used as a sign in layoutChildren: the content's left edge is −offset × direction.
     */
    private int mDirection = SwipeMenuListView.DIRECTION_LEFT;
    /**
     * −1 means no position yet, so the adapter's position check treats a new layout as moved.
     */
    private int mPosition = -1;
    private ValueAnimator mAnimator;
    private OnItemClickListener mListener;

    SwipeMenuLayout(Context context, View contentView, OnItemClickListener listener) {
        super(context);
        mListener = listener;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mMenuView);
        setContentView(contentView);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        // Re-adding the same view would detach and re-attach it for nothing, so the same instance
        // is ignored.
        if (contentView == mContentView) {
            return;
        }
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        // addView fails for a view that already has a parent, so the new content is detached
        // first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Index 0 keeps the content as the first child, before the menu.
        addView(contentView, 0);
    }

    boolean hasMenu() {
        return mMenu != null;
    }

    /**
     * Builds one button per menu item; a tap reports the row, the menu and the button's index.
     */
    void setMenu(SwipeMenu menu) {
        mMenu = menu;
        mMenuView.removeAllViews();
        // The total width is recomputed from the new items. For example, at density 3 an item with
        // width 0 (270 px) plus one of 200 px gives 470.
        mMenuWidth = 0;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            int width = item.getWidth() > 0 ? item.getWidth() : (int) (90 * getResources().getDisplayMetrics().density);
            mMenuWidth += width;
            mMenuView.addView(button, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            // The index is copied into a final local so each button's listener reports its own
            // position in the menu.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(SwipeMenuLayout.this, mMenu, index);
                    }
                }
            });
        }
    }

    int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    void setDirection(int direction) {
        mDirection = direction;
    }

    int getMenuWidth() {
        return mMenuWidth;
    }

    int getOffset() {
        return mOffset;
    }

    boolean isOpen() {
        // Also true while partly open or sliding.
        return mOffset > 0;
    }

    /**
     * Moves the row to the given offset at once, clamped to [0, menu width].
     */
    void setOffset(int offset) {
        if (mAnimator != null) {
            // The running animation is cancelled so its next frame cannot overwrite the jump.
            mAnimator.cancel();
        }
        applyOffset(offset);
    }

    private void applyOffset(int offset) {
        // Example with a 470-px menu: 500 becomes 470 and −20 becomes 0. Layout is redone at once
        // without requestLayout.
        mOffset = Math.max(0, Math.min(offset, mMenuWidth));
        layoutChildren();
    }

    void smoothOpen() {
        smoothTo(mMenuWidth);
    }

    void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current offset, so reversing mid-slide continues smoothly; each frame
        // clamps through applyOffset.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
        // the end state holds even where animations do not run
        mOffset = Math.max(0, Math.min(target, mMenuWidth));
    }

    /**
     * True when the point (in this view's coordinates) lies on the visible menu.
     */
    boolean isOnMenu(float x) {
        // Compares with the menu's laid-out bounds, so it needs x in this layout's coordinates and
        // is false whenever the row is closed.
        return isOpen() && x >= mMenuView.getLeft() && x < mMenuView.getRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = mContentView.getLayoutParams();
        // A positive pixel height from the row's LayoutParams is used exactly. MATCH_PARENT and
        // WRAP_CONTENT are negative constants, so they fall to UNSPECIFIED and the row takes its
        // natural height. The parent's height spec is not used.
        int contentHeightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), contentHeightSpec);
        int height = mContentView.getMeasuredHeight();
        // The menu gets exactly the summed button width and the row's height, so MATCH_PARENT
        // buttons fill the row height.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example with width 1080, a 360-px menu and offset 180: with direction 1 the content
        // spans −180..900. With direction −1 it spans 180..1260.
        int contentLeft = -mOffset * mDirection;
        mContentView.layout(contentLeft, 0, contentLeft + width, height);
        // For DIRECTION_LEFT the menu spans 900..1260 in that example, half visible at the right.
        // Otherwise it spans −180..180, entering from the left.
        int menuLeft = mDirection == SwipeMenuListView.DIRECTION_LEFT ? width - mOffset : mOffset - mMenuWidth;
        mMenuView.layout(menuLeft, 0, menuLeft + mMenuWidth, height);
    }
}
