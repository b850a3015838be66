/*
 * Connects a WaitingPayJourneyDetailActivity instance to its inflated layout. bind looks up each
 * view by resource id, casts it to the type of the matching field and stores it on the target. For
 * four clickable views it also installs a debouncing listener that passes the click on to the
 * target's single onClick method. unbind undoes only the field part, writing null into every field
 * that bind filled. The activity must have set its content view before bind runs, because every
 * lookup here is required and fails when an id is absent.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it. Every field and
 * the onClick method it touches are declared on WaitingPayJourneyDetailActivity and reached
 * through T.
 */
public class WaitingPayJourneyDetailActivity$$ViewBinder<T extends WaitingPayJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call; for an activity, source is the activity itself, and the finder
     * searches it. Each pair of statements does a required lookup and then a cast to the field's
     * declared type. The lookup throws, with the quoted description naming the field, when the id
     * is not in the layout. The cast means a layout widget of the wrong class fails at bind time
     * rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener block below attaches to whatever
        // view this local holds at that moment, so a listener has to be set before the next lookup
        // overwrites it.
        View view;
        // The third argument is only text for the failure message. Renaming the field without
        // changing this text leaves the message pointing at the old name.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailFinalMoney, "field 'mWaitingPayJourneyDetailFinalMoney'");
        // castView is an unchecked cast inferred from the assignment target. This is where a
        // TextView field that meets a different widget type at this id would fail.
        target.mWaitingPayJourneyDetailFinalMoney = finder.castView(view, R.id.waitingPayJourneyDetailFinalMoney, "field 'mWaitingPayJourneyDetailFinalMoney'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailRealMoney, "field 'mWaitingPayJourneyDetailRealMoney'");
        target.mWaitingPayJourneyDetailRealMoney = finder.castView(view, R.id.waitingPayJourneyDetailRealMoney, "field 'mWaitingPayJourneyDetailRealMoney'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailStartPosition, "field 'mWaitingPayJourneyDetailStartPosition'");
        target.mWaitingPayJourneyDetailStartPosition = finder.castView(view, R.id.waitingPayJourneyDetailStartPosition, "field 'mWaitingPayJourneyDetailStartPosition'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailArrivePosition, "field 'mWaitingPayJourneyDetailArrivePosition'");
        target.mWaitingPayJourneyDetailArrivePosition = finder.castView(view, R.id.waitingPayJourneyDetailArrivePosition, "field 'mWaitingPayJourneyDetailArrivePosition'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailNumber, "field 'mWaitingPayJourneyDetailNumber'");
        target.mWaitingPayJourneyDetailNumber = finder.castView(view, R.id.waitingPayJourneyDetailNumber, "field 'mWaitingPayJourneyDetailNumber'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailPayStatus, "field 'mWaitingPayJourneyDetailPayStatus'");
        target.mWaitingPayJourneyDetailPayStatus = finder.castView(view, R.id.waitingPayJourneyDetailPayStatus, "field 'mWaitingPayJourneyDetailPayStatus'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailBeginTime, "field 'mWaitingPayJourneyDetailBeginTime'");
        target.mWaitingPayJourneyDetailBeginTime = finder.castView(view, R.id.waitingPayJourneyDetailBeginTime, "field 'mWaitingPayJourneyDetailBeginTime'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailFinishTime, "field 'mWaitingPayJourneyDetailFinishTime'");
        target.mWaitingPayJourneyDetailFinishTime = finder.castView(view, R.id.waitingPayJourneyDetailFinishTime, "field 'mWaitingPayJourneyDetailFinishTime'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailDisCount, "field 'mWaitingPayJourneyDetailDisCount'");
        target.mWaitingPayJourneyDetailDisCount = finder.castView(view, R.id.waitingPayJourneyDetailDisCount, "field 'mWaitingPayJourneyDetailDisCount'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailTotalDuration, "field 'mWaitingPayJourneyDetailTotalDuration'");
        target.mWaitingPayJourneyDetailTotalDuration = finder.castView(view, R.id.waitingPayJourneyDetailTotalDuration, "field 'mWaitingPayJourneyDetailTotalDuration'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailTotalDistance, "field 'mWaitingPayJourneyDetailTotalDistance'");
        target.mWaitingPayJourneyDetailTotalDistance = finder.castView(view, R.id.waitingPayJourneyDetailTotalDistance, "field 'mWaitingPayJourneyDetailTotalDistance'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailStopCarCost, "field 'mWaitingPayJourneyDetailStopCarCost'");
        target.mWaitingPayJourneyDetailStopCarCost = finder.castView(view, R.id.waitingPayJourneyDetailStopCarCost, "field 'mWaitingPayJourneyDetailStopCarCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailRoadBridgeCost, "field 'mWaitingPayJourneyDetailRoadBridgeCost'");
        target.mWaitingPayJourneyDetailRoadBridgeCost = finder.castView(view, R.id.waitingPayJourneyDetailRoadBridgeCost, "field 'mWaitingPayJourneyDetailRoadBridgeCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailCleanCost, "field 'mWaitingPayJourneyDetailCleanCost'");
        target.mWaitingPayJourneyDetailCleanCost = finder.castView(view, R.id.waitingPayJourneyDetailCleanCost, "field 'mWaitingPayJourneyDetailCleanCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailOtherCost, "field 'mWaitingPayJourneyDetailOtherCost'");
        target.mWaitingPayJourneyDetailOtherCost = finder.castView(view, R.id.waitingPayJourneyDetailOtherCost, "field 'mWaitingPayJourneyDetailOtherCost'");
        // These two text fields show the chosen coupon's name and amount. The activity rewrites
        // both when the usable-coupon list arrives and again when the coupon chooser returns a
        // result.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCoupon, "field 'mWaitingPayJourneyDetailChooseCoupon'");
        target.mWaitingPayJourneyDetailChooseCoupon = finder.castView(view, R.id.waitingPayJourneyDetailChooseCoupon, "field 'mWaitingPayJourneyDetailChooseCoupon'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCouponDenomination, "field 'mWaitingPayJourneyDetailChooseCouponDenomination'");
        target.mWaitingPayJourneyDetailChooseCouponDenomination = finder.castView(view, R.id.waitingPayJourneyDetailChooseCouponDenomination, "field 'mWaitingPayJourneyDetailChooseCouponDenomination'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailServiceCost, "field 'mWaitingPayJourneyDetailServiceCost'");
        target.mWaitingPayJourneyDetailServiceCost = finder.castView(view, R.id.waitingPayJourneyDetailServiceCost, "field 'mWaitingPayJourneyDetailServiceCost'");
        // The fee amount fields from start price through charge-up fee get text only when their
        // value is non-zero. Otherwise the activity hides the container row bound for them further
        // down.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailStartPrice, "field 'mWaitingPayJourneyDetailStartPrice'");
        target.mWaitingPayJourneyDetailStartPrice = finder.castView(view, R.id.waitingPayJourneyDetailStartPrice, "field 'mWaitingPayJourneyDetailStartPrice'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDistanceCost, "field 'mWaitingPayJourneyDistanceCost'");
        target.mWaitingPayJourneyDistanceCost = finder.castView(view, R.id.waitingPayJourneyDistanceCost, "field 'mWaitingPayJourneyDistanceCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDurationCost, "field 'mWaitingPayJourneyDurationCost'");
        target.mWaitingPayJourneyDurationCost = finder.castView(view, R.id.waitingPayJourneyDurationCost, "field 'mWaitingPayJourneyDurationCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyLongKmCost, "field 'mWaitingPayJourneyLongKmCost'");
        target.mWaitingPayJourneyLongKmCost = finder.castView(view, R.id.waitingPayJourneyLongKmCost, "field 'mWaitingPayJourneyLongKmCost'");
        view = finder.findRequiredView(source, R.id.waitingPayJourneyChargeUpFee, "field 'mWaitingPayJourneyChargeUpFee'");
        target.mWaitingPayJourneyChargeUpFee = finder.castView(view, R.id.waitingPayJourneyChargeUpFee, "field 'mWaitingPayJourneyChargeUpFee'");
        // The description names both the field and onClick because this view serves two bindings.
        // The lookup still happens once, and the same View feeds the field and the listener.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailBack, "field 'mWaitingPayJourneyDetailBack' and method 'onClick'");
        target.mWaitingPayJourneyDetailBack = finder.castView(view, R.id.waitingPayJourneyDetailBack, "field 'mWaitingPayJourneyDetailBack'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // debounced. A quick double tap on back therefore gives one finish call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                // Every clickable view passes its click to the same target.onClick, which tells
                // them apart by view id. The clicked view is passed through unchanged so that the
                // id switch keeps working.
                target.onClick(clickedView);
            }
        });
        // From here to the coupon row, the lookups fill the row containers. refreshViewData in the
        // activity shows or hides several of these containers as a whole, depending on whether the
        // matching amount is zero.
        view = finder.findRequiredView(source, R.id.waitingPayStartPosLayout, "field 'mWaitingPayStartPosLayout'");
        target.mWaitingPayStartPosLayout = finder.castView(view, R.id.waitingPayStartPosLayout, "field 'mWaitingPayStartPosLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayEndPosLayout, "field 'mWaitingPayEndPosLayout'");
        target.mWaitingPayEndPosLayout = finder.castView(view, R.id.waitingPayEndPosLayout, "field 'mWaitingPayEndPosLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayDetailNumLayout, "field 'mWaitingPayDetailNumLayout'");
        target.mWaitingPayDetailNumLayout = finder.castView(view, R.id.waitingPayDetailNumLayout, "field 'mWaitingPayDetailNumLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayStatusLayout, "field 'mWaitingPayStatusLayout'");
        target.mWaitingPayStatusLayout = finder.castView(view, R.id.waitingPayStatusLayout, "field 'mWaitingPayStatusLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayBeginTimeLayout, "field 'mWaitingPayBeginTimeLayout'");
        target.mWaitingPayBeginTimeLayout = finder.castView(view, R.id.waitingPayBeginTimeLayout, "field 'mWaitingPayBeginTimeLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayFinishTimeLayout, "field 'mWaitingPayFinishTimeLayout'");
        target.mWaitingPayFinishTimeLayout = finder.castView(view, R.id.waitingPayFinishTimeLayout, "field 'mWaitingPayFinishTimeLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayStartPriceLayout, "field 'mWaitingPayStartPriceLayout'");
        target.mWaitingPayStartPriceLayout = finder.castView(view, R.id.waitingPayStartPriceLayout, "field 'mWaitingPayStartPriceLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayDistanceCostLayout, "field 'mWaitingPayDistanceCostLayout'");
        target.mWaitingPayDistanceCostLayout = finder.castView(view, R.id.waitingPayDistanceCostLayout, "field 'mWaitingPayDistanceCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayDurationCostLayout, "field 'mWaitingPayDurationCostLayout'");
        target.mWaitingPayDurationCostLayout = finder.castView(view, R.id.waitingPayDurationCostLayout, "field 'mWaitingPayDurationCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayLongKmCostLayout, "field 'mWaitingPayLongKmCostLayout'");
        target.mWaitingPayLongKmCostLayout = finder.castView(view, R.id.waitingPayLongKmCostLayout, "field 'mWaitingPayLongKmCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayChargeUpFeeLayout, "field 'mWaitingPayChargeUpFeeLayout'");
        target.mWaitingPayChargeUpFeeLayout = finder.castView(view, R.id.waitingPayChargeUpFeeLayout, "field 'mWaitingPayChargeUpFeeLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayDisCountLayout, "field 'mWaitingPayDisCountLayout'");
        target.mWaitingPayDisCountLayout = finder.castView(view, R.id.waitingPayDisCountLayout, "field 'mWaitingPayDisCountLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayTotalDurationLayout, "field 'mWaitingPayTotalDurationLayout'");
        target.mWaitingPayTotalDurationLayout = finder.castView(view, R.id.waitingPayTotalDurationLayout, "field 'mWaitingPayTotalDurationLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayTotalDistanceLayout, "field 'mWaitingPayTotalDistanceLayout'");
        target.mWaitingPayTotalDistanceLayout = finder.castView(view, R.id.waitingPayTotalDistanceLayout, "field 'mWaitingPayTotalDistanceLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayStopCarCostLayout, "field 'mWaitingPayStopCarCostLayout'");
        target.mWaitingPayStopCarCostLayout = finder.castView(view, R.id.waitingPayStopCarCostLayout, "field 'mWaitingPayStopCarCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayRoadBridgeCostLayout, "field 'mWaitingPayRoadBridgeCostLayout'");
        target.mWaitingPayRoadBridgeCostLayout = finder.castView(view, R.id.waitingPayRoadBridgeCostLayout, "field 'mWaitingPayRoadBridgeCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayCleanCostLayout, "field 'mWaitingPayCleanCostLayout'");
        target.mWaitingPayCleanCostLayout = finder.castView(view, R.id.waitingPayCleanCostLayout, "field 'mWaitingPayCleanCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayServiceCostLayout, "field 'mWaitingPayServiceCostLayout'");
        target.mWaitingPayServiceCostLayout = finder.castView(view, R.id.waitingPayServiceCostLayout, "field 'mWaitingPayServiceCostLayout'");
        view = finder.findRequiredView(source, R.id.waitingPayOtherCostLayout, "field 'mWaitingPayOtherCostLayout'");
        target.mWaitingPayOtherCostLayout = finder.castView(view, R.id.waitingPayOtherCostLayout, "field 'mWaitingPayOtherCostLayout'");
        // The coupon row is both a field and a click target. Its click opens the coupon chooser
        // only when the activity already holds a non-empty coupon list; otherwise it shows a
        // toast.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailChooseCouponLayout, "field 'mWaitingPayJourneyDetailChooseCouponLayout' and method 'onClick'");
        target.mWaitingPayJourneyDetailChooseCouponLayout = finder.castView(view, R.id.waitingPayJourneyDetailChooseCouponLayout, "field 'mWaitingPayJourneyDetailChooseCouponLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // The pay button goes through the same debouncing forwarder. This helps keep a fast double
        // tap from building two payment-method sheets.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailToPay, "field 'mWaitingPayJourneyDetailToPay' and method 'onClick'");
        target.mWaitingPayJourneyDetailToPay = finder.castView(view, R.id.waitingPayJourneyDetailToPay, "field 'mWaitingPayJourneyDetailToPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // The driver card views follow. The image field is typed RoundImageView, so the cast needs
        // that widget, or a subclass of it, at this id.
        view = finder.findRequiredView(source, R.id.waitPayJourneyDetailDriverImage, "field 'mWaitPayJourneyDetailDriverImage'");
        target.mWaitPayJourneyDetailDriverImage = finder.castView(view, R.id.waitPayJourneyDetailDriverImage, "field 'mWaitPayJourneyDetailDriverImage'");
        view = finder.findRequiredView(source, R.id.waitPayJourneyDetailDriverName, "field 'mWaitPayJourneyDetailDriverName'");
        target.mWaitPayJourneyDetailDriverName = finder.castView(view, R.id.waitPayJourneyDetailDriverName, "field 'mWaitPayJourneyDetailDriverName'");
        view = finder.findRequiredView(source, R.id.waitPayJourneyDetailDriverNumber, "field 'mWaitPayJourneyDetailDriverNumber'");
        target.mWaitPayJourneyDetailDriverNumber = finder.castView(view, R.id.waitPayJourneyDetailDriverNumber, "field 'mWaitPayJourneyDetailDriverNumber'");
        view = finder.findRequiredView(source, R.id.waitPayJourneyDetailType, "field 'mWaitPayJourneyDetailType'");
        target.mWaitPayJourneyDetailType = finder.castView(view, R.id.waitPayJourneyDetailType, "field 'mWaitPayJourneyDetailType'");
        view = finder.findRequiredView(source, R.id.waitPayJourneyDriverCarNumber, "field 'mWaitPayJourneyDriverCarNumber'");
        target.mWaitPayJourneyDriverCarNumber = finder.castView(view, R.id.waitPayJourneyDriverCarNumber, "field 'mWaitPayJourneyDriverCarNumber'");
        view = finder.findRequiredView(source, R.id.waitPayJourneyDriverCarType, "field 'mWaitPayJourneyDriverCarType'");
        target.mWaitPayJourneyDriverCarType = finder.castView(view, R.id.waitPayJourneyDriverCarType, "field 'mWaitPayJourneyDriverCarType'");
        // The call-driver view is looked up only to attach its listener. It has no field on the
        // target, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.waitingPayJourneyDetailCallDriver, "method 'onClick'");
        // Same forwarding as above. In the activity, onClick shows a toast instead of opening the
        // dialer when no driver phone number has been received yet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity drops its view
     * references after teardown. Click listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        // The activity's network callbacks test some of these fields for null to detect that
        // unbind has run. Clearing them is what makes late responses skip their view updates.
        target.mWaitingPayJourneyDetailFinalMoney = null;
        target.mWaitingPayJourneyDetailRealMoney = null;
        target.mWaitingPayJourneyDetailStartPosition = null;
        target.mWaitingPayJourneyDetailArrivePosition = null;
        target.mWaitingPayJourneyDetailNumber = null;
        target.mWaitingPayJourneyDetailPayStatus = null;
        target.mWaitingPayJourneyDetailBeginTime = null;
        target.mWaitingPayJourneyDetailFinishTime = null;
        target.mWaitingPayJourneyDetailDisCount = null;
        target.mWaitingPayJourneyDetailTotalDuration = null;
        target.mWaitingPayJourneyDetailTotalDistance = null;
        target.mWaitingPayJourneyDetailStopCarCost = null;
        target.mWaitingPayJourneyDetailRoadBridgeCost = null;
        target.mWaitingPayJourneyDetailCleanCost = null;
        target.mWaitingPayJourneyDetailOtherCost = null;
        target.mWaitingPayJourneyDetailChooseCoupon = null;
        target.mWaitingPayJourneyDetailChooseCouponDenomination = null;
        target.mWaitingPayJourneyDetailServiceCost = null;
        target.mWaitingPayJourneyDetailStartPrice = null;
        target.mWaitingPayJourneyDistanceCost = null;
        target.mWaitingPayJourneyDurationCost = null;
        target.mWaitingPayJourneyLongKmCost = null;
        target.mWaitingPayJourneyChargeUpFee = null;
        target.mWaitingPayJourneyDetailBack = null;
        target.mWaitingPayStartPosLayout = null;
        target.mWaitingPayEndPosLayout = null;
        target.mWaitingPayDetailNumLayout = null;
        target.mWaitingPayStatusLayout = null;
        target.mWaitingPayBeginTimeLayout = null;
        target.mWaitingPayFinishTimeLayout = null;
        target.mWaitingPayStartPriceLayout = null;
        target.mWaitingPayDistanceCostLayout = null;
        target.mWaitingPayDurationCostLayout = null;
        target.mWaitingPayLongKmCostLayout = null;
        target.mWaitingPayChargeUpFeeLayout = null;
        target.mWaitingPayDisCountLayout = null;
        target.mWaitingPayTotalDurationLayout = null;
        target.mWaitingPayTotalDistanceLayout = null;
        target.mWaitingPayStopCarCostLayout = null;
        target.mWaitingPayRoadBridgeCostLayout = null;
        target.mWaitingPayCleanCostLayout = null;
        target.mWaitingPayServiceCostLayout = null;
        target.mWaitingPayOtherCostLayout = null;
        target.mWaitingPayJourneyDetailChooseCouponLayout = null;
        // The pay button field is cleared here, while the debouncing listener attached in bind
        // remains on the view object itself.
        target.mWaitingPayJourneyDetailToPay = null;
        target.mWaitPayJourneyDetailDriverImage = null;
        target.mWaitPayJourneyDetailDriverName = null;
        target.mWaitPayJourneyDetailDriverNumber = null;
        target.mWaitPayJourneyDetailType = null;
        target.mWaitPayJourneyDriverCarNumber = null;
        // Last field cleared. This list matches the field assignments in bind one for one, so any
        // new field binding added there needs a matching null assignment here.
        target.mWaitPayJourneyDriverCarType = null;
    }
}
