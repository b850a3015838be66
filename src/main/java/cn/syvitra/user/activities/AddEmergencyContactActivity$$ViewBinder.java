/*
 * Binds the emergency contact name and phone inputs of an AddEmergencyContactActivity and sends
 * clicks on the back, save, address book and clear buttons to its onClick(View). Each listener is
 * a DebouncingOnClickListener, so rapid repeated taps are filtered out before onClick runs. The
 * activity's onClick tells the four buttons apart by view id.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AddEmergencyContactActivity$$ViewBinder<T extends cn.syvitra.user.activities.AddEmergencyContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emergencyContactName, "field 'emergencyContactName'");
    target.emergencyContactName = finder.castView(view, R.id.emergencyContactName, "field 'emergencyContactName'");
    view = finder.findRequiredView(source, R.id.emergencyContactPhone, "field 'emergencyContactPhone'");
    target.emergencyContactPhone = finder.castView(view, R.id.emergencyContactPhone, "field 'emergencyContactPhone'");
    // The four buttons are looked up only to attach listeners and are not kept as fields.
    view = finder.findRequiredView(source, R.id.goBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_book, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView throws, naming this description, if the id is absent, so the layout must
    // keep all four button ids.
    view = finder.findRequiredView(source, R.id.clear_away, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two input references are cleared; the button listeners stay on their views.
    target.emergencyContactName = null;
    target.emergencyContactPhone = null;
  }
}
