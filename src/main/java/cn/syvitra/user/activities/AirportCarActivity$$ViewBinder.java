/*
 * Wires the airport-car screen's views into AirportCarActivity's fields and sends their clicks to
 * its single onClick method. bind looks up each view by id in the given source, casts it into the
 * matching field and attaches a click forwarder. unbind clears the fields again. The flight-number
 * box gets a field but no click handler, and the back button gets a handler but no field.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AirportCarActivity$$ViewBinder<T extends AirportCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time with
    // the quoted field or method description, not later as a null field. The one view variable is
    // reused for each id, so each listener attaches to the view found just before it.
    view = finder.findRequiredView(source, R.id.airport_pickup_call_car, "field 'mAirportPickupCallCar' and method 'onClick'");
    target.mAirportPickupCallCar = finder.castView(view, R.id.airport_pickup_call_car, "field 'mAirportPickupCallCar'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a tab or position
    // opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airport_drop_off_call_car, "field 'mAirportDropOffCallCar' and method 'onClick'");
    target.mAirportDropOffCallCar = finder.castView(view, R.id.airport_drop_off_call_car, "field 'mAirportDropOffCallCar'");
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
    // This view is bound only as a field, because the flight number is read as text when the order
    // starts and is never clicked.
    target.mFlightNumber = finder.castView((View) finder.findRequiredView(source, R.id.flight_number, "field 'mFlightNumber'"), R.id.flight_number, "field 'mFlightNumber'");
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
    view = finder.findRequiredView(source, R.id.airportCarBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled. The click listeners stay on the views and still hold target
   * through their closures.
   */
  @Override public void unbind(T target) {
    target.mAirportPickupCallCar = null;
    target.mAirportDropOffCallCar = null;
    target.mAppointCallCarTime = null;
    target.mFlightNumber = null;
    target.mStartPosition = null;
    target.mEndPosition = null;
  }
}
