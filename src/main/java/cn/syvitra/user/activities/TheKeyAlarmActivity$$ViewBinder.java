/*
 * Connects an activity of type T to its layout. bind casts the location and notice text views into
 * the target's fields. It routes taps on the back, declaration and emergency-call views to the
 * target's single onClick, which tells them apart by view id. unbind clears the two fields again.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class TheKeyAlarmActivity$$ViewBinder<T extends TheKeyAlarmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings are used only in the exception thrown when an id is missing from
   * source or its view cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.myLocation = finder.castView((View) finder.findRequiredView(source, R.id.my_location, "field 'myLocation'"), R.id.my_location, "field 'myLocation'");
    target.noticeMessage = finder.castView((View) finder.findRequiredView(source, R.id.notice_message, "field 'noticeMessage'"), R.id.notice_message, "field 'noticeMessage'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.goBack, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.function_declaration, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.emergency_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.myLocation = null;
    target.noticeMessage = null;
  }
}
