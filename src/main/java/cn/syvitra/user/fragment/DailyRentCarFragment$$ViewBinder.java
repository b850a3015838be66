/*
 * Connects DailyRentCarFragment to its inflated layout. bind looks up each view by resource id in
 * the given source, casts it to the declared field type, stores it on the target, and attaches
 * click forwarding to the target's single onClick handler. unbind clears the same twelve view
 * fields. The fragment triggers bind from onCreateView and unbind from onDestroyView through
 * ButterKnife, so the fields are set only between those two calls.
 */
package cn.syvitra.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class DailyRentCarFragment$$ViewBinder<T extends DailyRentCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // its message. castView then checks the view against the field's type. So a layout change that
    // drops or retypes any of these views fails here at bind time rather than later.
    target.mDailyRentCarForOther = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarForOther, "field 'mDailyRentCarForOther'"), R.id.dailyRentCarForOther, "field 'mDailyRentCarForOther'");
    // Reused for each view that needs both a field and a click listener, so each id is looked up
    // only once.
    View view;
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarChooseTime, "field 'mDailyRentCarChooseTime' and method 'onClick'");
    target.mDailyRentCarChooseTime = finder.castView(view, R.id.dailyRentCarChooseTime, "field 'mDailyRentCarChooseTime'");
    // DebouncingOnClickListener passes a click to doClick only while clicks are enabled, and
    // re-enables them on the next main-thread pass, so a rapid double tap reaches onClick once.
    // All seven listeners forward to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarStartPosition, "field 'mDailyRentCarStartPosition' and method 'onClick'");
    target.mDailyRentCarStartPosition = finder.castView(view, R.id.dailyRentCarStartPosition, "field 'mDailyRentCarStartPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDailyRentCarTypeListView = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarTypeListView, "field 'mDailyRentCarTypeListView'"), R.id.dailyRentCarTypeListView, "field 'mDailyRentCarTypeListView'");
    target.mDailyRentCarCoupon = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarCoupon, "field 'mDailyRentCarCoupon'"), R.id.dailyRentCarCoupon, "field 'mDailyRentCarCoupon'");
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarCouponLayout, "field 'mDailyRentCarCouponLayout' and method 'onClick'");
    target.mDailyRentCarCouponLayout = finder.castView(view, R.id.dailyRentCarCouponLayout, "field 'mDailyRentCarCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDailyRentCarAppointmentMoney = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarAppointmentMoney, "field 'mDailyRentCarAppointmentMoney'"), R.id.dailyRentCarAppointmentMoney, "field 'mDailyRentCarAppointmentMoney'");
    target.mDailyRentCarWithUserAccount = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarWithUserAccount, "field 'mDailyRentCarWithUserAccount'"), R.id.dailyRentCarWithUserAccount, "field 'mDailyRentCarWithUserAccount'");
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarWithUserAccountLayout, "field 'mDailyRentCarWithUserAccountLayout' and method 'onClick'");
    target.mDailyRentCarWithUserAccountLayout = finder.castView(view, R.id.dailyRentCarWithUserAccountLayout, "field 'mDailyRentCarWithUserAccountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDailyRentCarWithUserAccountLayoutRoot = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarWithUserAccountLayoutRoot, "field 'mDailyRentCarWithUserAccountLayoutRoot'"), R.id.dailyRentCarWithUserAccountLayoutRoot, "field 'mDailyRentCarWithUserAccountLayoutRoot'");
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarProjectionDetail, "field 'mDailyRentCarProjectionDetail' and method 'onClick'");
    target.mDailyRentCarProjectionDetail = finder.castView(view, R.id.dailyRentCarProjectionDetail, "field 'mDailyRentCarProjectionDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDailyRentCarChargeTypeTip = finder.castView((View) finder.findRequiredView(source, R.id.dailyRentCarChargeTypeTip, "field 'mDailyRentCarChargeTypeTip'"), R.id.dailyRentCarChargeTypeTip, "field 'mDailyRentCarChargeTypeTip'");
    // These two ids get a listener only; the fragment keeps no field for them and reaches them
    // only through onClick.
    view = (View) finder.findRequiredView(source, R.id.dailyRentCarForOtherLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dailyRentCallCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve fields are cleared; the click listeners set in bind are left on the views.
    target.mDailyRentCarForOther = null;
    target.mDailyRentCarChooseTime = null;
    target.mDailyRentCarStartPosition = null;
    target.mDailyRentCarTypeListView = null;
    target.mDailyRentCarCoupon = null;
    target.mDailyRentCarCouponLayout = null;
    target.mDailyRentCarAppointmentMoney = null;
    target.mDailyRentCarWithUserAccount = null;
    target.mDailyRentCarWithUserAccountLayout = null;
    target.mDailyRentCarWithUserAccountLayoutRoot = null;
    target.mDailyRentCarProjectionDetail = null;
    target.mDailyRentCarChargeTypeTip = null;
  }
}
