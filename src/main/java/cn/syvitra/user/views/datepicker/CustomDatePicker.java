/*
 * Bottom dialog of NumberPicker wheels. Its shared state is the selected Calendar plus the begin
 * and end bounds, which are parsed once in the constructor. The constructor builds the dialog and
 * the wheels; the setters only store flags, which take effect at the next show(). Both show() and
 * every wheel scroll (through onValueChange) pass a Calendar to setSelected, so clamping and
 * per-wheel ranges are worked out in one place. Confirm reads selected, so the callback receives
 * the clamped value.
 */
package cn.syvitra.user.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import cn.syvitra.user.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框（底部弹出）: year / month / day wheels, plus hour and minute wheels when
 * setCanShowPreciseTime or setCanShowPreciseTime2 is on; setCanShowMonth(false) leaves year and
 * month only. Every wheel is limited so that the chosen time stays between the begin and end
 * times given as "yyyy-MM-dd HH:mm". Confirming hands the chosen time (hidden fields at their
 * lowest value, raised to the begin time if below it) to the Callback as milliseconds.
 */
public class CustomDatePicker implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private Context context;
    private Callback callback;
    private Dialog datePickerDialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    /**
     * begin and end are fixed after construction. selected is overwritten by each setSelected
     * call.
     */
    private Calendar begin = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    private Calendar selected = Calendar.getInstance();
    /**
     * False when either bound is null, cannot be parsed, or begin is after end; show() then does
     * nothing.
     */
    private boolean canShow;
    private boolean canShowDay = true;
    private boolean canShowTime = false;
    private boolean scrollLoop = false;
    private boolean canShowAnim = true;
    /**
     * The window animation taken from the dialog style, kept so show() can switch it off (0) and
     * later restore it.
     */
    private int animationStyle;

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        this.context = context;
        this.callback = callback;
        try {
            begin.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(beginTime));
            end.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(endTime));
            // Equal begin and end are accepted. Every wheel then gets a single value and setRange
            // disables it.
            canShow = !begin.after(end);
        } catch (ParseException | NullPointerException e) {
            canShow = false;
        }
        // initView looks up views inside the content that initDialog sets, so initDialog must run
        // first.
        initDialog();
        initView();
    }

    private void initDialog() {
        datePickerDialog = new Dialog(context, R.style.time_dialog);
        datePickerDialog.setCancelable(false);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog across the full screen width; it is already pinned to the bottom by
        // the gravity above.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        animationStyle = lp.windowAnimations;
    }

    private void initView() {
        datePickerDialog.findViewById(R.id.datePickerCancel).setOnClickListener(this);
        datePickerDialog.findViewById(R.id.datePickerConfirm).setOnClickListener(this);
        yearPicker = initPicker(R.id.datePickerYear, "年");
        monthPicker = initPicker(R.id.datePickerMonth, "月");
        dayPicker = initPicker(R.id.datePickerDay, "日");
        hourPicker = initPicker(R.id.datePickerHour, "时");
        minutePicker = initPicker(R.id.datePickerMinute, "分");
    }

    private NumberPicker initPicker(int id, final String unit) {
        NumberPicker picker = (NumberPicker) datePickerDialog.findViewById(id);
        // Keeps the wheel's inner text field from taking focus, so values are chosen by scrolling
        // rather than typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Zero-pads single digits and appends the unit, so 5 on the month wheel shows as
                // "05月".
                return (value < 10 ? "0" + value : String.valueOf(value)) + unit;
            }
        });
        // All five wheels share this listener, so any scroll rebuilds the whole selection.
        picker.setOnValueChangedListener(this);
        return picker;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePickerCancel:
                datePickerDialog.dismiss();
                break;
            case R.id.datePickerConfirm:
                // Dismisses first, then reports selected, which holds the last clamped value
                // written by setSelected.
                datePickerDialog.dismiss();
                if (callback != null) {
                    callback.onTimeSelected(selected.getTimeInMillis());
                }
                break;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // clear() zeroes every field, so hour and minute stay 0 when the time wheels are hidden,
        // and seconds are always 0.
        Calendar c = Calendar.getInstance();
        c.clear();
        // The wheel shows months 1–12 while Calendar uses 0–11. Day 1 is set first so that
        // getActualMaximum below measures the chosen year and month.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // a day beyond the new month's length falls back to its last day
        c.set(Calendar.DAY_OF_MONTH, canShowDay ? Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)) : 1);
        if (canShowTime) {
            c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            c.set(Calendar.MINUTE, minutePicker.getValue());
        }
        // setSelected clamps this value and re-ranges every wheel, which can move wheels other
        // than the one scrolled.
        setSelected(c);
    }

    /**
     * Takes the time clamped to [begin, end] and fits every wheel's range and value to it.
     */
    private void setSelected(Calendar time) {
        // A time before begin becomes begin, and one after end becomes end.
        selected.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), time.getTimeInMillis())));
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int hour = selected.get(Calendar.HOUR_OF_DAY);

        // atBegin and atEnd stay true only while every larger field equals the bound's field. Only
        // then does the next wheel get the bound's limit. For example, with begin on day 15 at
        // 10:30: a selection in begin's year and month gets days 15 to month end; on day 15 it
        // gets hours 10–23; at hour 10 it gets minutes 30–59.
        boolean atBegin = year == begin.get(Calendar.YEAR);
        boolean atEnd = year == end.get(Calendar.YEAR);
        setRange(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), year);

        setRange(monthPicker, atBegin ? begin.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12, month);
        atBegin = atBegin && month == begin.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == end.get(Calendar.MONTH) + 1;

        setRange(dayPicker, atBegin ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        atBegin = atBegin && day == begin.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == end.get(Calendar.DAY_OF_MONTH);

        setRange(hourPicker, atBegin ? begin.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23, hour);
        atBegin = atBegin && hour == begin.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == end.get(Calendar.HOUR_OF_DAY);

        setRange(minutePicker, atBegin ? begin.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59,
                selected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // the range is widened first so that no step leaves min above max
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        // Example: moving from 3–12 to 1–2. Widening gives 1–12, then min becomes 1 and max
        // becomes 2.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value lies inside [min, max] because selected was clamped to [begin, end] before the
        // ranges were derived from it.
        picker.setValue(value);
        picker.setWrapSelectorWheel(scrollLoop);
        // A wheel with only one possible value is disabled.
        picker.setEnabled(min != max);
    }

    /**
     * Opens the picker on the given "yyyy-MM-dd HH:mm" time (the begin time if it cannot be
     * read); does nothing when the begin/end times were unusable.
     */
    public void show(String time) {
        if (!canShow) {
            return;
        }
        // Unreadable or null text falls back to begin. Hidden fields are then reset (time to
        // 00:00, day to 1), so values from a hidden wheel don't carry into the selection.
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            c.setTimeInMillis(begin.getTimeInMillis());
        }
        if (!canShowTime) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        if (!canShowDay) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Visibility is applied here, which is why flag setters only take effect at the next
        // show().
        dayPicker.setVisibility(canShowDay ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(canShowTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(canShowTime ? View.VISIBLE : View.GONE);
        setSelected(c);
        // A value of 0 turns the window animation off; otherwise the stored style is restored.
        datePickerDialog.getWindow().setWindowAnimations(canShowAnim ? animationStyle : 0);
        datePickerDialog.show();
    }

    /**
     * 允许点击屏幕或物理返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        // The dialog starts non-cancelable from initDialog until this is called.
        datePickerDialog.setCancelable(cancelable);
        datePickerDialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        canShowTime = canShowPreciseTime;
    }

    /**
     * 显示时和分 (same wheels as setCanShowPreciseTime)
     */
    public void setCanShowPreciseTime2(boolean canShowPreciseTime) {
        canShowTime = canShowPreciseTime;
    }

    /**
     * false: year and month only (no day, hour or minute wheels)
     */
    public void setCanShowMonth(boolean canShowMonth) {
        // Hiding the day also hides the time wheels. A later setCanShowPreciseTime(true) turns the
        // time wheels back on.
        canShowDay = canShowMonth;
        if (!canShowMonth) {
            canShowTime = false;
        }
    }

    /**
     * 允许循环滚动
     */
    public void setScrollLoop(boolean canLoop) {
        // Read in setRange, so it applies from the next show() or wheel scroll.
        scrollLoop = canLoop;
    }

    /**
     * 允许滚动动画 (the dialog slides in and out)
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }
}
