/*
 * Wires NannyContactHistoryActivity's views into its fields and routes clicks on the one-way tab,
 * the round-trip tab and the back view to its single onClick(View), which tells them apart by view
 * id. bind must run after the layout is set, because every lookup is required. unbind clears only
 * the three fields, since the back view has no field.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class NannyContactHistoryActivity$$ViewBinder<T extends NannyContactHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // the error names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.nannyOrderListView, "field 'mNannyOrderListView'");
    target.mNannyOrderListView = finder.castView(view, R.id.nannyOrderListView, "field 'mNannyOrderListView'");
    view = finder.findRequiredView(source, R.id.one_way, "field 'oneWay' and method 'onClick'");
    target.oneWay = finder.castView(view, R.id.one_way, "field 'oneWay'");
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_and_back, "field 'goAndBack' and method 'onClick'");
    target.goAndBack = finder.castView(view, R.id.go_and_back, "field 'goAndBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nannyOrderBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNannyOrderListView = null;
    target.oneWay = null;
    target.goAndBack = null;
  }
}
