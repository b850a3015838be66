/*
 * Connects the cancel-reason screen's layout to its activity: bind looks up each required view by
 * id, stores three of them in the target's fields, and attaches listeners that forward list row
 * taps to onItemClick and taps on the back and confirm views to onClick. unbind sets those three
 * fields back to null and leaves the listeners on their views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class CancelOrderReasonActivity$$ViewBinder<T extends cn.syvitra.user.activities.CancelOrderReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelOrderReasonDesc, "field 'mCancelOrderReasonDesc'");
    target.mCancelOrderReasonDesc = finder.castView(view, R.id.cancelOrderReasonDesc, "field 'mCancelOrderReasonDesc'");
    // The message names both the field and the handler because this one ListView fills a field and
    // also gets the item-click listener.
    view = finder.findRequiredView(source, R.id.cancelOrderReasonListView, "field 'mCancelOrderReasonListView' and method 'onItemClick'");
    target.mCancelOrderReasonListView = finder.castView(view, R.id.cancelOrderReasonListView, "field 'mCancelOrderReasonListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments pass through unchanged, so the activity reads the tapped row
          // position and view directly.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.cancelOrderReasonDescLayout, "field 'mCancelOrderReasonDescLayout'");
    target.mCancelOrderReasonDescLayout = finder.castView(view, R.id.cancelOrderReasonDescLayout, "field 'mCancelOrderReasonDescLayout'");
    // The back view only gets a click listener; no field holds it.
    view = finder.findRequiredView(source, R.id.cancelOrderReasonBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener drops rapid repeated clicks before calling doClick, so
        // a quick double tap on confirm does not send the request twice.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancelOrderReasonConfirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCancelOrderReasonDesc = null;
    target.mCancelOrderReasonListView = null;
    target.mCancelOrderReasonDescLayout = null;
  }
}
