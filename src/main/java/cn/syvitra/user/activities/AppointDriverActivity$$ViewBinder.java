/*
 * Wires AppointDriverActivity's layout to its fields and click handler. bind looks up the driver
 * list and the empty-message text by id and casts them into the target's fields. It also routes
 * taps on the back and save views into target.onClick. unbind clears only the two fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AppointDriverActivity$$ViewBinder<T extends AppointDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.serviceDriverListView, "field 'mServiceDriverListView'");
    target.mServiceDriverListView = finder.castView(view, R.id.serviceDriverListView, "field 'mServiceDriverListView'");
    view = finder.findRequiredView(source, R.id.no_service_driver_message, "field 'noServiceDriverMessage'");
    target.noServiceDriverMessage = finder.castView(view, R.id.no_service_driver_message, "field 'noServiceDriverMessage'");
    view = finder.findRequiredView(source, R.id.goBack, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one is
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mServiceDriverListView = null;
    target.noServiceDriverMessage = null;
  }
}
