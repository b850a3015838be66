/*
 * Connects each view that CostRuleActivity declares with @Bind to its layout id, and attaches
 * debounced click listeners that forward to the activity's single onClick. ButterKnife.bind(this)
 * in the activity reaches bind. bind looks up every id in the source through the Finder, casts
 * each view to its field's declared type and stores it on the target. unbind later sets those same
 * fields back to null. Every lookup is required, so bind must run after the content view is set.
 * The four clickable ids all share one handler, which branches on the view id.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The type parameter T extends CostRuleActivity, so the binder can write the activity's
 * package-private fields directly. It holds no fields of its own.
 */
public class CostRuleActivity$$ViewBinder<T extends CostRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. findRequiredView throws with the quoted description if the id is
   * absent from source, and castView fails the same way if the view is not the field's type. A
   * layout change that drops or retypes any of these ids therefore breaks the activity's onCreate.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is one reused slot. Each listener below is attached to whatever view it holds at that
    // moment, so each setOnClickListener must stay directly after the lookup of its own id.
    View view;
    view = finder.findRequiredView(source, R.id.costRuleTotalMoney, "field 'mCostRuleTotalMoney'");
    target.mCostRuleTotalMoney = finder.castView(view, R.id.costRuleTotalMoney, "field 'mCostRuleTotalMoney'");
    view = finder.findRequiredView(source, R.id.costRuleText, "field 'mCostRuleText'");
    target.mCostRuleText = finder.castView(view, R.id.costRuleText, "field 'mCostRuleText'");
    view = finder.findRequiredView(source, R.id.costRuleStartCost, "field 'mCostRuleStartCost'");
    target.mCostRuleStartCost = finder.castView(view, R.id.costRuleStartCost, "field 'mCostRuleStartCost'");
    view = finder.findRequiredView(source, R.id.costRuleDistanceCost, "field 'mCostRuleDistanceCost'");
    target.mCostRuleDistanceCost = finder.castView(view, R.id.costRuleDistanceCost, "field 'mCostRuleDistanceCost'");
    view = finder.findRequiredView(source, R.id.costRuleDistanceCostDetail, "field 'mCostRuleDistanceCostDetail'");
    target.mCostRuleDistanceCostDetail = finder.castView(view, R.id.costRuleDistanceCostDetail, "field 'mCostRuleDistanceCostDetail'");
    // This id carries both a field and a click handler, so the description names both. The one
    // found view receives the cast field and the listener.
    view = finder.findRequiredView(source, R.id.costRuleDistanceCostLayout, "field 'mCostRuleDistanceCostLayout' and method 'onClick'");
    target.mCostRuleDistanceCostLayout = finder.castView(view, R.id.costRuleDistanceCostLayout, "field 'mCostRuleDistanceCostLayout'");
    // DebouncingOnClickListener ignores a click that follows another debounced click too closely,
    // so a fast double tap toggles the row's detail once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the clicked view itself, so onClick can branch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.costRuleDurationCost, "field 'mCostRuleDurationCost'");
    target.mCostRuleDurationCost = finder.castView(view, R.id.costRuleDurationCost, "field 'mCostRuleDurationCost'");
    view = finder.findRequiredView(source, R.id.costRuleDurationCostDetail, "field 'mCostRuleDurationCostDetail'");
    target.mCostRuleDurationCostDetail = finder.castView(view, R.id.costRuleDurationCostDetail, "field 'mCostRuleDurationCostDetail'");
    view = finder.findRequiredView(source, R.id.costRuleLongKmCost, "field 'mCostRuleLongKmCost'");
    target.mCostRuleLongKmCost = finder.castView(view, R.id.costRuleLongKmCost, "field 'mCostRuleLongKmCost'");
    view = finder.findRequiredView(source, R.id.costRuleLongKmCostDetail, "field 'mCostRuleLongKmCostDetail'");
    target.mCostRuleLongKmCostDetail = finder.castView(view, R.id.costRuleLongKmCostDetail, "field 'mCostRuleLongKmCostDetail'");
    // Same field-plus-handler pattern as the distance row, applied to the long km row.
    view = finder.findRequiredView(source, R.id.costRuleLongKmCostLayout, "field 'mCostRuleLongKmCostLayout' and method 'onClick'");
    target.mCostRuleLongKmCostLayout = finder.castView(view, R.id.costRuleLongKmCostLayout, "field 'mCostRuleLongKmCostLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.costRuleRoadBridgeCost, "field 'mCostRuleRoadBridgeCost'");
    target.mCostRuleRoadBridgeCost = finder.castView(view, R.id.costRuleRoadBridgeCost, "field 'mCostRuleRoadBridgeCost'");
    // Row layouts such as this one are stored only so the activity can hide the whole row. They
    // get no click handler.
    view = finder.findRequiredView(source, R.id.costRuleRoadBridgeCostLayout, "field 'mCostRuleRoadBridgeCostLayout'");
    target.mCostRuleRoadBridgeCostLayout = finder.castView(view, R.id.costRuleRoadBridgeCostLayout, "field 'mCostRuleRoadBridgeCostLayout'");
    view = finder.findRequiredView(source, R.id.costRuleCleanCost, "field 'mCostRuleCleanCost'");
    target.mCostRuleCleanCost = finder.castView(view, R.id.costRuleCleanCost, "field 'mCostRuleCleanCost'");
    view = finder.findRequiredView(source, R.id.costRuleCleanCostLayout, "field 'mCostRuleCleanCostLayout'");
    target.mCostRuleCleanCostLayout = finder.castView(view, R.id.costRuleCleanCostLayout, "field 'mCostRuleCleanCostLayout'");
    view = finder.findRequiredView(source, R.id.costRuleStopCarCost, "field 'mCostRuleStopCarCost'");
    target.mCostRuleStopCarCost = finder.castView(view, R.id.costRuleStopCarCost, "field 'mCostRuleStopCarCost'");
    view = finder.findRequiredView(source, R.id.costRuleStopCarCostLayout, "field 'mCostRuleStopCarCostLayout'");
    target.mCostRuleStopCarCostLayout = finder.castView(view, R.id.costRuleStopCarCostLayout, "field 'mCostRuleStopCarCostLayout'");
    view = finder.findRequiredView(source, R.id.costRuleOtherCost, "field 'mCostRuleOtherCost'");
    target.mCostRuleOtherCost = finder.castView(view, R.id.costRuleOtherCost, "field 'mCostRuleOtherCost'");
    view = finder.findRequiredView(source, R.id.costRuleOtherCostLayout, "field 'mCostRuleOtherCostLayout'");
    target.mCostRuleOtherCostLayout = finder.castView(view, R.id.costRuleOtherCostLayout, "field 'mCostRuleOtherCostLayout'");
    view = finder.findRequiredView(source, R.id.costRuleTotalCostMoney, "field 'mCostRuleTotalCostMoney'");
    target.mCostRuleTotalCostMoney = finder.castView(view, R.id.costRuleTotalCostMoney, "field 'mCostRuleTotalCostMoney'");
    view = finder.findRequiredView(source, R.id.costRuleDiscount, "field 'mCostRuleDiscount'");
    target.mCostRuleDiscount = finder.castView(view, R.id.costRuleDiscount, "field 'mCostRuleDiscount'");
    view = finder.findRequiredView(source, R.id.costRuleDiscountMoney, "field 'mCostRuleDiscountMoney'");
    target.mCostRuleDiscountMoney = finder.castView(view, R.id.costRuleDiscountMoney, "field 'mCostRuleDiscountMoney'");
    view = finder.findRequiredView(source, R.id.costRuleKillZero, "field 'mCostRuleKillZero'");
    target.mCostRuleKillZero = finder.castView(view, R.id.costRuleKillZero, "field 'mCostRuleKillZero'");
    view = finder.findRequiredView(source, R.id.costRuleCoupon, "field 'mCostRuleCoupon'");
    target.mCostRuleCoupon = finder.castView(view, R.id.costRuleCoupon, "field 'mCostRuleCoupon'");
    view = finder.findRequiredView(source, R.id.costRuleCouponLayout, "field 'mCostRuleCouponLayout'");
    target.mCostRuleCouponLayout = finder.castView(view, R.id.costRuleCouponLayout, "field 'mCostRuleCouponLayout'");
    view = finder.findRequiredView(source, R.id.costRuleFinalCost, "field 'mCostRuleFinalCost'");
    target.mCostRuleFinalCost = finder.castView(view, R.id.costRuleFinalCost, "field 'mCostRuleFinalCost'");
    // The quoted names appear only in error messages. What must match the activity is the
    // assignment target, and here it has no m prefix.
    view = finder.findRequiredView(source, R.id.serviceFeeText, "field 'serviceFeeText'");
    target.serviceFeeText = finder.castView(view, R.id.serviceFeeText, "field 'serviceFeeText'");
    view = finder.findRequiredView(source, R.id.costRuleServiceFee, "field 'costRuleServiceFee'");
    target.costRuleServiceFee = finder.castView(view, R.id.costRuleServiceFee, "field 'costRuleServiceFee'");
    view = finder.findRequiredView(source, R.id.costRuleServiceFeeLayout, "field 'mCostRuleServiceFeeLayout'");
    target.mCostRuleServiceFeeLayout = finder.castView(view, R.id.costRuleServiceFeeLayout, "field 'mCostRuleServiceFeeLayout'");
    view = finder.findRequiredView(source, R.id.costRuleCMBAmount, "field 'mCostRuleCMBAmount'");
    target.mCostRuleCMBAmount = finder.castView(view, R.id.costRuleCMBAmount, "field 'mCostRuleCMBAmount'");
    view = finder.findRequiredView(source, R.id.costRuleFirstOrderDecreaseAmount, "field 'mCostRuleFirstOrderDecreaseAmount'");
    target.mCostRuleFirstOrderDecreaseAmount = finder.castView(view, R.id.costRuleFirstOrderDecreaseAmount, "field 'mCostRuleFirstOrderDecreaseAmount'");
    // These two layout fields also lack the m prefix. The activity hides them based on a flag
    // rather than on a zero amount.
    view = finder.findRequiredView(source, R.id.costRuleCMBAmountLayout, "field 'costRuleCMBAmountLayout'");
    target.costRuleCMBAmountLayout = finder.castView(view, R.id.costRuleCMBAmountLayout, "field 'costRuleCMBAmountLayout'");
    view = finder.findRequiredView(source, R.id.costRuleFirstDecreaseAmountLayout, "field 'costRuleFirstDecreaseAmountLayout'");
    target.costRuleFirstDecreaseAmountLayout = finder.castView(view, R.id.costRuleFirstDecreaseAmountLayout, "field 'costRuleFirstDecreaseAmountLayout'");
    view = finder.findRequiredView(source, R.id.costRuleChargeUpFee, "field 'mCostRuleChargeUpFee'");
    target.mCostRuleChargeUpFee = finder.castView(view, R.id.costRuleChargeUpFee, "field 'mCostRuleChargeUpFee'");
    view = finder.findRequiredView(source, R.id.costRuleChargeUpFeeLayout, "field 'mCostRuleChargeUpFeeLayout'");
    target.mCostRuleChargeUpFeeLayout = finder.castView(view, R.id.costRuleChargeUpFeeLayout, "field 'mCostRuleChargeUpFeeLayout'");
    // The back control and the duration row get listeners only. No field is stored for them, so
    // unbind has nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.costRuleBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Lookups can come in any order because each one reads only source. Only the pairing of each
    // listener with the view just found matters.
    view = finder.findRequiredView(source, R.id.costRuleDurationCostLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the 35 stored view fields. The click listeners set in bind stay on their views, and
   * each one still captures target.
   */
  @Override public void unbind(T target) {
    target.mCostRuleTotalMoney = null;
    target.mCostRuleText = null;
    target.mCostRuleStartCost = null;
    target.mCostRuleDistanceCost = null;
    target.mCostRuleDistanceCostDetail = null;
    target.mCostRuleDistanceCostLayout = null;
    target.mCostRuleDurationCost = null;
    target.mCostRuleDurationCostDetail = null;
    target.mCostRuleLongKmCost = null;
    target.mCostRuleLongKmCostDetail = null;
    target.mCostRuleLongKmCostLayout = null;
    target.mCostRuleRoadBridgeCost = null;
    target.mCostRuleRoadBridgeCostLayout = null;
    target.mCostRuleCleanCost = null;
    target.mCostRuleCleanCostLayout = null;
    target.mCostRuleStopCarCost = null;
    target.mCostRuleStopCarCostLayout = null;
    target.mCostRuleOtherCost = null;
    target.mCostRuleOtherCostLayout = null;
    target.mCostRuleTotalCostMoney = null;
    target.mCostRuleDiscount = null;
    target.mCostRuleDiscountMoney = null;
    target.mCostRuleKillZero = null;
    target.mCostRuleCoupon = null;
    target.mCostRuleCouponLayout = null;
    target.mCostRuleFinalCost = null;
    target.serviceFeeText = null;
    target.costRuleServiceFee = null;
    target.mCostRuleServiceFeeLayout = null;
    target.mCostRuleCMBAmount = null;
    target.mCostRuleFirstOrderDecreaseAmount = null;
    target.costRuleCMBAmountLayout = null;
    target.costRuleFirstDecreaseAmountLayout = null;
    target.mCostRuleChargeUpFee = null;
    target.mCostRuleChargeUpFeeLayout = null;
  }
}
