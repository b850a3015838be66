/*
 * Connects an UnCompletedAppointmentJourneyDetailActivity subtype to its layout. bind looks up
 * every required view by id and casts each into the matching target field. It gives five views a
 * debouncing click listener that forwards to the target's single onClick, so that method has to
 * tell the views apart by id. Four of those clickable views are also stored in fields; the
 * call-driver view only gets a listener. unbind nulls the nineteen fields that bind fills and
 * leaves the listeners attached.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class UnCompletedAppointmentJourneyDetailActivity$$ViewBinder<T extends UnCompletedAppointmentJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it and calls onClick on it later,
   * long after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds each view that needs both a field and a listener, so the same looked-up instance
    // is stored and wired without a second lookup.
    View view;
    // The description names both the field and the method, so if this id is missing from the
    // layout, the thrown exception points at both uses.
    view = (View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack' and method 'onClick'");
    // castView casts to the declared type of the field. A layout view of another type makes bind
    // fail here, with the same description, rather than later when the field is used.
    target.mUnCompletedJourneyDetailBack = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailBack, "field 'mUnCompletedJourneyDetailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder' and method 'onClick'");
    target.mUnCompletedJourneyDetailCancelOrder = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailCancelOrder, "field 'mUnCompletedJourneyDetailCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression, since the found view
    // is not needed once it is stored.
    target.mDriverHeadImage = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverHeadImage, "field 'mDriverHeadImage'"), R.id.unCompletedAppointmentJourneyDetailDriverHeadImage, "field 'mDriverHeadImage'");
    target.mDriverName = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverName, "field 'mDriverName'"), R.id.unCompletedAppointmentJourneyDetailDriverName, "field 'mDriverName'");
    target.mDriverNumber = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverNumber, "field 'mDriverNumber'"), R.id.unCompletedAppointmentJourneyDetailDriverNumber, "field 'mDriverNumber'");
    target.mDriverCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverCarNumber, "field 'mDriverCarNumber'"), R.id.unCompletedAppointmentJourneyDetailDriverCarNumber, "field 'mDriverCarNumber'");
    target.mDriverCarType = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailDriverCarType, "field 'mDriverCarType'"), R.id.unCompletedAppointmentJourneyDetailDriverCarType, "field 'mDriverCarType'");
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailMapView, "field 'mMapView'"), R.id.unCompletedAppointmentJourneyDetailMapView, "field 'mMapView'");
    target.mUnCompletedJourneyDetailStartAddress = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'"), R.id.unCompletedAppointmentJourneyDetailStartAddress, "field 'mUnCompletedJourneyDetailStartAddress'");
    target.mUnCompletedJourneyDetailEndAddress = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'"), R.id.unCompletedAppointmentJourneyDetailEndAddress, "field 'mUnCompletedJourneyDetailEndAddress'");
    target.mUnCompletedAppointmentJourneyDetailTitleName = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailTitleName, "field 'mUnCompletedAppointmentJourneyDetailTitleName'"), R.id.unCompletedAppointmentJourneyDetailTitleName, "field 'mUnCompletedAppointmentJourneyDetailTitleName'");
    target.mUnCompletedAppointmentJourneyDetailUseCarTime = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailUseCarTime, "field 'mUnCompletedAppointmentJourneyDetailUseCarTime'"), R.id.unCompletedAppointmentJourneyDetailUseCarTime, "field 'mUnCompletedAppointmentJourneyDetailUseCarTime'");
    // These ids do not share the prefix of the ones above, but they are still required: if any is
    // absent from the layout, bind throws and no later field is filled.
    target.mDriverServiceQuality = finder.castView((View) finder.findRequiredView(source, R.id.driverServiceQuality, "field 'mDriverServiceQuality'"), R.id.driverServiceQuality, "field 'mDriverServiceQuality'");
    target.mUnCompletedAppointmentJourneyDetailUseCarTimeLayout = finder.castView((View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailUseCarTimeLayout, "field 'mUnCompletedAppointmentJourneyDetailUseCarTimeLayout'"), R.id.unCompletedAppointmentJourneyDetailUseCarTimeLayout, "field 'mUnCompletedAppointmentJourneyDetailUseCarTimeLayout'");
    target.mBottomAllLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_all_layout, "field 'mBottomAllLayout'"), R.id.bottom_all_layout, "field 'mBottomAllLayout'");
    view = (View) finder.findRequiredView(source, R.id.a_key_alarm, "field 'mAKeyAlarm' and method 'onClick'");
    // Each view that is both stored and clickable follows the same order: look up once, cast into
    // the field, then attach the listener to that same instance.
    target.mAKeyAlarm = finder.castView(view, R.id.a_key_alarm, "field 'mAKeyAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailLocation, "field 'mUnCompletedAppointmentJourneyDetailLocation' and method 'onClick'");
    target.mUnCompletedAppointmentJourneyDetailLocation = finder.castView(view, R.id.unCompletedAppointmentJourneyDetailLocation, "field 'mUnCompletedAppointmentJourneyDetailLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCancelTip = finder.castView((View) finder.findRequiredView(source, R.id.cancel_tip, "field 'mCancelTip'"), R.id.cancel_tip, "field 'mCancelTip'");
    target.mReAssignOrder = finder.castView((View) finder.findRequiredView(source, R.id.reAssignOrder, "field 'mReAssignOrder'"), R.id.reAssignOrder, "field 'mReAssignOrder'");
    // This view only gets a listener and is never stored, which is why unbind has no field to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.unCompletedAppointmentJourneyDetailCallDriverPhone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field set in bind is cleared here, nineteen in all. A field added to bind needs a
   * matching line here, or the target keeps holding that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mUnCompletedJourneyDetailBack = null;
    target.mUnCompletedJourneyDetailCancelOrder = null;
    target.mDriverHeadImage = null;
    target.mDriverName = null;
    target.mDriverNumber = null;
    target.mDriverCarNumber = null;
    target.mDriverCarType = null;
    target.mMapView = null;
    target.mUnCompletedJourneyDetailStartAddress = null;
    target.mUnCompletedJourneyDetailEndAddress = null;
    target.mUnCompletedAppointmentJourneyDetailTitleName = null;
    target.mUnCompletedAppointmentJourneyDetailUseCarTime = null;
    target.mDriverServiceQuality = null;
    target.mUnCompletedAppointmentJourneyDetailUseCarTimeLayout = null;
    target.mBottomAllLayout = null;
    target.mAKeyAlarm = null;
    target.mUnCompletedAppointmentJourneyDetailLocation = null;
    target.mCancelTip = null;
    target.mReAssignOrder = null;
  }
}
