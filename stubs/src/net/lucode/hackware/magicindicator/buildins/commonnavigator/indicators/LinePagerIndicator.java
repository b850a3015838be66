/* Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom of the title row under the
 * selected title, following the pager as it scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's text; any other mode, the whole title. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineHeight;
    private List<Integer> mColors;
    private List<Rect> mTitleBounds;
    private List<Rect> mContentBounds;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** In pixels. */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** One colour per page, repeating; one colour for all pages is the usual case. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        mTitleBounds = titleBounds;
        mContentBounds = contentBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library's fixed-width MODE_EXACTLY has no counterpart here: every mode but
        // MODE_WRAP_CONTENT spans the whole title, like its MODE_MATCH_EDGE.
        List<Rect> bounds = mMode == MODE_WRAP_CONTENT ? mContentBounds : mTitleBounds;
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        int last = bounds.size() - 1;
        Rect current = bounds.get(Math.max(0, Math.min(mPosition, last)));
        Rect next = bounds.get(Math.max(0, Math.min(mPosition + 1, last)));
        float left = current.left + (next.left - current.left) * mOffset;
        float right = current.right + (next.right - current.right) * mOffset;
        // The library blends this page's and the next page's colours by the scroll offset; here
        // the colour switches at once.
        mPaint.setColor(mColors == null || mColors.isEmpty() ? Color.BLACK
                : mColors.get(Math.max(0, mPosition) % mColors.size()));
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
