/*
 * Connects a NannyCarCarCallFragment to its inflated layout. For each view id the fragment uses,
 * bind looks the view up under the given source, casts it to the field's widget type and stores it
 * on the target. Thirteen of those views, four of which have no field, also get a click listener
 * that hands the tapped view to the fragment's single onClick method. unbind reverses only the
 * field assignments, so it must follow bind, and it leaves the listeners attached to the views
 * themselves.
 */
package cn.syvitra.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * The generic parameter lets one binder serve NannyCarCarCallFragment and any subclass of it.
 * ButterKnife finds this class from the target's class name when the fragment calls
 * ButterKnife.bind.
 */
public class NannyCarCarCallFragment$$ViewBinder<T extends NannyCarCarCallFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * The description strings are used only in ButterKnife's error messages. findRequiredView
     * throws if the id is absent under source, and castView throws if the view is not the declared
     * widget type. A layout missing any of these ids therefore fails here at bind time, not later
     * with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Views that are only displayed are found and cast in one expression with no listener,
        // because nothing else needs the intermediate View.
        target.mProtocol = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'"), R.id.protocol, "field 'mProtocol'");
        View view;
        // The shared local lets one lookup serve both the field assignment and the listener
        // registration for views that are bound and also clickable.
        view = (View)finder.findRequiredView(source, R.id.nanny_protocol, "field 'nProtocol' and method 'onClick'");
        target.nProtocol = (TextView)finder.castView(view, R.id.nanny_protocol, "field 'nProtocol'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap reaches onClick once. Every listener here forwards to
        // that same method and passes the tapped view through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.one_way, "field 'oneWay' and method 'onClick'");
        target.oneWay = (TextView)finder.castView(view, R.id.one_way, "field 'oneWay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.go_and_back, "field 'goAndBack' and method 'onClick'");
        target.goAndBack = (TextView)finder.castView(view, R.id.go_and_back, "field 'goAndBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.start_position, "field 'startPositionView' and method 'onClick'");
        target.startPositionView = (TextView)finder.castView(view, R.id.start_position, "field 'startPositionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.end_position, "field 'endPositionView' and method 'onClick'");
        target.endPositionView = (TextView)finder.castView(view, R.id.end_position, "field 'endPositionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.start_time, "field 'startTimeView' and method 'onClick'");
        target.startTimeView = (TextView)finder.castView(view, R.id.start_time, "field 'startTimeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.end_time, "field 'endTimeView' and method 'onClick'");
        target.endTimeView = (TextView)finder.castView(view, R.id.end_time, "field 'endTimeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The separator is bound as a TextView but gets no listener. The fragment toggles its
        // visibility together with endTimeView.
        target.endTimeSplitLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.end_time_split_line, "field 'endTimeSplitLine'"), R.id.end_time_split_line, "field 'endTimeSplitLine'");
        view = (View)finder.findRequiredView(source, R.id.user_car_date, "field 'userCarDateView' and method 'onClick'");
        target.userCarDateView = (TextView)finder.castView(view, R.id.user_car_date, "field 'userCarDateView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.passenger_message, "field 'passengerMessageView' and method 'onClick'");
        target.passengerMessageView = (TextView)finder.castView(view, R.id.passenger_message, "field 'passengerMessageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.carTypeView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.car_type, "field 'carTypeView'"), R.id.car_type, "field 'carTypeView'");
        target.oneWayPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.one_way_price, "field 'oneWayPrice'"), R.id.one_way_price, "field 'oneWayPrice'");
        target.mAppointDriver = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.appoint_driver, "field 'mAppointDriver'"), R.id.appoint_driver, "field 'mAppointDriver'");
        target.mNannyOrderListView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.nannyOrderListView, "field 'mNannyOrderListView'"), R.id.nannyOrderListView, "field 'mNannyOrderListView'");
        target.mFirstLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.first_layout, "field 'mFirstLayout'"), R.id.first_layout, "field 'mFirstLayout'");
        ((View)finder.findRequiredView(source, R.id.thrid_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // These last four views have no field on the fragment. The found view is used only to
            // attach the listener, so unbind has nothing to clear for them.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.choice_car_type, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.choice_driver, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.submit_nanny_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }


    /**
     * Nulls each of the sixteen fields that bind assigned. It does not touch the click listeners,
     * which stay registered on the views.
     */
    @Override
    public void unbind(T target) {
        target.mProtocol = null;
        target.nProtocol =null;
        target.oneWay = null;
        target.goAndBack = null;
        target.startPositionView = null;
        target.endPositionView = null;
        target.startTimeView = null;
        target.endTimeView = null;
        target.endTimeSplitLine = null;
        target.userCarDateView = null;
        target.passengerMessageView = null;
        target.carTypeView = null;
        target.oneWayPrice = null;
        target.mAppointDriver = null;
        target.mNannyOrderListView = null;
        target.mFirstLayout = null;
    }

}
