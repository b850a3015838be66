/*
 * Connects ApplyToTravelTogetherActivity's four trip texts and its two buttons to the layout once
 * the screen's content is set. bind looks up each required view by id and casts it into the
 * screen's field. It routes taps on the back and confirm buttons to the screen's single onClick,
 * which tells them apart by view id, and unbind later drops the field references.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the driver's trip texts and the debounced back and confirm buttons.
 */
public class ApplyToTravelTogetherActivity$$ViewBinder<T extends cn.syvitra.user.activities.ApplyToTravelTogetherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field in the error raised when the id is absent from
    // the layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.applyTogetherTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.applyTogetherTime, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.applyTogetherBeginAddress, "field 'mBeginAddress'");
    target.mBeginAddress = finder.castView(view, R.id.applyTogetherBeginAddress, "field 'mBeginAddress'");
    view = finder.findRequiredView(source, R.id.applyTogetherArriveAddress, "field 'mArriveAddress'");
    target.mArriveAddress = finder.castView(view, R.id.applyTogetherArriveAddress, "field 'mArriveAddress'");
    view = finder.findRequiredView(source, R.id.applyTogetherDriver, "field 'mDriver'");
    target.mDriver = finder.castView(view, R.id.applyTogetherDriver, "field 'mDriver'");
    view = finder.findRequiredView(source, R.id.applyTogetherBack, "method 'onClick'");
    // Debounced: a tap is ignored while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.applyTogetherConfirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the text fields are cleared; the click listeners stay on the views.
    target.mTime = null;
    target.mBeginAddress = null;
    target.mArriveAddress = null;
    target.mDriver = null;
  }
}
