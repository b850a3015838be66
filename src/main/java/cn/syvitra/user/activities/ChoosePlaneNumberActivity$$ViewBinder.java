/*
 * Binds the flight number page's views to its fields and click handlers. bind finds each required
 * view in source and casts it into the matching field. It also hooks the time label and the back
 * and confirm buttons to onClick, and the history list to onItemClick. unbind nulls the three
 * fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class ChoosePlaneNumberActivity$$ViewBinder<T extends cn.syvitra.user.activities.ChoosePlaneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosePlaneNumber, "field 'mChoosePlaneNumber'");
    target.mChoosePlaneNumber = finder.castView(view, R.id.choosePlaneNumber, "field 'mChoosePlaneNumber'");
    // The time label is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.choosePlaneTime, "field 'mChoosePlaneTime' and method 'onClick'");
    target.mChoosePlaneTime = finder.castView(view, R.id.choosePlaneTime, "field 'mChoosePlaneTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choosePlaneNumberHistoryListView, "field 'mChoosePlaneNumberHistoryListView' and method 'onItemClick'");
    target.mChoosePlaneNumberHistoryListView = finder.castView(view, R.id.choosePlaneNumberHistoryListView, "field 'mChoosePlaneNumberHistoryListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // The back and confirm buttons have no field, only the route to onClick.
    view = finder.findRequiredView(source, R.id.choosePlaneNumberBack, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choosePlaneNumberConfirm, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mChoosePlaneNumber = null;
    target.mChoosePlaneTime = null;
    target.mChoosePlaneNumberHistoryListView = null;
  }
}
