/*
 * Binds the nanny contract screen's views for ButterKnife. `bind` looks up each required view by
 * id in `source` and stores it in the matching field of `target`. For clickable ids it also
 * attaches a `DebouncingOnClickListener` that forwards the click to the target's single
 * `onClick(View)`. `unbind` nulls only the fields that `bind` filled. `bind` must run after the
 * layout is set, and `unbind` runs when the target is torn down.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * ButterKnife finds this class by the `$$ViewBinder` suffix on the activity name and calls it. The
 * generic bound lets `bind` write the package-visible fields of `NannyContractActivity` directly.
 */
public class NannyContractActivity$$ViewBinder<T extends NannyContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The protocol text view gets no listener, because its clickable link is handled by spans set
    // in the activity.
    view = finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'");
    target.mProtocol = finder.castView(view, R.id.protocol, "field 'mProtocol'");
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.nanny_protocol, "field 'nProtocol' and method 'onClick'");
    target.nProtocol = finder.castView(view, R.id.nanny_protocol, "field 'nProtocol'");
    // Every listener here calls the same `target.onClick`, so that method must tell the sources
    // apart by view id. ButterKnife's debouncing drops a second click that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_way, "field 'oneWay' and method 'onClick'");
    target.oneWay = finder.castView(view, R.id.one_way, "field 'oneWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_and_back, "field 'goAndBack' and method 'onClick'");
    target.goAndBack = finder.castView(view, R.id.go_and_back, "field 'goAndBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_position, "field 'startPositionView' and method 'onClick'");
    target.startPositionView = finder.castView(view, R.id.start_position, "field 'startPositionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTimeView' and method 'onClick'");
    target.startTimeView = finder.castView(view, R.id.start_time, "field 'startTimeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTimeView' and method 'onClick'");
    target.endTimeView = finder.castView(view, R.id.end_time, "field 'endTimeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The split line is only shown or hidden by the one-way and round-trip toggles, so it gets no
    // listener.
    view = finder.findRequiredView(source, R.id.end_time_split_line, "field 'endTimeSplitLine'");
    target.endTimeSplitLine = finder.castView(view, R.id.end_time_split_line, "field 'endTimeSplitLine'");
    view = finder.findRequiredView(source, R.id.user_car_date, "field 'userCarDateView' and method 'onClick'");
    target.userCarDateView = finder.castView(view, R.id.user_car_date, "field 'userCarDateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.passenger_message, "field 'passengerMessageView' and method 'onClick'");
    target.passengerMessageView = finder.castView(view, R.id.passenger_message, "field 'passengerMessageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_type, "field 'carTypeView'");
    target.carTypeView = finder.castView(view, R.id.car_type, "field 'carTypeView'");
    view = finder.findRequiredView(source, R.id.one_way_price, "field 'oneWayPrice'");
    target.oneWayPrice = finder.castView(view, R.id.one_way_price, "field 'oneWayPrice'");
    view = finder.findRequiredView(source, R.id.appoint_driver, "field 'mAppointDriver'");
    target.mAppointDriver = finder.castView(view, R.id.appoint_driver, "field 'mAppointDriver'");
    // From here on, ids are bound for clicks only. No field holds them, so `unbind` has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.thrid_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_car_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_driver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_nanny_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nannyOrderBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nanny_contact_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that `bind` assigned, so the activity no longer references its views. The
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mProtocol = null;
    target.nProtocol = null;
    target.oneWay = null;
    target.goAndBack = null;
    target.startPositionView = null;
    target.endPositionView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.endTimeSplitLine = null;
    target.userCarDateView = null;
    target.passengerMessageView = null;
    target.carTypeView = null;
    target.oneWayPrice = null;
    target.mAppointDriver = null;
  }
}
