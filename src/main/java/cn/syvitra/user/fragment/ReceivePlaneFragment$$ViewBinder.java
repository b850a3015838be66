/*
 * Connects the views of the receive-plane fragment's inflated layout to that fragment's fields and
 * to its click handler, and later detaches them. bind looks up each required view by id in the
 * source, casts it to the field's widget type and stores it on the target. For each of the nine
 * clickable views, bind also installs a debouncing listener that forwards the click to the
 * target's single onClick, which tells the views apart by id. unbind clears the fourteen view
 * fields, so the fragment no longer holds views once its hierarchy is gone. bind must run after
 * the layout is inflated, and unbind after the view is destroyed.
 */
package cn.syvitra.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * ButterKnife finds this class by name for the fragment type and calls it through ButterKnife.bind
 * and ButterKnife.unbind. The generic bound lets a subclass of the fragment use the same binder.
 */
public class ReceivePlaneFragment$$ViewBinder<T extends ReceivePlaneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, and castView throws if the
        // view is not the field's type. The description string only goes into those error
        // messages.
        target.mReceivePlaneForOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneForOther, "field 'mReceivePlaneForOther'"), R.id.receivePlaneForOther, "field 'mReceivePlaneForOther'");
        // The same looked-up view is both stored in the field and given a listener, so a view with
        // a field and a click handler is found only once. The variable is reused for each such
        // view below.
        View view = (View) finder.findRequiredView(source, R.id.receivePlaneChooseTime, "field 'mReceivePlaneChooseTime' and method 'onClick'");
        target.mReceivePlaneChooseTime = (TextView) finder.castView(view, R.id.receivePlaneChooseTime, "field 'mReceivePlaneChooseTime'");
        // After a click, DebouncingOnClickListener drops further clicks until the main thread runs
        // the re-enable step it posts. This stops a quick double tap from running onClick twice.
        // doClick receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the fragment
                // must branch on the view id.
                target.onClick(p0);
            }

        });
        // This block follows the same look up, store and listen pattern as the previous view, with
        // a different id and field.
        view = (View) finder.findRequiredView(source, R.id.receivePlanePlaneNumber, "field 'mReceivePlanePlaneNumber' and method 'onClick'");
        target.mReceivePlanePlaneNumber = (TextView) finder.castView(view, R.id.receivePlanePlaneNumber, "field 'mReceivePlanePlaneNumber'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.receivePlaneStartPosition, "field 'mReceivePlaneStartPosition' and method 'onClick'");
        target.mReceivePlaneStartPosition = (TextView) finder.castView(view, R.id.receivePlaneStartPosition, "field 'mReceivePlaneStartPosition'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.receivePlaneArrivePosition, "field 'mReceivePlaneArrivePosition' and method 'onClick'");
        target.mReceivePlaneArrivePosition = (TextView) finder.castView(view, R.id.receivePlaneArrivePosition, "field 'mReceivePlaneArrivePosition'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // The car-type list gets a field but no listener here; the fragment wires its item clicks
        // through its adapter instead.
        target.mReceivePlaneTypeListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneTypeListView, "field 'mReceivePlaneTypeListView'"), R.id.receivePlaneTypeListView, "field 'mReceivePlaneTypeListView'");
        target.mReceivePlaneCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneCoupon, "field 'mReceivePlaneCoupon'"), R.id.receivePlaneCoupon, "field 'mReceivePlaneCoupon'");
        // Of the coupon pair, only the layout is clickable; the TextView on the line above is a
        // plain field.
        view = (View) finder.findRequiredView(source, R.id.receivePlaneCouponLayout, "field 'mReceivePlaneCouponLayout' and method 'onClick'");
        target.mReceivePlaneCouponLayout = (LinearLayout) finder.castView(view, R.id.receivePlaneCouponLayout, "field 'mReceivePlaneCouponLayout'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        target.mReceivePlaneAppointmentMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneAppointmentMoney, "field 'mReceivePlaneAppointmentMoney'"), R.id.receivePlaneAppointmentMoney, "field 'mReceivePlaneAppointmentMoney'");
        target.mReceivePlaneWithUserAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneWithUserAccount, "field 'mReceivePlaneWithUserAccount'"), R.id.receivePlaneWithUserAccount, "field 'mReceivePlaneWithUserAccount'");
        view = (View) finder.findRequiredView(source, R.id.receivePlaneWithUserAccountLayout, "field 'mReceivePlaneWithUserAccountLayout' and method 'onClick'");
        target.mReceivePlaneWithUserAccountLayout = (LinearLayout) finder.castView(view, R.id.receivePlaneWithUserAccountLayout, "field 'mReceivePlaneWithUserAccountLayout'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // The root layout is bound only so it can be shown or hidden; the inner account layout on
        // the lines above takes the clicks.
        target.mReceivePlaneWithUserAccountLayoutRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneWithUserAccountLayoutRoot, "field 'mReceivePlaneWithUserAccountLayoutRoot'"), R.id.receivePlaneWithUserAccountLayoutRoot, "field 'mReceivePlaneWithUserAccountLayoutRoot'");
        view = (View) finder.findRequiredView(source, R.id.receivePlaneProjectionDetail, "field 'mReceivePlaneProjectionDetail' and method 'onClick'");
        target.mReceivePlaneProjectionDetail = (TextView) finder.castView(view, R.id.receivePlaneProjectionDetail, "field 'mReceivePlaneProjectionDetail'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // The two views after this one have a click handler but no field, so they are looked up
        // and given a listener without being stored.
        target.mReceivePlaneChargeTypeTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.receivePlaneChargeTypeTip, "field 'mReceivePlaneChargeTypeTip'"), R.id.receivePlaneChargeTypeTip, "field 'mReceivePlaneChargeTypeTip'");
        ((View)finder.findRequiredView(source,R.id.receivePlaneForOtherLayout,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        ((View)finder.findRequiredView(source,R.id.receivePlaneCallCar,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                // Clicks on the call-car view reach onClick the same way, where the order checks
                // start.
                target.onClick(p0);
            }

        });
    }

    /**
     * Clears the same fourteen fields that bind set. The listeners are not removed from the views.
     */
    @Override
    public void unbind(T target) {
        // Once these fields are null, fragment code that runs after its view is destroyed, such as
        // a late network callback, must not touch them.
        target.mReceivePlaneForOther = null;
        target.mReceivePlaneChooseTime = null;
        target.mReceivePlanePlaneNumber = null;
        target.mReceivePlaneStartPosition = null;
        target.mReceivePlaneArrivePosition = null;
        target.mReceivePlaneTypeListView = null;
        target.mReceivePlaneCoupon = null;
        target.mReceivePlaneCouponLayout = null;
        target.mReceivePlaneAppointmentMoney = null;
        target.mReceivePlaneWithUserAccount = null;
        target.mReceivePlaneWithUserAccountLayout = null;
        target.mReceivePlaneWithUserAccountLayoutRoot = null;
        target.mReceivePlaneProjectionDetail = null;
        target.mReceivePlaneChargeTypeTip = null;
    }
}
