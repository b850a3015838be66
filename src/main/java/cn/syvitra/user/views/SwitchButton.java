/*
 * Draws a pill-shaped toggle entirely in onDraw, sized to 50 × 30 dp unless the parent dictates
 * otherwise. Checked state, toggling and listener calls all come from CompoundButton. onDraw reads
 * isChecked() on every pass instead of keeping its own copy of the state.
 */
package cn.syvitra.user.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮: a toggle drawn as a rounded track (blue when on, grey when off) with a white knob at
 * the right (on) or left (off). A tap toggles it and reports to the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = 0xFF1976D2;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is clickable so that CompoundButton's click handling toggles the checked state
        // on a tap. The default background and button drawable are removed because onDraw paints
        // the whole control itself.
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 × 30 dp, for example 150 × 90 px at density 3. resolveSize lets an exact
        // parent size, or a smaller at-most size, win over that request.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getHeight() / 10f;
        float radius = getHeight() / 2f;
        mTrack.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the chosen end. Its radius is reduced by a tenth
        // of the height: a height of 90 gives track radius 45, inset 9 and knob radius 36, leaving
        // a 9-px rim of track colour around it.
        float cx = isChecked() ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, mPaint);
    }
}
