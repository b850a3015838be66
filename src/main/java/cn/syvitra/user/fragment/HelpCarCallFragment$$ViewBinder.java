/*
 * Binds the fragment's layout views to its fields and sends their clicks to its single onClick
 * handler, then clears those fields on unbind. bind looks up each required view by id in source
 * and casts it to the field's widget type. Six of the views also get a DebouncingOnClickListener
 * that forwards to target.onClick, and the other three are bound as fields only. unbind sets the
 * same nine fields back to null, so the fragment keeps no view references once its view is gone.
 */
package cn.syvitra.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * 帮帮忙
 */
public class HelpCarCallFragment$$ViewBinder<T extends HelpCarCallFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable view, so the same reference is both cast into the
        // field and given the listener.
        View view;
        // findRequiredView fails when the id is absent from source. The description string names
        // the field and method for that error.
        view = (View) finder.findRequiredView(source, R.id.a_key_called_car, "field 'aKeyCalledCar' and method 'onClick'");
        target.aKeyCalledCar = (ImageView) finder.castView(view, R.id.a_key_called_car, "field 'aKeyCalledCar'");
        // The debouncing listener collapses rapid repeat taps, so a quick double tap reaches
        // onClick once rather than, for example, opening a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six listeners call the same onClick, and the fragment tells them apart by
                // view id.
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.help_send, "field 'helpSend' and method 'onClick'");
        target.helpSend = (TextView) finder.castView(view, R.id.help_send, "field 'helpSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.help_take, "field 'helpTake' and method 'onClick'");
        target.helpTake = (TextView) finder.castView(view, R.id.help_take, "field 'helpTake'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.goods_type, "field 'goodsType' and method 'onClick'");
        target.goodsType = (TextView) finder.castView(view, R.id.goods_type, "field 'goodsType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.start_position, "field 'startPositionView' and method 'onClick'");
        target.startPositionView = (TextView) finder.castView(view, R.id.start_position, "field 'startPositionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.end_position, "field 'endPositionView' and method 'onClick'");
        target.endPositionView = (TextView) finder.castView(view, R.id.end_position, "field 'endPositionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three views get no listener, so taps on them never reach onClick. This matches the
        // id list in the fragment's @OnClick.
        target.bottomAllLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.bottom_all_layout, "field 'bottomAllLayout'"), R.id.bottom_all_layout, "field 'bottomAllLayout'");
        target.aKeyAlarm = (Button) finder.castView((View) finder.findRequiredView(
                source, R.id.a_key_alarm, "field 'aKeyAlarm'"), R.id.a_key_alarm, "field 'aKeyAlarm'");
        target.myLocation = (Button) finder.castView((View) finder.findRequiredView(
                source, R.id.myLocation, "field 'myLocation'"), R.id.myLocation, "field 'myLocation'");
    }

    @Override
    public void unbind(T target) {
        // The fragment calls ButterKnife.unbind in onDestroyView, which lands here. Every field
        // set in bind is cleared.
        target.aKeyCalledCar = null;
        target.helpSend = null;
        target.helpTake = null;
        target.goodsType = null;
        target.startPositionView = null;
        target.endPositionView = null;
        target.bottomAllLayout = null;
        target.aKeyAlarm = null;
        target.myLocation = null;
    }
}
