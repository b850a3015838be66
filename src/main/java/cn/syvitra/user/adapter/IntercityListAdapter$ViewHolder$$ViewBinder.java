/*
 * Fills the nineteen view fields of an IntercityListAdapter.ViewHolder from a row layout and
 * clears them again, acting as the ButterKnife binder for that holder. bind looks up each view by
 * its resource id inside the given source and casts it to the field's declared type, and unbind
 * sets the same fields back to null. ButterKnife.bind, called from the ViewHolder constructor, is
 * what reaches this class.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

/**
 * The bound on T lets this binder serve the ViewHolder or any subclass of it, and it assigns the
 * fields directly because they are package-visible in the same package.
 */
public class IntercityListAdapter$ViewHolder$$ViewBinder<T extends IntercityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind and finder decides how to search it; the
   * quoted field names are used only in error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding at once if the layout has no view with this id, so a row
    // layout must contain every one of the ids below. The single view variable is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.isJoin, "field 'isJoin'");
    // castView converts to the declared field type, such as RoundImageView for driverImage and
    // ImageView for driverPhone, and reports a type mismatch using the same id and name.
    target.isJoin = finder.castView(view, R.id.isJoin, "field 'isJoin'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driverImage'");
    target.driverImage = finder.castView(view, R.id.driver_image, "field 'driverImage'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driver_name, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.driver_no, "field 'driverNo'");
    target.driverNo = finder.castView(view, R.id.driver_no, "field 'driverNo'");
    view = finder.findRequiredView(source, R.id.car_number, "field 'carNumber'");
    target.carNumber = finder.castView(view, R.id.car_number, "field 'carNumber'");
    view = finder.findRequiredView(source, R.id.car_brand, "field 'carBrand'");
    target.carBrand = finder.castView(view, R.id.car_brand, "field 'carBrand'");
    view = finder.findRequiredView(source, R.id.driver_phone, "field 'driverPhone'");
    target.driverPhone = finder.castView(view, R.id.driver_phone, "field 'driverPhone'");
    view = finder.findRequiredView(source, R.id.latestDepartureTime, "field 'latestDepartureTime'");
    target.latestDepartureTime = finder.castView(view, R.id.latestDepartureTime, "field 'latestDepartureTime'");
    view = finder.findRequiredView(source, R.id.expectCost, "field 'expectCost'");
    target.expectCost = finder.castView(view, R.id.expectCost, "field 'expectCost'");
    view = finder.findRequiredView(source, R.id.freeSeats, "field 'freeSeats'");
    target.freeSeats = finder.castView(view, R.id.freeSeats, "field 'freeSeats'");
    view = finder.findRequiredView(source, R.id.getOnCar, "field 'getOnCar'");
    target.getOnCar = finder.castView(view, R.id.getOnCar, "field 'getOnCar'");
    view = finder.findRequiredView(source, R.id.editAppoint, "field 'editAppoint'");
    target.editAppoint = finder.castView(view, R.id.editAppoint, "field 'editAppoint'");
    view = finder.findRequiredView(source, R.id.appointCar, "field 'appointCar'");
    target.appointCar = finder.castView(view, R.id.appointCar, "field 'appointCar'");
    view = finder.findRequiredView(source, R.id.cancelAppointCar, "field 'cancelAppointCar'");
    target.cancelAppointCar = finder.castView(view, R.id.cancelAppointCar, "field 'cancelAppointCar'");
    view = finder.findRequiredView(source, R.id.driver_remarks, "field 'driverRemarks'");
    target.driverRemarks = finder.castView(view, R.id.driver_remarks, "field 'driverRemarks'");
    view = finder.findRequiredView(source, R.id.startDetailPos, "field 'startDetailPos'");
    target.startDetailPos = finder.castView(view, R.id.startDetailPos, "field 'startDetailPos'");
    view = finder.findRequiredView(source, R.id.endDetailPos, "field 'endDetailPos'");
    target.endDetailPos = finder.castView(view, R.id.endDetailPos, "field 'endDetailPos'");
    view = finder.findRequiredView(source, R.id.realDuration, "field 'realDuration'");
    target.realDuration = finder.castView(view, R.id.realDuration, "field 'realDuration'");
    view = finder.findRequiredView(source, R.id.realDistance, "field 'realDistance'");
    target.realDistance = finder.castView(view, R.id.realDistance, "field 'realDistance'");
  }

  /**
   * Undoes bind field by field so the holder no longer refers to the row views. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.isJoin = null;
    target.driverImage = null;
    target.driverName = null;
    target.driverNo = null;
    target.carNumber = null;
    target.carBrand = null;
    target.driverPhone = null;
    target.latestDepartureTime = null;
    target.expectCost = null;
    target.freeSeats = null;
    target.getOnCar = null;
    target.editAppoint = null;
    target.appointCar = null;
    target.cancelAppointCar = null;
    target.driverRemarks = null;
    target.startDetailPos = null;
    target.endDetailPos = null;
    target.realDuration = null;
    target.realDistance = null;
  }
}
