/*
 * Custom view that measures and draws a centred row of equal circles. Its only state is the dot
 * count and the highlighted index. setNumber triggers a new measure because the width depends on
 * the count, while setPosition only redraws.
 */
package cn.syvitra.user.views.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告指示器: a row of dots, one per page (setNumber), the current page's dot (setPosition)
 * filled white and the others translucent.
 */
public class AdvertiseIndicator extends View {

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0x80FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;
    private int mPosition;
    private float mRadius;
    private float mSpacing;

    public AdvertiseIndicator(Context context) {
        this(context, null);
    }

    public AdvertiseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dot radius is 4 dp and the gap between dots is 8 dp, converted once to pixels here.
        mRadius = 4 * density;
        mSpacing = 8 * density;
    }

    public void setNumber(int number) {
        mNumber = number;
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots at density 2 give radius 8 and gap 16, so 3 × 16 + 2 × 16 = 80 px plus
        // padding. Zero dots gives only the padding.
        int width = (int) (mNumber * 2 * mRadius + Math.max(0, mNumber - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mNumber * 2 * mRadius + Math.max(0, mNumber - 1) * mSpacing;
        // Centres the row in the full width without subtracting padding, then starts at the first
        // dot's centre, one radius in.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mNumber; i++) {
            // A position outside 0..count−1 leaves every dot in the translucent colour.
            mPaint.setColor(i == mPosition ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
