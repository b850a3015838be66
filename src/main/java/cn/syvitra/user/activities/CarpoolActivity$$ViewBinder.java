/*
 * Binds the carpool screen's views to CarpoolActivity fields and routes its clickable views to the
 * activity's single onClick, in step with the @Bind and @OnClick annotations declared there. bind
 * looks up each view by id in source, casts it to the field's type and stores it, then attaches a
 * DebouncingOnClickListener where a click handler is declared. unbind nulls the same twenty
 * fields. The activity's ButterKnife.bind(this) in onCreate runs bind, so every listed id must
 * exist in the layout by then.
 */
package cn.syvitra.user.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * T is bounded by CarpoolActivity so the binder can write the activity's fields and call its
 * onClick directly. Those fields have no access modifier, so this class must stay in the
 * activity's package.
 */
public class CarpoolActivity$$ViewBinder<T extends CarpoolActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is not found in source, and castView throws when the view
     * is not of the field's type. The quoted string names the field or method in that error.
     * Binding therefore fails at once rather than leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A view that needs only a field uses this nested lookup-and-cast form and gets no
        // listener.
        target.mImmediatelyCallCarForOther = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'"), R.id.immediatelyCallCarForOther, "field 'mImmediatelyCallCarForOther'");
        // view is reused for each view that needs both a field and a listener, so the cast and the
        // listener land on the same found instance.
        View view;
        view = (View) finder.findRequiredView(source, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition' and method 'onClick'");
        target.mImmediatelyCallCarStartPosition = (TextView) finder.castView(view, R.id.immediatelyCallCarStartPosition, "field 'mImmediatelyCallCarStartPosition'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still pending, which keeps a quick double tap from running onClick twice. The
        // listener captures target, so clicks still reach the activity after unbind, which only
        // clears fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same onClick, and that method tells the views apart
                // by id. A new clickable id therefore needs a listener here and a case there.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition' and method 'onClick'");
        target.mImmediatelyCallCarArrivePosition = (TextView) finder.castView(view, R.id.immediatelyCallCarArrivePosition, "field 'mImmediatelyCallCarArrivePosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView is bound like the text views. Its adapter and layout manager are set
        // afterwards in the activity's initData.
        target.mImmediatelyCallCarTypeListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'"), R.id.immediatelyCallCarTypeListView, "field 'mImmediatelyCallCarTypeListView'");
        target.mImmediatelyCallCarServiceCarDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'"), R.id.immediatelyCallCarServiceCarDesc, "field 'mImmediatelyCallCarServiceCarDesc'");
        target.mImmediatelyCallCarWithUserAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'"), R.id.immediatelyCallCarWithUserAccount, "field 'mImmediatelyCallCarWithUserAccount'");
        view = (View) finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout' and method 'onClick'");
        target.mImmediatelyCallCarWithUserAccountLayout = (LinearLayout) finder.castView(view, R.id.immediatelyCallCarWithUserAccountLayout, "field 'mImmediatelyCallCarWithUserAccountLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImmediatelyCallCarWithUserAccountLayoutRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'"), R.id.immediatelyCallCarWithUserAccountLayoutRoot, "field 'mImmediatelyCallCarWithUserAccountLayoutRoot'");
        // The start-time label is both a field and a click target; onClick opens the date picker
        // from it.
        view = (View) finder.findRequiredView(source, R.id.begin_service_time, "field 'beginServiceTime' and method 'onClick'");
        target.beginServiceTime = (TextView) finder.castView(view, R.id.begin_service_time, "field 'beginServiceTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.person_number, "field 'personNumber' and method 'onClick'");
        target.personNumber = (TextView) finder.castView(view, R.id.person_number, "field 'personNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.leave_a_message, "field 'leaveAMmessage' and method 'onClick'");
        target.leaveAMmessage = (TextView) finder.castView(view, R.id.leave_a_message, "field 'leaveAMmessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_thank_fee, "field 'addThankFee' and method 'onClick'");
        target.addThankFee = (TextView) finder.castView(view, R.id.add_thank_fee, "field 'addThankFee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.thankFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.thank_fee, "field 'thankFee'"), R.id.thank_fee, "field 'thankFee'");
        // allowCarPool is bound as a CheckBox. Its checked-change listener is attached in
        // onCreate, not here.
        target.allowCarPool = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.allow_car_pool, "field 'allowCarPool'"), R.id.allow_car_pool, "field 'allowCarPool'");
        target.carpooledCostTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carpooled_cost_title, "field 'carpooledCostTitle'"), R.id.carpooled_cost_title, "field 'carpooledCostTitle'");
        target.carpooledCost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carpooled_cost, "field 'carpooledCost'"), R.id.carpooled_cost, "field 'carpooledCost'");
        target.carpooledDanWei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carpooled_dan_wei, "field 'carpooledDanWei'"), R.id.carpooled_dan_wei, "field 'carpooledDanWei'");
        target.uncarpooledCostTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.uncarpooled_cost_title, "field 'uncarpooledCostTitle'"), R.id.uncarpooled_cost_title, "field 'uncarpooledCostTitle'");
        target.uncarpooledCost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.uncarpooled_cost, "field 'uncarpooledCost'"), R.id.uncarpooled_cost, "field 'uncarpooledCost'");
        target.uncarpooledCostDanWei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.uncarpooled_cost_dan_wei, "field 'uncarpooledCostDanWei'"), R.id.uncarpooled_cost_dan_wei, "field 'uncarpooledCostDanWei'");
        ((View) finder.findRequiredView(source, R.id.carPoolBack, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // These three ids have no field, so the found view is used only to carry the
                    // listener. This covers the back button, the contact row and the publish
                    // button.
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.immediatelyCallCarForOtherLayout, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.carPoolPublishOrder, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * unbind clears references only; listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        // Order does not matter here, but the list must name every field assigned in bind so that
        // no field keeps a view reference.
        target.mImmediatelyCallCarForOther = null;
        target.mImmediatelyCallCarStartPosition = null;
        target.mImmediatelyCallCarArrivePosition = null;
        target.mImmediatelyCallCarTypeListView = null;
        target.mImmediatelyCallCarServiceCarDesc = null;
        target.mImmediatelyCallCarWithUserAccount = null;
        target.mImmediatelyCallCarWithUserAccountLayout = null;
        target.mImmediatelyCallCarWithUserAccountLayoutRoot = null;
        target.beginServiceTime = null;
        target.personNumber = null;
        target.leaveAMmessage = null;
        target.addThankFee = null;
        target.thankFee = null;
        target.allowCarPool = null;
        target.carpooledCostTitle = null;
        target.carpooledCost = null;
        target.carpooledDanWei = null;
        target.uncarpooledCostTitle = null;
        target.uncarpooledCost = null;
        target.uncarpooledCostDanWei = null;
    }
}
