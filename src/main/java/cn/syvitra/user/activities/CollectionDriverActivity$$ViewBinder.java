/*
 * Binds CollectionDriverActivity's list view field and routes clicks on the back button, through a
 * debouncing listener, to the parameterless onClick(); unbind clears only the list field.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuListView;

public class CollectionDriverActivity$$ViewBinder<T extends cn.syvitra.user.activities.CollectionDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collectionDriverListView, "field 'mCollectionDriverListView'");
    target.mCollectionDriverListView = finder.castView(view, R.id.collectionDriverListView, "field 'mCollectionDriverListView'");
    view = finder.findRequiredView(source, R.id.collectionDriverBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view p0 is not passed on; the back button is
        // the only view routed here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCollectionDriverListView = null;
  }
}
