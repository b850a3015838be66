/*
 * Draws a month grid by hand: a title strip, a weekday strip and six rows of seven equal-width
 * cells. Taps are mapped back to cells using the same geometry. mMonth always holds the first of
 * the shown month at midnight and mToday holds today at midnight, so days compare with equals,
 * before and after. onTouchEvent keeps the down point and on release hands it to onTap. onTap
 * either changes the month or passes the day to selectDay, which updates mStart and mEnd, calls
 * the matching listener and redraws.
 */
package cn.syvitra.user.views.DataChoice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期区间选择日历: one month at a time ("<" and ">" in the title change the month, never before
 * the current one). The first tapped day is the start date (onSTimeSelect); the next tapped day
 * on or after it is the end date (onETimeSelect), one before it becomes the new start. A tap after
 * a complete range starts a new one. Days before today cannot be chosen.
 */
public class CalendarView extends View {

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_SELECTED = 0xFF1976D2;
    private static final int COLOR_RANGE = 0xFFBBDEFB;

    private CalendarSTimeSelListener mSTimeSelListener;
    private CalendatEtimSelListener mETimeSelListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always the first of the shown month at 00:00:00.000. onDraw and onTap both derive the grid
     * from it.
     */
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Today at midnight, taken once in the constructor. Days before it are greyed and cannot be
     * selected, and it limits how far back the month can go.
     */
    private final Calendar mToday = Calendar.getInstance();
    /**
     * Null until the first valid tap. mEnd is non-null only while a full range is chosen, and it
     * is never before mStart.
     */
    private Calendar mStart;
    private Calendar mEnd;
    private float mTitleHeight, mWeekHeight, mRowHeight;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTitleHeight = 48 * density;
        mWeekHeight = 32 * density;
        mRowHeight = 44 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Zeroing the time makes a dayAt result for today equal to mToday, so today stays
        // selectable and before() compares dates only.
        clearTime(mToday);
        clearTime(mMonth);
        // Until this line mMonth holds today's date; day 1 is needed so that firstColumn reads the
        // weekday of the month's first day.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        mSTimeSelListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        mETimeSelListener = listener;
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Always reserves six rows, which covers any month: a 31-day month starting in column 6
        // ends at index 36, in row 5.
        int height = (int) (mTitleHeight + mWeekHeight + 6 * mRowHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private boolean canGoBack() {
        // Months are compared as year*12 + month, so the step across a year works: January of year
        // Y gives 12Y, which is greater than 12(Y-1) + 11 for the December before.
        return mMonth.get(Calendar.YEAR) * 12 + mMonth.get(Calendar.MONTH)
                > mToday.get(Calendar.YEAR) * 12 + mToday.get(Calendar.MONTH);
    }

    /** Weekday column (0 = Sunday) of the month's first day. */
    private int firstColumn() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives 0 to 6,
        // matching the order of WEEK.
        return mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private Calendar dayAt(int day) {
        // The clone keeps mMonth's zeroed time, so the result can be compared directly with
        // mStart, mEnd and mToday.
        Calendar c = (Calendar) mMonth.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float density = getResources().getDisplayMetrics().density;

        // 标题: < yyyy年M月 >
        mPaint.setTextSize(17 * density);
        mPaint.setColor(COLOR_TEXT);
        // Centres the text vertically: ascent is negative, so subtracting half of descent + ascent
        // moves the baseline below the strip's middle by about half the glyph height.
        float titleBaseline = mTitleHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月",
                getWidth() / 2f, titleBaseline, mPaint);
        // "<" is greyed on the current month, using the same test onTap uses to ignore it.
        mPaint.setColor(canGoBack() ? COLOR_TEXT : COLOR_DISABLED);
        canvas.drawText("<", cellWidth / 2, titleBaseline, mPaint);
        mPaint.setColor(COLOR_TEXT);
        canvas.drawText(">", getWidth() - cellWidth / 2, titleBaseline, mPaint);

        // 星期
        mPaint.setTextSize(13 * density);
        mPaint.setColor(Color.GRAY);
        float weekBaseline = mTitleHeight + mWeekHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), weekBaseline, mPaint);
        }

        // 日期
        mPaint.setTextSize(15 * density);
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int first = firstColumn();
        for (int day = 1; day <= days; day++) {
            // Cells are counted from the first column. With the 1st in column 3, day 10 has index
            // 12, which puts it in column 5, row 1.
            int index = first + day - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float cy = mTitleHeight + mWeekHeight + mRowHeight * (index / 7 + 0.5f);
            Calendar c = dayAt(day);
            // Both sides are clones of mMonth, so equals matches on the date alone.
            boolean isStart = mStart != null && c.equals(mStart);
            boolean isEnd = mEnd != null && c.equals(mEnd);
            // Only days strictly between the two ends are shaded; while there is no end, only the
            // start is highlighted.
            boolean inRange = mStart != null && mEnd != null && c.after(mStart) && c.before(mEnd);
            float radius = Math.min(cellWidth, mRowHeight) / 2 - 2 * density;
            if (isStart || isEnd) {
                mPaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, radius, mPaint);
                mPaint.setColor(Color.WHITE);
            } else if (inRange) {
                mPaint.setColor(COLOR_RANGE);
                canvas.drawCircle(cx, cy, radius, mPaint);
                mPaint.setColor(COLOR_TEXT);
            } else {
                mPaint.setColor(c.before(mToday) ? COLOR_DISABLED : COLOR_TEXT);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Consuming ACTION_DOWN is needed to receive ACTION_UP. The tap is taken at the
                // down position, so a finger that moves before lifting still selects the cell
                // where it started.
                return true;
            case MotionEvent.ACTION_UP:
                // performClick lets click listeners and accessibility see the tap before onTap
                // does the selection.
                performClick();
                onTap(mDownX, mDownY);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        float cellWidth = getWidth() / 7f;
        // Before layout the width is 0 and no cell can be located, so the tap is dropped.
        if (cellWidth <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        if (y < mTitleHeight) {
            // Only the leftmost and rightmost cell widths of the title act as "<" and ">", and the
            // rest of the title ignores taps. Moving forward has no limit.
            if (column == 0 && canGoBack()) {
                mMonth.add(Calendar.MONTH, -1);
                invalidate();
            } else if (column == 6) {
                mMonth.add(Calendar.MONTH, 1);
                invalidate();
            }
            return;
        }
        if (y < mTitleHeight + mWeekHeight) {
            return;
        }
        int row = (int) ((y - mTitleHeight - mWeekHeight) / mRowHeight);
        // Example: with the first column at 3, a tap in row 1, column 5 gives 7 + 5 - 3 + 1 = 10.
        // Math.min handles a tap on the right edge, where x / cellWidth can reach 7. Blank cells
        // before the 1st or after the last day give an out-of-range day, which is ignored below.
        int day = row * 7 + Math.min(column, 6) - firstColumn() + 1;
        if (day < 1 || day > mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        selectDay(dayAt(day));
    }

    private void selectDay(Calendar c) {
        if (c.before(mToday)) {
            return;
        }
        // Tapping the current start day again does not restart the range, because before() is
        // false for an equal day. It becomes the end as well, giving a one-day range.
        if (mStart == null || mEnd != null || c.before(mStart)) {
            mStart = c;
            mEnd = null;
            if (mSTimeSelListener != null) {
                // Listeners receive a Date at local midnight of the chosen day.
                mSTimeSelListener.onSTimeSelect(c.getTime());
            }
        } else {
            mEnd = c;
            if (mETimeSelListener != null) {
                mETimeSelListener.onETimeSelect(c.getTime());
            }
        }
        invalidate();
    }
}
