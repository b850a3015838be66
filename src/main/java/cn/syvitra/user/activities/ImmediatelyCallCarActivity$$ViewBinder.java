/*
 * Binds the views of the immediate call-car screen to the activity's fields and sends their clicks
 * to its single onClick handler. bind looks up each view by id in the source and casts it to the
 * field's declared type. For each clickable id, it attaches a debouncing listener that passes the
 * clicked view to target.onClick, where the view id selects the action. unbind clears only the
 * field references, and the listeners stay on the views.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since it touches
 * only the package-visible view fields and onClick.
 */
public class ImmediatelyCallCarActivity$$ViewBinder<T extends cn.syvitra.user.activities.ImmediatelyCallCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting its description string when the id is
   * absent from the source, so the layout must contain all sixteen ids used here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'");
    target.mImmediatelyCallCarForOther = finder.castView(view, R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'");
    // This id is both a field and a click target, so the view is first cast into the field and
    // then given a listener; the description names both for the error message.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition' and method 'onClick'");
    target.mImmediatelyCallCarStartPosition = finder.castView(view, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been handled on the main thread. This keeps a fast double tap from
    // starting the position picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition' and method 'onClick'");
    target.mImmediatelyCallCarArrivePosition = finder.castView(view, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'");
    target.mImmediatelyCallCarTypeListView = finder.castView(view, R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarCoupon, "field 'mImmediatelyCallCarCoupon'");
    target.mImmediatelyCallCarCoupon = finder.castView(view, R.id.immediatelyCallCarCoupon, "field 'mImmediatelyCallCarCoupon'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarCouponLayout, "field 'mImmediatelyCallCarCouponLayout' and method 'onClick'");
    target.mImmediatelyCallCarCouponLayout = finder.castView(view, R.id.immediatelyCallCarCouponLayout, "field 'mImmediatelyCallCarCouponLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'");
    target.mImmediatelyCallCarServiceCarDesc = finder.castView(view, R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarProjectionCost, "field 'mImmediatelyCallCarProjectionCost'");
    target.mImmediatelyCallCarProjectionCost = finder.castView(view, R.id.immediatelyCallCarProjectionCost, "field 'mImmediatelyCallCarProjectionCost'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'");
    target.mImmediatelyCallCarWithUserAccount = finder.castView(view, R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout' and method 'onClick'");
    target.mImmediatelyCallCarWithUserAccountLayout = finder.castView(view, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'");
    target.mImmediatelyCallCarWithUserAccountLayoutRoot = finder.castView(view, R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.immediatelyCallCarRuleDetail, "field 'mImmediatelyCallCarRuleDetail' and method 'onClick'");
    target.mImmediatelyCallCarRuleDetail = finder.castView(view, R.id.immediatelyCallCarRuleDetail, "field 'mImmediatelyCallCarRuleDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarChargeTypeTip, "field 'mImmediatelyCallCarChargeTypeTip'");
    target.mImmediatelyCallCarChargeTypeTip = finder.castView(view, R.id.immediatelyCallCarChargeTypeTip, "field 'mImmediatelyCallCarChargeTypeTip'");
    // Back, the for-other layout and the submit button are bound only for clicks and have no
    // field, so no reference to these views is kept once bind returns.
    view = finder.findRequiredView(source, R.id.immediatelyCallCarBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarForOtherLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.immediatelyCallCarSubmitOrder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the thirteen view fields so the target no longer holds the views. It does not remove
   * click listeners, so a view reached some other way would still call target.onClick.
   */
  @Override
  public void unbind(T target) {
    target.mImmediatelyCallCarForOther = null;
    target.mImmediatelyCallCarStartPosition = null;
    target.mImmediatelyCallCarArrivePosition = null;
    target.mImmediatelyCallCarTypeListView = null;
    target.mImmediatelyCallCarCoupon = null;
    target.mImmediatelyCallCarCouponLayout = null;
    target.mImmediatelyCallCarServiceCarDesc = null;
    target.mImmediatelyCallCarProjectionCost = null;
    target.mImmediatelyCallCarWithUserAccount = null;
    target.mImmediatelyCallCarWithUserAccountLayout = null;
    target.mImmediatelyCallCarWithUserAccountLayoutRoot = null;
    target.mImmediatelyCallCarRuleDetail = null;
    target.mImmediatelyCallCarChargeTypeTip = null;
  }
}
