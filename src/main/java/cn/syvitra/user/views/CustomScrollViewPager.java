/*
 * Blocks the ViewPager's own touch handling while scrolling is off, so touches neither start a
 * drag nor are taken from the pages.
 */
package cn.syvitra.user.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping between pages can be switched off (setScrollable(false)); pages can then
 * only be changed from code, e.g. setCurrentItem from a tab.
 */
public class CustomScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off this returns false, so the pager never takes a gesture from its pages
        // and their clicks still work.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also refuses the touch sequence, so no drag or fling starts.
        // setCurrentItem calls are unaffected.
        return scrollable && super.onTouchEvent(ev);
    }
}
