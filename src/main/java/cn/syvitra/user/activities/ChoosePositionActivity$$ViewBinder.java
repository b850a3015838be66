/*
 * Connects ChoosePositionActivity's city text, search box, list title and place list to the layout
 * and wires their clicks. The place list gets a plain item click listener that passes parent, row
 * view, position and id straight to the screen's onItemClick. The back button gets a debounced
 * click listener routed to onClick, and unbind drops only the four view fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the city text, search box, list title and place list (with its item click listener) and
 * the debounced back button.
 */
public class ChoosePositionActivity$$ViewBinder<T extends cn.syvitra.user.activities.ChoosePositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosePositionCity, "field 'mChoosePositionCity'");
    target.mChoosePositionCity = finder.castView(view, R.id.choosePositionCity, "field 'mChoosePositionCity'");
    view = finder.findRequiredView(source, R.id.choosePositionSearch, "field 'mChoosePositionSearch'");
    target.mChoosePositionSearch = finder.castView(view, R.id.choosePositionSearch, "field 'mChoosePositionSearch'");
    view = finder.findRequiredView(source, R.id.choosePositionListTitle, "field 'mChoosePositionListTitle'");
    target.mChoosePositionListTitle = finder.castView(view, R.id.choosePositionListTitle, "field 'mChoosePositionListTitle'");
    // One lookup serves both the field and the item listener, so the description names both in the
    // error for a missing id.
    view = finder.findRequiredView(source, R.id.choosePositionListView, "field 'mChoosePositionListView' and method 'onItemClick'");
    target.mChoosePositionListView = finder.castView(view, R.id.choosePositionListView, "field 'mChoosePositionListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.choosePositionBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached; only the references are cleared.
    target.mChoosePositionCity = null;
    target.mChoosePositionSearch = null;
    target.mChoosePositionListTitle = null;
    target.mChoosePositionListView = null;
  }
}
