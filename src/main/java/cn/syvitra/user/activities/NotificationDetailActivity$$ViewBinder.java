/*
 * Binds NotificationDetailActivity's title, time and content text views to its fields and sends
 * clicks on the back view to its no-argument onClick. Every lookup is required, so bind fails with
 * the quoted field name if the layout lacks an id. unbind clears the three text fields, and the
 * back view is held only by its listener.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notificationDetailTitle, "field 'mNotificationDetailTitle'");
    target.mNotificationDetailTitle = finder.castView(view, R.id.notificationDetailTitle, "field 'mNotificationDetailTitle'");
    view = finder.findRequiredView(source, R.id.notificationDetailTime, "field 'mNotificationDetailTime'");
    target.mNotificationDetailTime = finder.castView(view, R.id.notificationDetailTime, "field 'mNotificationDetailTime'");
    view = finder.findRequiredView(source, R.id.notificationDetailContent, "field 'mNotificationDetailContent'");
    target.mNotificationDetailContent = finder.castView(view, R.id.notificationDetailContent, "field 'mNotificationDetailContent'");
    view = finder.findRequiredView(source, R.id.notificationDetailBack, "method 'onClick'");
    // Debounced, so a quick double tap on back starts the main screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNotificationDetailTitle = null;
    target.mNotificationDetailTime = null;
    target.mNotificationDetailContent = null;
  }
}
