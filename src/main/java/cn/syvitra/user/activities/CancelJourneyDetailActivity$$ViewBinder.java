/*
 * Wires the activity's layout views into its fields and its click handling. bind looks up each
 * required view by id in source through the Finder, casts it to the field's type and stores it on
 * the target. It also attaches click listeners that forward to target.onClick. unbind clears the
 * same view fields again, so bind must run before any field is read, and unbind only once the
 * views are no longer used. The description string passed with each lookup names the field or
 * method that needs the view and is used in the failure message when the view is missing.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.RoundImageView;

/**
 * The binder writes the target's fields directly from this package, so those fields must stay
 * non-private. The type parameter lets a subclass of the activity reuse these bindings.
 */
public class CancelJourneyDetailActivity$$ViewBinder<T extends CancelJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. Every id
    // here must therefore exist in the layout the activity inflates before binding.
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");
    // castView casts to the type of the field being assigned, here RoundImageView. A layout
    // element of another type fails at bind time rather than later.
    target.mHistoryJourneyDetailDriverImage = finder.castView(view, R.id.cancelJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailDriverName, "field 'mHistoryJourneyDetailDriverName'");
    target.mHistoryJourneyDetailDriverName = finder.castView(view, R.id.cancelJourneyDetailDriverName, "field 'mHistoryJourneyDetailDriverName'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailDriverNumber, "field 'mHistoryJourneyDetailDriverNumber'");
    target.mHistoryJourneyDetailDriverNumber = finder.castView(view, R.id.cancelJourneyDetailDriverNumber, "field 'mHistoryJourneyDetailDriverNumber'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailType, "field 'mHistoryJourneyDetailType'");
    target.mHistoryJourneyDetailType = finder.castView(view, R.id.cancelJourneyDetailType, "field 'mHistoryJourneyDetailType'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");
    target.mHistoryJourneyDetailStartPosition = finder.castView(view, R.id.cancelJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");
    target.mHistoryJourneyDetailArrivePosition = finder.castView(view, R.id.cancelJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");
    target.mHistoryJourneyDetailUseCarTime = finder.castView(view, R.id.cancelJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");
    target.mHistoryJourneyDetailTotalCost = finder.castView(view, R.id.cancelJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");
    // These two fields keep their id names while the others carry a different prefix. Binding goes
    // only by id, so renaming a field means changing both the activity and the matching lines
    // here.
    view = finder.findRequiredView(source, R.id.cancelJourneyStartTime, "field 'cancelJourneyStartTime'");
    target.cancelJourneyStartTime = finder.castView(view, R.id.cancelJourneyStartTime, "field 'cancelJourneyStartTime'");
    view = finder.findRequiredView(source, R.id.cancelJourneyEndTime, "field 'cancelJourneyEndTime'");
    target.cancelJourneyEndTime = finder.castView(view, R.id.cancelJourneyEndTime, "field 'cancelJourneyEndTime'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDriverCarNumber, "field 'mHistoryJourneyDriverCarNumber'");
    target.mHistoryJourneyDriverCarNumber = finder.castView(view, R.id.cancelJourneyDriverCarNumber, "field 'mHistoryJourneyDriverCarNumber'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDriverCarType, "field 'mHistoryJourneyDriverCarType'");
    target.mHistoryJourneyDriverCarType = finder.castView(view, R.id.cancelJourneyDriverCarType, "field 'mHistoryJourneyDriverCarType'");
    view = finder.findRequiredView(source, R.id.cancelJourneyOrderPayType, "field 'mHistoryJourneyOrderPayType'");
    target.mHistoryJourneyOrderPayType = finder.castView(view, R.id.cancelJourneyOrderPayType, "field 'mHistoryJourneyOrderPayType'");
    // This view is both stored in a field and given a listener, so its description names both the
    // field and the onClick method.
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailCallDriver, "field 'cancelJourneyDetailCallDriver' and method 'onClick'");
    target.cancelJourneyDetailCallDriver = finder.castView(view, R.id.cancelJourneyDetailCallDriver, "field 'cancelJourneyDetailCallDriver'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.driverInfoLayout, "field 'driverInfoLayout'");
    target.driverInfoLayout = finder.castView(view, R.id.driverInfoLayout, "field 'driverInfoLayout'");
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailReason, "field 'cancelJourneyDetailReason'");
    target.cancelJourneyDetailReason = finder.castView(view, R.id.cancelJourneyDetailReason, "field 'cancelJourneyDetailReason'");
    // The back button gets only a listener and no field. That is why unbind has nothing to clear
    // for it and the activity looks it up itself to tint it.
    view = finder.findRequiredView(source, R.id.cancelJourneyDetailBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls all sixteen fields set in bind. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mHistoryJourneyDetailDriverImage = null;
    target.mHistoryJourneyDetailDriverName = null;
    target.mHistoryJourneyDetailDriverNumber = null;
    target.mHistoryJourneyDetailType = null;
    target.mHistoryJourneyDetailStartPosition = null;
    target.mHistoryJourneyDetailArrivePosition = null;
    target.mHistoryJourneyDetailUseCarTime = null;
    target.mHistoryJourneyDetailTotalCost = null;
    target.cancelJourneyStartTime = null;
    target.cancelJourneyEndTime = null;
    target.mHistoryJourneyDriverCarNumber = null;
    target.mHistoryJourneyDriverCarType = null;
    target.mHistoryJourneyOrderPayType = null;
    target.cancelJourneyDetailCallDriver = null;
    target.driverInfoLayout = null;
    target.cancelJourneyDetailReason = null;
  }
}
