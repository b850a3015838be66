/*
 * Wires the views of IntercityAppointmentActivity's layout into its twelve bound fields. Clicks on
 * four of them (back button, start position, end position, save) all go to the activity's single
 * onClick, which tells them apart by view id. bind has to run before the activity reads any of
 * these fields, and unbind sets every one of them back to null.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class IntercityAppointmentActivity$$ViewBinder<T extends IntercityAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string goes
    // into that failure message. It also names the onClick method for views that get a listener.
    view = finder.findRequiredView(source, R.id.intercityBackBtn, "field 'intercityBackBtn' and method 'onClick'");
    target.intercityBackBtn = finder.castView(view, R.id.intercityBackBtn, "field 'intercityBackBtn'");
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap on these views reaches
    // onClick only once. Every listener here calls the same target.onClick(p0).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two line labels are only bound and get no listener. The same holds for the inputs and
    // labels below, except saveOrder.
    view = finder.findRequiredView(source, R.id.start_location2, "field 'startLocation2'");
    target.startLocation2 = finder.castView(view, R.id.start_location2, "field 'startLocation2'");
    view = finder.findRequiredView(source, R.id.end_location2, "field 'endLocation2'");
    target.endLocation2 = finder.castView(view, R.id.end_location2, "field 'endLocation2'");
    view = finder.findRequiredView(source, R.id.start_position, "field 'startPosition' and method 'onClick'");
    target.startPosition = finder.castView(view, R.id.start_position, "field 'startPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_position, "field 'endPosition' and method 'onClick'");
    target.endPosition = finder.castView(view, R.id.end_position, "field 'endPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // customerNumber and customerRemarks are cast to the EditText type declared on the activity's
    // fields, and the rest to TextView or ImageView to match.
    view = finder.findRequiredView(source, R.id.customer_number, "field 'customerNumber'");
    target.customerNumber = finder.castView(view, R.id.customer_number, "field 'customerNumber'");
    view = finder.findRequiredView(source, R.id.customer_remarks, "field 'customerRemarks'");
    target.customerRemarks = finder.castView(view, R.id.customer_remarks, "field 'customerRemarks'");
    view = finder.findRequiredView(source, R.id.latestDepartureTime, "field 'latestDepartureTime'");
    target.latestDepartureTime = finder.castView(view, R.id.latestDepartureTime, "field 'latestDepartureTime'");
    view = finder.findRequiredView(source, R.id.departureDate, "field 'departureDate'");
    target.departureDate = finder.castView(view, R.id.departureDate, "field 'departureDate'");
    view = finder.findRequiredView(source, R.id.expectCost, "field 'expectCost'");
    target.expectCost = finder.castView(view, R.id.expectCost, "field 'expectCost'");
    view = finder.findRequiredView(source, R.id.freeSeats, "field 'freeSeats'");
    target.freeSeats = finder.castView(view, R.id.freeSeats, "field 'freeSeats'");
    // saveOrder is the last clickable view. Its onClick branch validates the seat count and
    // submits the order.
    view = finder.findRequiredView(source, R.id.saveOrder, "field 'saveOrder' and method 'onClick'");
    target.saveOrder = finder.castView(view, R.id.saveOrder, "field 'saveOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.intercityBackBtn = null;
    target.startLocation2 = null;
    target.endLocation2 = null;
    target.startPosition = null;
    target.endPosition = null;
    target.customerNumber = null;
    target.customerRemarks = null;
    target.latestDepartureTime = null;
    target.departureDate = null;
    target.expectCost = null;
    target.freeSeats = null;
    target.saveOrder = null;
  }
}
