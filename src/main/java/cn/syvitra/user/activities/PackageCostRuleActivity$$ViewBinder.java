/*
 * Connects the fare-breakdown screen's views to the fields of PackageCostRuleActivity and sends
 * taps on four views to its onClick. bind looks up each view id in source, casts the view to the
 * field's declared type and stores it on target. unbind later clears those same fields so the
 * activity stops holding the views. bind must run after the layout is inflated, because every
 * lookup is required and throws when an id is absent. The three expandable cost rows and the back
 * button share one click handler, which tells them apart by view id.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The type parameter is bounded by PackageCostRuleActivity, so each field is written directly on
 * the target. Those fields must therefore be visible to this class, which is in the same package;
 * a private field would break these assignments.
 */
public class PackageCostRuleActivity$$ViewBinder<T extends cn.syvitra.user.activities.PackageCostRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines below is find-then-cast. findRequiredView throws when the id is missing
   * from source, and castView throws when the view can't be cast to the field's type. The quoted
   * strings only label the field or method in those exception messages. A layout change therefore
   * shows up as an exception during bind rather than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packageCostRuleTotalMoney, "field 'mPackageCostRuleTotalMoney'");
    target.mPackageCostRuleTotalMoney = finder.castView(view, R.id.packageCostRuleTotalMoney, "field 'mPackageCostRuleTotalMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleText, "field 'mPackageCostRuleText'");
    target.mPackageCostRuleText = finder.castView(view, R.id.packageCostRuleText, "field 'mPackageCostRuleText'");
    view = finder.findRequiredView(source, R.id.packageCostRulePackageCost, "field 'mPackageCostRulePackageCost'");
    target.mPackageCostRulePackageCost = finder.castView(view, R.id.packageCostRulePackageCost, "field 'mPackageCostRulePackageCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCost, "field 'mPackageCostRuleDistanceCost'");
    target.mPackageCostRuleDistanceCost = finder.castView(view, R.id.packageCostRuleDistanceCost, "field 'mPackageCostRuleDistanceCost'");
    // The distance row layout is stored as a field and also made clickable. Its listener passes
    // the tapped view to target.onClick, which uses the view id to toggle the distance detail
    // line.
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCostLayout, "field 'mPackageCostRuleDistanceCostLayout' and method 'onClick'");
    target.mPackageCostRuleDistanceCostLayout = finder.castView(view, R.id.packageCostRuleDistanceCostLayout, "field 'mPackageCostRuleDistanceCostLayout'");
    // DebouncingOnClickListener ignores a click that arrives before its enabled flag is reset by a
    // runnable posted to the view. That flag is shared by all such listeners, so a fast double tap
    // on any bound view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The detail line is only stored here. Whether it is shown is decided by the activity's toggle
    // flag in onClick.
    view = finder.findRequiredView(source, R.id.packageCostRuleDistanceCostDetail, "field 'mPackageCostRuleDistanceCostDetail'");
    target.mPackageCostRuleDistanceCostDetail = finder.castView(view, R.id.packageCostRuleDistanceCostDetail, "field 'mPackageCostRuleDistanceCostDetail'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCost, "field 'mPackageCostRuleDurationCost'");
    target.mPackageCostRuleDurationCost = finder.castView(view, R.id.packageCostRuleDurationCost, "field 'mPackageCostRuleDurationCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCostDetail, "field 'mPackageCostRuleDurationCostDetail'");
    target.mPackageCostRuleDurationCostDetail = finder.castView(view, R.id.packageCostRuleDurationCostDetail, "field 'mPackageCostRuleDurationCostDetail'");
    // The duration row gets the same lookup, cast and debounced listener as the distance row. The
    // activity distinguishes the two only by id.
    view = finder.findRequiredView(source, R.id.packageCostRuleDurationCostLayout, "field 'mPackageCostRuleDurationCostLayout' and method 'onClick'");
    target.mPackageCostRuleDurationCostLayout = finder.castView(view, R.id.packageCostRuleDurationCostLayout, "field 'mPackageCostRuleDurationCostLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCost, "field 'mPackageCostRuleLongKmCost'");
    target.mPackageCostRuleLongKmCost = finder.castView(view, R.id.packageCostRuleLongKmCost, "field 'mPackageCostRuleLongKmCost'");
    // The long-km row is the third expandable row and is wired the same way. A tap here reaches
    // the same target.onClick.
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCostLayout, "field 'mPackageCostRuleLongKmCostLayout' and method 'onClick'");
    target.mPackageCostRuleLongKmCostLayout = finder.castView(view, R.id.packageCostRuleLongKmCostLayout, "field 'mPackageCostRuleLongKmCostLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.packageCostRuleLongKmCostDetail, "field 'mPackageCostRuleLongKmCostDetail'");
    target.mPackageCostRuleLongKmCostDetail = finder.castView(view, R.id.packageCostRuleLongKmCostDetail, "field 'mPackageCostRuleLongKmCostDetail'");
    view = finder.findRequiredView(source, R.id.packageCostRuleRoadBridgeCost, "field 'mPackageCostRuleRoadBridgeCost'");
    target.mPackageCostRuleRoadBridgeCost = finder.castView(view, R.id.packageCostRuleRoadBridgeCost, "field 'mPackageCostRuleRoadBridgeCost'");
    // From here on, rows are bound as fields only, with no listeners. The activity just fills them
    // or hides them, so tapping them does nothing.
    view = finder.findRequiredView(source, R.id.packageCostRuleRoadBridgeCostLayout, "field 'mPackageCostRuleRoadBridgeCostLayout'");
    target.mPackageCostRuleRoadBridgeCostLayout = finder.castView(view, R.id.packageCostRuleRoadBridgeCostLayout, "field 'mPackageCostRuleRoadBridgeCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCleanCost, "field 'mPackageCostRuleCleanCost'");
    target.mPackageCostRuleCleanCost = finder.castView(view, R.id.packageCostRuleCleanCost, "field 'mPackageCostRuleCleanCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCleanCostLayout, "field 'mPackageCostRuleCleanCostLayout'");
    target.mPackageCostRuleCleanCostLayout = finder.castView(view, R.id.packageCostRuleCleanCostLayout, "field 'mPackageCostRuleCleanCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleStopCarCost, "field 'mPackageCostRuleStopCarCost'");
    target.mPackageCostRuleStopCarCost = finder.castView(view, R.id.packageCostRuleStopCarCost, "field 'mPackageCostRuleStopCarCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleStopCarCostLayout, "field 'mPackageCostRuleStopCarCostLayout'");
    target.mPackageCostRuleStopCarCostLayout = finder.castView(view, R.id.packageCostRuleStopCarCostLayout, "field 'mPackageCostRuleStopCarCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleOtherCost, "field 'mPackageCostRuleOtherCost'");
    target.mPackageCostRuleOtherCost = finder.castView(view, R.id.packageCostRuleOtherCost, "field 'mPackageCostRuleOtherCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleOtherCostLayout, "field 'mPackageCostRuleOtherCostLayout'");
    target.mPackageCostRuleOtherCostLayout = finder.castView(view, R.id.packageCostRuleOtherCostLayout, "field 'mPackageCostRuleOtherCostLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleTotalCostMoney, "field 'mPackageCostRuleTotalCostMoney'");
    target.mPackageCostRuleTotalCostMoney = finder.castView(view, R.id.packageCostRuleTotalCostMoney, "field 'mPackageCostRuleTotalCostMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCoupon, "field 'mPackageCostRuleCoupon'");
    target.mPackageCostRuleCoupon = finder.castView(view, R.id.packageCostRuleCoupon, "field 'mPackageCostRuleCoupon'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCouponLayout, "field 'mPackageCostRuleCouponLayout'");
    target.mPackageCostRuleCouponLayout = finder.castView(view, R.id.packageCostRuleCouponLayout, "field 'mPackageCostRuleCouponLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDiscount, "field 'mPackageCostRuleDiscount'");
    target.mPackageCostRuleDiscount = finder.castView(view, R.id.packageCostRuleDiscount, "field 'mPackageCostRuleDiscount'");
    view = finder.findRequiredView(source, R.id.packageCostRuleDiscountMoney, "field 'mPackageCostRuleDiscountMoney'");
    target.mPackageCostRuleDiscountMoney = finder.castView(view, R.id.packageCostRuleDiscountMoney, "field 'mPackageCostRuleDiscountMoney'");
    view = finder.findRequiredView(source, R.id.packageCostRuleKillZero, "field 'mPackageCostRuleKillZero'");
    target.mPackageCostRuleKillZero = finder.castView(view, R.id.packageCostRuleKillZero, "field 'mPackageCostRuleKillZero'");
    view = finder.findRequiredView(source, R.id.packageCostRuleFinalCost, "field 'mPackageCostRuleFinalCost'");
    target.mPackageCostRuleFinalCost = finder.castView(view, R.id.packageCostRuleFinalCost, "field 'mPackageCostRuleFinalCost'");
    view = finder.findRequiredView(source, R.id.packageCostRuleServiceFee, "field 'mPackageCostRuleServiceFee'");
    target.mPackageCostRuleServiceFee = finder.castView(view, R.id.packageCostRuleServiceFee, "field 'mPackageCostRuleServiceFee'");
    view = finder.findRequiredView(source, R.id.packageCostRuleServiceFeeLayout, "field 'mPackageCostRuleServiceFeeLayout'");
    target.mPackageCostRuleServiceFeeLayout = finder.castView(view, R.id.packageCostRuleServiceFeeLayout, "field 'mPackageCostRuleServiceFeeLayout'");
    // This label view is the one whose text the activity switches between two titles, depending on
    // order type. It is looked up like the rest and must exist in the layout.
    view = finder.findRequiredView(source, R.id.serviceFeeText, "field 'mServiceFeeText'");
    target.mServiceFeeText = finder.castView(view, R.id.serviceFeeText, "field 'mServiceFeeText'");
    view = finder.findRequiredView(source, R.id.packageCostRuleCMBAmount, "field 'mPackageCostRuleCMBAmount'");
    target.mPackageCostRuleCMBAmount = finder.castView(view, R.id.packageCostRuleCMBAmount, "field 'mPackageCostRuleCMBAmount'");
    view = finder.findRequiredView(source, R.id.packageCostRuleFirstDecreaseAmount, "field 'mPackageCostRuleFirstDecreaseAmount'");
    target.mPackageCostRuleFirstDecreaseAmount = finder.castView(view, R.id.packageCostRuleFirstDecreaseAmount, "field 'mPackageCostRuleFirstDecreaseAmount'");
    // These two layout fields lack the m prefix. The name in each description string matches the
    // field as declared, so error messages point at the right field.
    view = finder.findRequiredView(source, R.id.packageCostRuleCMBAmountLayout, "field 'packageCostRuleCMBAmountLayout'");
    target.packageCostRuleCMBAmountLayout = finder.castView(view, R.id.packageCostRuleCMBAmountLayout, "field 'packageCostRuleCMBAmountLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleFirstDecreaseLayout, "field 'packageCostRuleFirstDecreaseLayout'");
    target.packageCostRuleFirstDecreaseLayout = finder.castView(view, R.id.packageCostRuleFirstDecreaseLayout, "field 'packageCostRuleFirstDecreaseLayout'");
    view = finder.findRequiredView(source, R.id.packageCostRuleChargeUpFee, "field 'mPackageCostRuleChargeUpFee'");
    target.mPackageCostRuleChargeUpFee = finder.castView(view, R.id.packageCostRuleChargeUpFee, "field 'mPackageCostRuleChargeUpFee'");
    view = finder.findRequiredView(source, R.id.packageCostRuleChargeUpFeeLayout, "field 'mPackageCostRuleChargeUpFeeLayout'");
    target.mPackageCostRuleChargeUpFeeLayout = finder.castView(view, R.id.packageCostRuleChargeUpFeeLayout, "field 'mPackageCostRuleChargeUpFeeLayout'");
    // The back button is looked up only to attach its click listener. No field keeps it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.packageCostRuleBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer references the views after
   * teardown. The click listeners attached in bind are not removed here; they stay on the views
   * and still point at target. Accessing any of these fields after unbind yields null.
   */
  @Override public void unbind(T target) {
    target.mPackageCostRuleTotalMoney = null;
    target.mPackageCostRuleText = null;
    target.mPackageCostRulePackageCost = null;
    target.mPackageCostRuleDistanceCost = null;
    target.mPackageCostRuleDistanceCostLayout = null;
    target.mPackageCostRuleDistanceCostDetail = null;
    target.mPackageCostRuleDurationCost = null;
    target.mPackageCostRuleDurationCostDetail = null;
    target.mPackageCostRuleDurationCostLayout = null;
    target.mPackageCostRuleLongKmCost = null;
    target.mPackageCostRuleLongKmCostLayout = null;
    target.mPackageCostRuleLongKmCostDetail = null;
    target.mPackageCostRuleRoadBridgeCost = null;
    target.mPackageCostRuleRoadBridgeCostLayout = null;
    target.mPackageCostRuleCleanCost = null;
    target.mPackageCostRuleCleanCostLayout = null;
    target.mPackageCostRuleStopCarCost = null;
    target.mPackageCostRuleStopCarCostLayout = null;
    target.mPackageCostRuleOtherCost = null;
    target.mPackageCostRuleOtherCostLayout = null;
    target.mPackageCostRuleTotalCostMoney = null;
    target.mPackageCostRuleCoupon = null;
    target.mPackageCostRuleCouponLayout = null;
    target.mPackageCostRuleDiscount = null;
    target.mPackageCostRuleDiscountMoney = null;
    target.mPackageCostRuleKillZero = null;
    target.mPackageCostRuleFinalCost = null;
    target.mPackageCostRuleServiceFee = null;
    target.mPackageCostRuleServiceFeeLayout = null;
    target.mServiceFeeText = null;
    target.mPackageCostRuleCMBAmount = null;
    target.mPackageCostRuleFirstDecreaseAmount = null;
    target.packageCostRuleCMBAmountLayout = null;
    target.packageCostRuleFirstDecreaseLayout = null;
    target.mPackageCostRuleChargeUpFee = null;
    target.mPackageCostRuleChargeUpFeeLayout = null;
  }
}
