/*
 * Connects the share screen's views to its activity. bind finds the RecyclerView by id and stores
 * it in the target's field, and gives the back view a debounced listener that calls the target's
 * onClick. unbind clears only that one field.
 */
package cn.syvitra.user.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shareRecyclerView, "field 'mShareRecyclerView'");
    target.mShareRecyclerView = finder.castView(view, R.id.shareRecyclerView, "field 'mShareRecyclerView'");
    view = finder.findRequiredView(source, R.id.shareBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mShareRecyclerView = null;
  }
}
