/*
 * Connects AppointmentCarActivity's back icon, time text, and start and end text views to their
 * fields. Each of those four views also gets a click listener that forwards to target.onClick,
 * which branches on the view id. unbind nulls the four fields but leaves the listeners attached to
 * the views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AppointmentCarActivity$$ViewBinder<T extends AppointmentCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is both stored and made clickable, so one required lookup serves the field and the
    // handler; a missing id throws with this description in its message.
    view = finder.findRequiredView(source, R.id.appointCarBack, "field 'mAppointCarBack' and method 'onClick'");
    target.mAppointCarBack = finder.castView(view, R.id.appointCarBack, "field 'mAppointCarBack'");
    // The debouncing wrapper drops a second tap that arrives before the first is handled, so a
    // quick double tap opens only one picker or position screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appoint_call_car_time, "field 'mAppointCallCarTime' and method 'onClick'");
    target.mAppointCallCarTime = finder.castView(view, R.id.appoint_call_car_time, "field 'mAppointCallCarTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_position, "field 'mStartPosition' and method 'onClick'");
    target.mStartPosition = finder.castView(view, R.id.start_position, "field 'mStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_position, "field 'mEndPosition' and method 'onClick'");
    target.mEndPosition = finder.castView(view, R.id.end_position, "field 'mEndPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAppointCarBack = null;
    target.mAppointCallCarTime = null;
    target.mStartPosition = null;
    target.mEndPosition = null;
  }
}
