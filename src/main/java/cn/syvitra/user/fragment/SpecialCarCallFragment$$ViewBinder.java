/*
 * Connects SpecialCarCallFragment's fields and click handler to the views of an inflated layout.
 * bind looks up each required view by id in source, casts it and stores it in the target's field.
 * The clickable views also get a listener that forwards to target.onClick. unbind clears the
 * fields again.
 */
package cn.syvitra.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class SpecialCarCallFragment$$ViewBinder<T extends SpecialCarCallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found in source, so the same steps work for any source finder
   * supports. A layout missing any of the listed ids makes findRequiredView fail, and the
   * description string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_position, "field 'startPositionView' and method 'onClick'");
    target.startPositionView = finder.castView(view, R.id.start_position, "field 'startPositionView'");
    // DebouncingOnClickListener drops clicks that come in too quickly after one it has just
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_position, "field 'endPositionView' and method 'onClick'");
    target.endPositionView = finder.castView(view, R.id.end_position, "field 'endPositionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointment_call_car, "field 'appointmentCallCar' and method 'onClick'");
    target.appointmentCallCar = finder.castView(view, R.id.appointment_call_car, "field 'appointmentCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airport_pickup_call_car, "field 'airportPickupCallCar' and method 'onClick'");
    target.airportPickupCallCar = finder.castView(view, R.id.airport_pickup_call_car, "field 'airportPickupCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airport_drop_off_call_car, "field 'airportDropOffCallCar' and method 'onClick'");
    target.airportDropOffCallCar = finder.castView(view, R.id.airport_drop_off_call_car, "field 'airportDropOffCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // aKeyAlarm and myLocation are only looked up and stored, with no click listener, so tapping
    // them never reaches onClick.
    target.aKeyAlarm = finder.castView((View) finder.findRequiredView(source, R.id.a_key_alarm, "field 'aKeyAlarm'"), R.id.a_key_alarm, "field 'aKeyAlarm'");
    target.myLocation = finder.castView((View) finder.findRequiredView(source, R.id.myLocation, "field 'myLocation'"), R.id.myLocation, "field 'myLocation'");
    // a_key_called_car gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.a_key_called_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.startPositionView = null;
    target.endPositionView = null;
    target.appointmentCallCar = null;
    target.airportPickupCallCar = null;
    target.airportDropOffCallCar = null;
    target.aKeyAlarm = null;
    target.myLocation = null;
  }
}
