/*
 * Binds ConfirmOrderActivity's layout views into 13 of its fields and routes taps on five views to
 * the activity's single onClick(View). bind() must run after the activity's layout is set, and
 * unbind() nulls the same 13 fields again. The activity's onClick then switches on the view id to
 * decide what each tap does.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binder for the confirm-order screen, typed on T so subclasses of the activity reuse the same
 * field assignments.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source, then cast to the field's declared type and stored on
     * target. findRequiredView fails with the quoted description when the id is absent, so every
     * view listed here must exist in the inflated layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.appointmentCallCarSubmitOrder, "field 'appointmentCallCarSubmitOrder' and method 'onClick'");
        target.appointmentCallCarSubmitOrder = finder.castView(view, R.id.appointmentCallCarSubmitOrder, "field 'appointmentCallCarSubmitOrder'");
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // target.onClick. That handler identifies the button by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click listener, such as this layout and the price labels below, are
        // bound only as fields for the activity to update.
        view = finder.findRequiredView(source, R.id.bottom_next_layout, "field 'bottomNextLayout'");
        target.bottomNextLayout = finder.castView(view, R.id.bottom_next_layout, "field 'bottomNextLayout'");
        view = finder.findRequiredView(source, R.id.change_the_passenger, "field 'changeThePassenger' and method 'onClick'");
        target.changeThePassenger = finder.castView(view, R.id.change_the_passenger, "field 'changeThePassenger'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.call_car_type_list_view, "field 'callCarTypeListView'");
        target.callCarTypeListView = finder.castView(view, R.id.call_car_type_list_view, "field 'callCarTypeListView'");
        view = finder.findRequiredView(source, R.id.call_car_cost, "field 'callCarCost'");
        target.callCarCost = finder.castView(view, R.id.call_car_cost, "field 'callCarCost'");
        view = finder.findRequiredView(source, R.id.discount_call_car_cost, "field 'discountCallCarCost'");
        target.discountCallCarCost = finder.castView(view, R.id.discount_call_car_cost, "field 'discountCallCarCost'");
        view = finder.findRequiredView(source, R.id.appointment_call_carCoupon, "field 'appointmentCallCarCoupon'");
        target.appointmentCallCarCoupon = finder.castView(view, R.id.appointment_call_carCoupon, "field 'appointmentCallCarCoupon'");
        view = finder.findRequiredView(source, R.id.choice_payment_account, "field 'choicePaymentAccount' and method 'onClick'");
        target.choicePaymentAccount = finder.castView(view, R.id.choice_payment_account, "field 'choicePaymentAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.taxi_call_car_layout, "field 'taxiCallCarLayout'");
        target.taxiCallCarLayout = finder.castView(view, R.id.taxi_call_car_layout, "field 'taxiCallCarLayout'");
        view = finder.findRequiredView(source, R.id.special_call_car_layout, "field 'specialCallCarLayout'");
        target.specialCallCarLayout = finder.castView(view, R.id.special_call_car_layout, "field 'specialCallCarLayout'");
        view = finder.findRequiredView(source, R.id.is_agree_chargeUpFee, "field 'mIsAgreeChargeUpFee'");
        target.mIsAgreeChargeUpFee = finder.castView(view, R.id.is_agree_chargeUpFee, "field 'mIsAgreeChargeUpFee'");
        view = finder.findRequiredView(source, R.id.chargeUpFeeGridView, "field 'mChargeUpFeeGridView'");
        target.mChargeUpFeeGridView = finder.castView(view, R.id.chargeUpFeeGridView, "field 'mChargeUpFeeGridView'");
        // The back button and the cost-detail view are bound only for clicks. They get no field,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.confirmOrderBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.appointmentCallCarProjectionDetail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields set in bind, so the activity stops holding references to its views
     * after it is destroyed. Click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mMapView = null;
        target.appointmentCallCarSubmitOrder = null;
        target.bottomNextLayout = null;
        target.changeThePassenger = null;
        target.callCarTypeListView = null;
        target.callCarCost = null;
        target.discountCallCarCost = null;
        target.appointmentCallCarCoupon = null;
        target.choicePaymentAccount = null;
        target.taxiCallCarLayout = null;
        target.specialCallCarLayout = null;
        target.mIsAgreeChargeUpFee = null;
        target.mChargeUpFeeGridView = null;
    }
}
