/*
 * Binds the history-journey detail screen's views to HistoryJourneyDetailActivity's fields and
 * routes its clickable views to the activity's single onClick method, in the shape ButterKnife
 * generates for the @Bind and @OnClick annotations on that activity. bind looks up each id in the
 * source through the Finder, casts the view to the field's declared type and stores it, then
 * attaches a debouncing listener wherever a click method is declared. unbind clears the stored
 * fields. bind has to run after the layout is inflated, because every lookup is a required one.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it;
 * ButterKnife.bind(this) in the activity reaches this class through the "$$ViewBinder" suffix on
 * the target's class name.
 */
public class HistoryJourneyDetailActivity$$ViewBinder<T extends HistoryJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself, and the Finder hides
   * whether that lookup goes through an Activity, a View or a Dialog. Each findRequiredView throws
   * when its id is absent, and the description string names the field or method in that error. A
   * layout missing any of these ids therefore fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block overwrites it, so a listener has to be
    // attached before the next lookup replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.historyJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");
    // castView casts to the field's declared type, here RoundImageView. A layout view of a
    // different class fails at this point, and the error carries the same description text.
    target.mHistoryJourneyDetailDriverImage = finder.castView(view, R.id.historyJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailDriverName, "field 'mHistoryJourneyDetailDriverName'");
    target.mHistoryJourneyDetailDriverName = finder.castView(view, R.id.historyJourneyDetailDriverName, "field 'mHistoryJourneyDetailDriverName'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailDriverNumber, "field 'mHistoryJourneyDetailDriverNumber'");
    target.mHistoryJourneyDetailDriverNumber = finder.castView(view, R.id.historyJourneyDetailDriverNumber, "field 'mHistoryJourneyDetailDriverNumber'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailType, "field 'mHistoryJourneyDetailType'");
    target.mHistoryJourneyDetailType = finder.castView(view, R.id.historyJourneyDetailType, "field 'mHistoryJourneyDetailType'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");
    target.mHistoryJourneyDetailStartPosition = finder.castView(view, R.id.historyJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");
    target.mHistoryJourneyDetailArrivePosition = finder.castView(view, R.id.historyJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");
    target.mHistoryJourneyDetailUseCarTime = finder.castView(view, R.id.historyJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalDistance, "field 'mHistoryJourneyDetailTotalDistance'");
    target.mHistoryJourneyDetailTotalDistance = finder.castView(view, R.id.historyJourneyDetailTotalDistance, "field 'mHistoryJourneyDetailTotalDistance'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalDuration, "field 'mHistoryJourneyDetailTotalDuration'");
    target.mHistoryJourneyDetailTotalDuration = finder.castView(view, R.id.historyJourneyDetailTotalDuration, "field 'mHistoryJourneyDetailTotalDuration'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailPayStatus, "field 'mHistoryJourneyDetailPayStatus'");
    target.mHistoryJourneyDetailPayStatus = finder.castView(view, R.id.historyJourneyDetailPayStatus, "field 'mHistoryJourneyDetailPayStatus'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");
    target.mHistoryJourneyDetailTotalCost = finder.castView(view, R.id.historyJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");
    // This id backs both a field and the click method, so the description names both. The field is
    // assigned first, and the listener is then attached to the same view object.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailEvaluation, "field 'mHistoryJourneyDetailEvaluation' and method 'onClick'");
    target.mHistoryJourneyDetailEvaluation = finder.castView(view, R.id.historyJourneyDetailEvaluation, "field 'mHistoryJourneyDetailEvaluation'");
    // The listener only forwards to target.onClick, where the activity switches on the view id.
    // The debouncing base class ignores a second click delivered in quick succession before
    // passing the event on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyJourneyDetailAttitude, "field 'mHistoryJourneyDetailAttitude'");
    target.mHistoryJourneyDetailAttitude = finder.castView(view, R.id.historyJourneyDetailAttitude, "field 'mHistoryJourneyDetailAttitude'");
    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCostDetailLayout, "field 'mHistoryJourneyDetailTotalCostDetailLayout'");
    target.mHistoryJourneyDetailTotalCostDetailLayout = finder.castView(view, R.id.historyJourneyDetailTotalCostDetailLayout, "field 'mHistoryJourneyDetailTotalCostDetailLayout'");
    view = finder.findRequiredView(source, R.id.historyJourneyStartTime, "field 'historyJourneyStartTime'");
    target.historyJourneyStartTime = finder.castView(view, R.id.historyJourneyStartTime, "field 'historyJourneyStartTime'");
    view = finder.findRequiredView(source, R.id.historyJourneyEndTime, "field 'historyJourneyEndTime'");
    target.historyJourneyEndTime = finder.castView(view, R.id.historyJourneyEndTime, "field 'historyJourneyEndTime'");
    view = finder.findRequiredView(source, R.id.helpDetailInfo, "field 'mHelpDetailInfo'");
    target.mHelpDetailInfo = finder.castView(view, R.id.helpDetailInfo, "field 'mHelpDetailInfo'");
    // The help start-time label, like the arrival label below it, is stored in a field and also
    // wired to the shared click method.
    view = finder.findRequiredView(source, R.id.helpStartTime, "field 'mHelpStartTime' and method 'onClick'");
    target.mHelpStartTime = finder.castView(view, R.id.helpStartTime, "field 'mHelpStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.helpArriveTime, "field 'mHelpArriveTime' and method 'onClick'");
    target.mHelpArriveTime = finder.castView(view, R.id.helpArriveTime, "field 'mHelpArriveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyJourneyDriverCarNumber, "field 'mHistoryJourneyDriverCarNumber'");
    target.mHistoryJourneyDriverCarNumber = finder.castView(view, R.id.historyJourneyDriverCarNumber, "field 'mHistoryJourneyDriverCarNumber'");
    view = finder.findRequiredView(source, R.id.historyJourneyDriverCarType, "field 'mHistoryJourneyDriverCarType'");
    target.mHistoryJourneyDriverCarType = finder.castView(view, R.id.historyJourneyDriverCarType, "field 'mHistoryJourneyDriverCarType'");
    view = finder.findRequiredView(source, R.id.historyJourneyOrderPayType, "field 'mHistoryJourneyOrderPayType'");
    target.mHistoryJourneyOrderPayType = finder.castView(view, R.id.historyJourneyOrderPayType, "field 'mHistoryJourneyOrderPayType'");
    // The back, call-driver and cost-detail views are bound for clicks only. The activity has no
    // fields for them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as the other listeners; the activity tells this view apart only by its id.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailCallDriver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCostDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 22 bound view fields back to null so the target no longer refers to the
   * views. The listeners attached in bind are not removed here and stay on the views.
   */
  @Override public void unbind(T target) {
    target.mHistoryJourneyDetailDriverImage = null;
    target.mHistoryJourneyDetailDriverName = null;
    target.mHistoryJourneyDetailDriverNumber = null;
    target.mHistoryJourneyDetailType = null;
    target.mHistoryJourneyDetailStartPosition = null;
    target.mHistoryJourneyDetailArrivePosition = null;
    target.mHistoryJourneyDetailUseCarTime = null;
    target.mHistoryJourneyDetailTotalDistance = null;
    target.mHistoryJourneyDetailTotalDuration = null;
    target.mHistoryJourneyDetailPayStatus = null;
    target.mHistoryJourneyDetailTotalCost = null;
    target.mHistoryJourneyDetailEvaluation = null;
    target.mHistoryJourneyDetailAttitude = null;
    target.mHistoryJourneyDetailTotalCostDetailLayout = null;
    target.historyJourneyStartTime = null;
    target.historyJourneyEndTime = null;
    target.mHelpDetailInfo = null;
    target.mHelpStartTime = null;
    target.mHelpArriveTime = null;
    target.mHistoryJourneyDriverCarNumber = null;
    target.mHistoryJourneyDriverCarType = null;
    target.mHistoryJourneyOrderPayType = null;
  }
}
