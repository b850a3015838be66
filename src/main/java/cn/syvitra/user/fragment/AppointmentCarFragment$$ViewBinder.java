/*
 * Connects the appointment fragment's layout views to its fields and to its single click handler.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. Eight of the views also get a debouncing listener that forwards to
 * target.onClick, which tells the views apart by id. unbind nulls the fourteen view fields, so the
 * fragment may use them only between the two calls.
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
 * Generic over T so the same binder can also bind a subclass of the fragment. Fields are assigned
 * from outside the fragment, so they can't be private.
 */
public class AppointmentCarFragment$$ViewBinder<T extends AppointmentCarFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, quoting the field or method string, when the id is missing from
     * source. castView throws the same way when the view's class doesn't fit the field. So a
     * layout change that drops or retypes any of these ids makes the whole binding fail, not just
     * one field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so each id is looked up
        // only once.
        View view;
        target.mAppointmentCallCarForOther =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.appointmentCallCarForOther,
                                "field 'mAppointmentCallCarForOther'"),
                        R.id.appointmentCallCarForOther, "field 'mAppointmentCallCarForOther'");
        view = (View) finder.findRequiredView(source, R.id.appointmentChooseTime,
                "field 'mAppointmentChooseTime' and method 'onClick'");
        target.mAppointmentChooseTime =
                finder.castView(view, R.id.appointmentChooseTime, "field 'mAppointmentChooseTime'");
        // A DebouncingOnClickListener ignores further clicks until the main thread re-enables them
        // after the current one. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pickup and drop-off fields each open a position picker from onClick. Each listener
        // passes the clicked view itself, so onClick's switch on its id picks the branch.
        view = (View) finder.findRequiredView(source, R.id.appointmentCallCarStartPosition,
                "field 'mAppointmentCallCarStartPosition' and method 'onClick'");
        target.mAppointmentCallCarStartPosition =
                finder.castView(view,
                        R.id.appointmentCallCarStartPosition, "field 'mAppointmentCallCarStartPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.appointmentCallCarArrivePosition,
                "field 'mAppointmentCallCarArrivePosition' and method 'onClick'");
        target.mAppointmentCallCarArrivePosition =
                finder.castView(view,
                        R.id.appointmentCallCarArrivePosition, "field 'mAppointmentCallCarArrivePosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the field is stored here. The fragment sets the list's layout manager and adapter
        // later, when data loading starts.
        target.mAppointmentCallCarTypeListView =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.appointmentCallCarTypeListView,
                                "field 'mAppointmentCallCarTypeListView'"),
                        R.id.appointmentCallCarTypeListView, "field 'mAppointmentCallCarTypeListView'");
        target.mAppointmentCallCarCoupon =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.appointmentCallCarCoupon,
                                "field 'mAppointmentCallCarCoupon'"),
                        R.id.appointmentCallCarCoupon, "field 'mAppointmentCallCarCoupon'");
        // The whole coupon row takes the click, while mAppointmentCallCarCoupon above only shows
        // the chosen coupon's name.
        view = (View) finder.findRequiredView(source, R.id.appointmentCallCarCouponLayout,
                "field 'mAppointmentCallCarCouponLayout' and method 'onClick'");
        target.mAppointmentCallCarCouponLayout =
                finder.castView(view,
                        R.id.appointmentCallCarCouponLayout, "field 'mAppointmentCallCarCouponLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAppointmentCallCarServiceCarDesc =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.appointmentCallCarServiceCarDesc,
                        "field 'mAppointmentCallCarServiceCarDesc'"),
                        R.id.appointmentCallCarServiceCarDesc, "field 'mAppointmentCallCarServiceCarDesc'");
        target.mAppointmentCallCarProjectionCost =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.appointmentCallCarProjectionCost,
                        "field 'mAppointmentCallCarProjectionCost'"),
                        R.id.appointmentCallCarProjectionCost, "field 'mAppointmentCallCarProjectionCost'");
        target.mAppointmentCallCarWithUserAccount =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.appointmentCallCarWithUserAccount,
                        "field 'mAppointmentCallCarWithUserAccount'"),
                        R.id.appointmentCallCarWithUserAccount, "field 'mAppointmentCallCarWithUserAccount'");
        // The inner account layout takes the click that opens the account chooser.
        view = (View) finder.findRequiredView(source, R.id.appointmentCallCarWithUserAccountLayout,
                "field 'mAppointmentCallCarWithUserAccountLayout' and method 'onClick'");
        target.mAppointmentCallCarWithUserAccountLayout =
                finder.castView(view,
                        R.id.appointmentCallCarWithUserAccountLayout, "field 'mAppointmentCallCarWithUserAccountLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The outer root of the account row is bound without a listener, so the fragment can hide
        // the whole row when only one wallet account exists.
        target.mAppointmentCallCarWithUserAccountLayoutRoot =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.appointmentCallCarWithUserAccountLayoutRoot,
                        "field 'mAppointmentCallCarWithUserAccountLayoutRoot'"),
                        R.id.appointmentCallCarWithUserAccountLayoutRoot, "field 'mAppointmentCallCarWithUserAccountLayoutRoot'");
        view = (View) finder.findRequiredView(source, R.id.appointmentCallCarProjectionDetail,
                "field 'mAppointmentCallCarProjectionDetail' and method 'onClick'");
        target.mAppointmentCallCarProjectionDetail =
                finder.castView(view,
                        R.id.appointmentCallCarProjectionDetail, "field 'mAppointmentCallCarProjectionDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This tip has no listener. The fragment only toggles its visibility according to the
        // charge type.
        target.mAppointmentCallCarChargeTypeTip =
                finder.castView((View) finder.findRequiredView(source,
                        R.id.appointmentCallCarChargeTypeTip,
                        "field 'mAppointmentCallCarChargeTypeTip'"),
                        R.id.appointmentCallCarChargeTypeTip, "field 'mAppointmentCallCarChargeTypeTip'");
        ((View) finder.findRequiredView(source, R.id.appointmentCallCarForOtherLayout,
                "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // These last two ids get a listener but no field, so unbind has nothing to
                    // clear for them. Their listeners still hold target through the captured final
                    // parameter.
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.appointmentCallCarSubmitOrder,
                "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on their views. Any fragment
     * code that reads these fields after this call, and before the next bind, sees null.
     */
    public void unbind(T target) {
        target.mAppointmentCallCarForOther = null;
        target.mAppointmentChooseTime = null;
        target.mAppointmentCallCarStartPosition = null;
        target.mAppointmentCallCarArrivePosition = null;
        target.mAppointmentCallCarTypeListView = null;
        target.mAppointmentCallCarCoupon = null;
        target.mAppointmentCallCarCouponLayout = null;
        target.mAppointmentCallCarServiceCarDesc = null;
        target.mAppointmentCallCarProjectionCost = null;
        target.mAppointmentCallCarWithUserAccount = null;
        target.mAppointmentCallCarWithUserAccountLayout = null;
        target.mAppointmentCallCarWithUserAccountLayoutRoot = null;
        target.mAppointmentCallCarProjectionDetail = null;
        target.mAppointmentCallCarChargeTypeTip = null;
    }
}
