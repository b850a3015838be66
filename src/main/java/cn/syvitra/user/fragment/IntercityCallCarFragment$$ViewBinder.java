/*
 * Wires the intercity call-car fragment's views once its layout is inflated. bind looks up each
 * required view by id and casts it into the matching field of the target. For the start, end and
 * swap views it also attaches a debouncing click listener that forwards to the target's onClick.
 * unbind nulls the same five fields, so the fields hold views only between the two calls.
 */
package cn.syvitra.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class IntercityCallCarFragment$$ViewBinder<T extends cn.syvitra.user.fragment.IntercityCallCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description names both the field and
    // the method so that failure says what needed the view.
    view = (View) finder.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onClick'");
    target.startLocation = (TextView) finder.castView(view, R.id.start_location, "field 'startLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onClick'");
    target.endLocation = (TextView) finder.castView(view, R.id.end_location, "field 'endLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the empty-state layout only fill fields and get no click handler.
    view = (View) finder.findRequiredView(source, R.id.intercity_list, "field 'intercityListView'");
    target.intercityListView = (PullToRefreshListView) finder.castView(view, R.id.intercity_list, "field 'intercityListView'");
    view = (View) finder.findRequiredView(source, R.id.switchLine, "field 'switchLine' and method 'onClick'");
    target.switchLine = (ImageView) finder.castView(view, R.id.switchLine, "field 'switchLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) finder.castView(view, R.id.noDataLayout, "field 'noDataLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references into the detached view tree.
    target.startLocation = null;
    target.endLocation = null;
    target.intercityListView = null;
    target.switchLine = null;
    target.noDataLayout = null;
  }
}
