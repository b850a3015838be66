/*
 * Wires NannyContactDetailActivity to its inflated layout for ButterKnife. bind looks up each
 * required view by id, casts it to the type of the matching field on the target and assigns it. It
 * then attaches click listeners to four views, and every one of them forwards to the target's
 * single onClick. unbind clears the fifteen view fields so the activity stops holding its views.
 * bind must run after the layout is set, because every lookup here is required.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.RoundImageView;

/**
 * The type parameter lets one binder serve NannyContactDetailActivity or any subclass, since it
 * touches only fields and the onClick method declared there.
 */
public class NannyContactDetailActivity$$ViewBinder<T extends NannyContactDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. In each pair of lines the first finds the
    // view and castView then converts it to the field's declared type, e.g. RoundImageView for
    // mDriverImage and LinearLayout for mNotFinishBtn.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a removed view makes bind fail rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.driver_image, "field 'mDriverImage'");
    target.mDriverImage = finder.castView(view, R.id.driver_image, "field 'mDriverImage'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'mDriverName'");
    target.mDriverName = finder.castView(view, R.id.driver_name, "field 'mDriverName'");
    view = finder.findRequiredView(source, R.id.driver_no, "field 'mDriverNo'");
    target.mDriverNo = finder.castView(view, R.id.driver_no, "field 'mDriverNo'");
    view = finder.findRequiredView(source, R.id.car_number, "field 'mCarNumber'");
    target.mCarNumber = finder.castView(view, R.id.car_number, "field 'mCarNumber'");
    view = finder.findRequiredView(source, R.id.car_brand, "field 'mCarBrand'");
    target.mCarBrand = finder.castView(view, R.id.car_brand, "field 'mCarBrand'");
    view = finder.findRequiredView(source, R.id.startPosition, "field 'mStartPosition'");
    target.mStartPosition = finder.castView(view, R.id.startPosition, "field 'mStartPosition'");
    view = finder.findRequiredView(source, R.id.endPosition, "field 'mEndPosition'");
    target.mEndPosition = finder.castView(view, R.id.endPosition, "field 'mEndPosition'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.user_car_date, "field 'mUserCarDate'");
    target.mUserCarDate = finder.castView(view, R.id.user_car_date, "field 'mUserCarDate'");
    view = finder.findRequiredView(source, R.id.all_time, "field 'mAllTime'");
    target.mAllTime = finder.castView(view, R.id.all_time, "field 'mAllTime'");
    view = finder.findRequiredView(source, R.id.all_fee, "field 'mAllFee'");
    target.mAllFee = finder.castView(view, R.id.all_fee, "field 'mAllFee'");
    view = finder.findRequiredView(source, R.id.should_fee, "field 'shouldFee'");
    target.shouldFee = finder.castView(view, R.id.should_fee, "field 'shouldFee'");
    view = finder.findRequiredView(source, R.id.did_fee, "field 'mDidFee'");
    target.mDidFee = finder.castView(view, R.id.did_fee, "field 'mDidFee'");
    view = finder.findRequiredView(source, R.id.not_finish_btn, "field 'mNotFinishBtn'");
    target.mNotFinishBtn = finder.castView(view, R.id.not_finish_btn, "field 'mNotFinishBtn'");
    // The four click targets are looked up only to receive listeners and are stored in no field.
    // Each handler passes the clicked view to onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.nanny_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.driver_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_nanny, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_fee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared here. The click listeners set in bind stay on their views.
    target.mDriverImage = null;
    target.mDriverName = null;
    target.mDriverNo = null;
    target.mCarNumber = null;
    target.mCarBrand = null;
    target.mStartPosition = null;
    target.mEndPosition = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mUserCarDate = null;
    target.mAllTime = null;
    target.mAllFee = null;
    target.shouldFee = null;
    target.mDidFee = null;
    target.mNotFinishBtn = null;
  }
}
