/*
 * Connects the fragment's layout views to its fields and routes eight views' clicks to its single
 * onClick method. bind looks up each id in source through the finder and casts the view into the
 * matching field on target. Views with a click handler also get a debouncing listener that
 * forwards the clicked view to target.onClick. findRequiredView fails with the given description
 * when an id is absent, so the layout must contain every listed id. unbind only nulls the fields
 * again, so bind has to run before any bound field is read.
 */
package cn.syvitra.user.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class TaxiCarCallFragment$$ViewBinder<T extends cn.syvitra.user.fragment.TaxiCarCallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners never read it, because they receive the
    // clicked view as their argument, so reassigning it further down does not change earlier
    // listeners.
    View view;
    view = finder.findRequiredView(source, R.id.start_position, "field 'startPositionView' and method 'onClick'");
    target.startPositionView = finder.castView(view, R.id.start_position, "field 'startPositionView'");
    // The debouncing listener ignores a click that arrives before the re-enable posted after the
    // previous click has run, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener hands over the clicked view itself, so onClick can tell the eight sources
        // apart by switching on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_position, "field 'endPositionView' and method 'onClick'");
    target.endPositionView = finder.castView(view, R.id.end_position, "field 'endPositionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout-only views: they are stored in fields for showing, hiding and animating, but get no
    // listener here.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomNextLayout'");
    target.bottomNextLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomNextLayout'");
    view = finder.findRequiredView(source, R.id.start_pos_layout, "field 'startPosLayout'");
    target.startPosLayout = finder.castView(view, R.id.start_pos_layout, "field 'startPosLayout'");
    view = finder.findRequiredView(source, R.id.end_pos_layout, "field 'endPosLayout'");
    target.endPosLayout = finder.castView(view, R.id.end_pos_layout, "field 'endPosLayout'");
    // The coupon title strip is both a field and a click source; the fragment also adds its own
    // touch listener to it after bind returns.
    view = finder.findRequiredView(source, R.id.bg_grab_coupon_title, "field 'bgGrabCouponTitle' and method 'onClick'");
    target.bgGrabCouponTitle = finder.castView(view, R.id.bg_grab_coupon_title, "field 'bgGrabCouponTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bg_grab_coupon, "field 'bgGrabCoupon'");
    target.bgGrabCoupon = finder.castView(view, R.id.bg_grab_coupon, "field 'bgGrabCoupon'");
    view = finder.findRequiredView(source, R.id.bottom_all_layout, "field 'bottomAllLayout'");
    target.bottomAllLayout = finder.castView(view, R.id.bottom_all_layout, "field 'bottomAllLayout'");
    view = finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
    target.bottomRelative = finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
    view = finder.findRequiredView(source, R.id.grab, "field 'grab' and method 'onClick'");
    target.grab = finder.castView(view, R.id.grab, "field 'grab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grabTitle, "field 'grabTitle'");
    target.grabTitle = finder.castView(view, R.id.grabTitle, "field 'grabTitle'");
    view = finder.findRequiredView(source, R.id.a_key_alarm, "field 'aKeyAlarm'");
    target.aKeyAlarm = finder.castView(view, R.id.a_key_alarm, "field 'aKeyAlarm'");
    view = finder.findRequiredView(source, R.id.myLocation, "field 'myLocation'");
    target.myLocation = finder.castView(view, R.id.myLocation, "field 'myLocation'");
    view = finder.findRequiredView(source, R.id.grabTips, "field 'mGrabTips'");
    target.mGrabTips = finder.castView(view, R.id.grabTips, "field 'mGrabTips'");
    view = finder.findRequiredView(source, R.id.appointment_call_car, "field 'mAppointmentCallCar' and method 'onClick'");
    target.mAppointmentCallCar = finder.castView(view, R.id.appointment_call_car, "field 'mAppointmentCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airport_pickup_call_car, "field 'mAirportPickupCallCar' and method 'onClick'");
    target.mAirportPickupCallCar = finder.castView(view, R.id.airport_pickup_call_car, "field 'mAirportPickupCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.airport_drop_off_call_car, "field 'mAirportDropOffCallCar' and method 'onClick'");
    target.mAirportDropOffCallCar = finder.castView(view, R.id.airport_drop_off_call_car, "field 'mAirportDropOffCallCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only, with no field on the target, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.a_key_called_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all seventeen bound fields back to null so the target no longer holds the views; the
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.startPositionView = null;
    target.endPositionView = null;
    target.bottomNextLayout = null;
    target.startPosLayout = null;
    target.endPosLayout = null;
    target.bgGrabCouponTitle = null;
    target.bgGrabCoupon = null;
    target.bottomAllLayout = null;
    target.bottomRelative = null;
    target.grab = null;
    target.grabTitle = null;
    target.aKeyAlarm = null;
    target.myLocation = null;
    target.mGrabTips = null;
    target.mAppointmentCallCar = null;
    target.mAirportPickupCallCar = null;
    target.mAirportDropOffCallCar = null;
  }
}
