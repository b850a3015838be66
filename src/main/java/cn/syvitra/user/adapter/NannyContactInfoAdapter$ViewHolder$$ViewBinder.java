/*
 * Looks up the six text views of one nanny contact row by resource id, stores each in the matching
 * holder field, and clears those fields again on unbind. ButterKnife calls bind with a finder that
 * searches the source view. findRequiredView raises an error when an id is absent from the row,
 * and castView turns the found view into the field's TextView type.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class NannyContactInfoAdapter$ViewHolder$$ViewBinder<T extends NannyContactInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id and then assigns the cast view. The quoted field text is
   * used only in the error message when a lookup or cast fails, so it has to name the field being
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.journeyOrderDate, "field 'mJourneyOrderDate'");
    target.mJourneyOrderDate = finder.castView(view, R.id.journeyOrderDate, "field 'mJourneyOrderDate'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'mJourneyDriverName'");
    target.mJourneyDriverName = finder.castView(view, R.id.driver_name, "field 'mJourneyDriverName'");
    view = finder.findRequiredView(source, R.id.driver_no, "field 'mJourneyDriverNo'");
    target.mJourneyDriverNo = finder.castView(view, R.id.driver_no, "field 'mJourneyDriverNo'");
    view = finder.findRequiredView(source, R.id.driver_car, "field 'mJourneyDriverCar'");
    target.mJourneyDriverCar = finder.castView(view, R.id.driver_car, "field 'mJourneyDriverCar'");
    view = finder.findRequiredView(source, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    target.mJourneyOrderStartPosition = finder.castView(view, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    view = finder.findRequiredView(source, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
    target.mJourneyOrderEndPosition = finder.castView(view, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
  }

  /**
   * Drops the references that bind set, so the holder no longer points at the row's views. It
   * lists the same six fields bind assigns, and a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mJourneyOrderDate = null;
    target.mJourneyDriverName = null;
    target.mJourneyDriverNo = null;
    target.mJourneyDriverCar = null;
    target.mJourneyOrderStartPosition = null;
    target.mJourneyOrderEndPosition = null;
  }
}
