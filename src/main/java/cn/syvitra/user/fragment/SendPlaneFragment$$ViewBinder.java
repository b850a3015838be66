/*
 * Wires the views of the fragment_send_plane layout into a SendPlaneFragment and routes their
 * clicks to it. bind looks up each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. For eight of the ids it also attaches a debouncing
 * listener, and every one of those listeners calls the single target.onClick, which must branch on
 * the view id. unbind later clears the fourteen stored view fields, and the fragment reaches both
 * methods through ButterKnife.bind and ButterKnife.unbind.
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
 * Generic over T, so one binder serves SendPlaneFragment and any subclass of it; the binder keeps
 * no state of its own and writes only to the target.
 */
public class SendPlaneFragment$$ViewBinder<T extends SendPlaneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required id must exist in source: findRequiredView fails with the quoted description in
   * its message when an id is absent, so a field added here without a matching view in the layout
   * breaks binding at runtime. The one local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sendPlaneForOther, "field 'mSendPlaneForOther'");
    target.mSendPlaneForOther = finder.castView(view, R.id.sendPlaneForOther, "field 'mSendPlaneForOther'");
    view = finder.findRequiredView(source, R.id.sendPlaneChooseTime, "field 'mSendPlaneChooseTime' and method 'onClick'");
    target.mSendPlaneChooseTime = finder.castView(view, R.id.sendPlaneChooseTime, "field 'mSendPlaneChooseTime'");
    // The listener captures the target, not the view, and passes the clicked view on, so onClick
    // tells sources apart only by getId(); the debouncing base class filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneStartPosition, "field 'mSendPlaneStartPosition' and method 'onClick'");
    target.mSendPlaneStartPosition = finder.castView(view, R.id.sendPlaneStartPosition, "field 'mSendPlaneStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneArrivePosition, "field 'mSendPlaneArrivePosition' and method 'onClick'");
    target.mSendPlaneArrivePosition = finder.castView(view, R.id.sendPlaneArrivePosition, "field 'mSendPlaneArrivePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneTypeListView, "field 'mSendPlaneTypeListView'");
    target.mSendPlaneTypeListView = finder.castView(view, R.id.sendPlaneTypeListView, "field 'mSendPlaneTypeListView'");
    view = finder.findRequiredView(source, R.id.sendPlaneCoupon, "field 'mSendPlaneCoupon'");
    target.mSendPlaneCoupon = finder.castView(view, R.id.sendPlaneCoupon, "field 'mSendPlaneCoupon'");
    view = finder.findRequiredView(source, R.id.sendPlaneCouponLayout, "field 'mSendPlaneCouponLayout' and method 'onClick'");
    target.mSendPlaneCouponLayout = finder.castView(view, R.id.sendPlaneCouponLayout, "field 'mSendPlaneCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneAppointmentMoney, "field 'mSendPlaneAppointmentMoney'");
    target.mSendPlaneAppointmentMoney = finder.castView(view, R.id.sendPlaneAppointmentMoney, "field 'mSendPlaneAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.sendPlaneDesc, "field 'mSendPlaneDesc'");
    target.mSendPlaneDesc = finder.castView(view, R.id.sendPlaneDesc, "field 'mSendPlaneDesc'");
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccount, "field 'mSendPlaneWithUserAccount'");
    target.mSendPlaneWithUserAccount = finder.castView(view, R.id.sendPlaneWithUserAccount, "field 'mSendPlaneWithUserAccount'");
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccountLayout, "field 'mSendPlaneWithUserAccountLayout' and method 'onClick'");
    target.mSendPlaneWithUserAccountLayout = finder.castView(view, R.id.sendPlaneWithUserAccountLayout, "field 'mSendPlaneWithUserAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneWithUserAccountLayoutRoot, "field 'mSendPlaneWithUserAccountLayoutRoot'");
    target.mSendPlaneWithUserAccountLayoutRoot = finder.castView(view, R.id.sendPlaneWithUserAccountLayoutRoot, "field 'mSendPlaneWithUserAccountLayoutRoot'");
    view = finder.findRequiredView(source, R.id.sendPlaneProjectionDetail, "field 'mSendPlaneProjectionDetail' and method 'onClick'");
    target.mSendPlaneProjectionDetail = finder.castView(view, R.id.sendPlaneProjectionDetail, "field 'mSendPlaneProjectionDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneChargeTypeTip, "field 'mSendPlaneChargeTypeTip'");
    target.mSendPlaneChargeTypeTip = finder.castView(view, R.id.sendPlaneChargeTypeTip, "field 'mSendPlaneChargeTypeTip'");
    // The last two ids are bound for clicks only and get no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.sendPlaneForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlaneCallCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds views of a destroyed layout;
   * the click listeners attached in bind remain on those views.
   */
  @Override public void unbind(T target) {
    target.mSendPlaneForOther = null;
    target.mSendPlaneChooseTime = null;
    target.mSendPlaneStartPosition = null;
    target.mSendPlaneArrivePosition = null;
    target.mSendPlaneTypeListView = null;
    target.mSendPlaneCoupon = null;
    target.mSendPlaneCouponLayout = null;
    target.mSendPlaneAppointmentMoney = null;
    target.mSendPlaneDesc = null;
    target.mSendPlaneWithUserAccount = null;
    target.mSendPlaneWithUserAccountLayout = null;
    target.mSendPlaneWithUserAccountLayoutRoot = null;
    target.mSendPlaneProjectionDetail = null;
    target.mSendPlaneChargeTypeTip = null;
  }
}
