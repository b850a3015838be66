/*
 * Wires ChooseWalletAccountActivity's views for ButterKnife. bind looks up each view in the source
 * by id and stores the list in the target's field. It forwards the list's item clicks and the back
 * button's clicks to the target's handlers, and unbind clears the one field again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the account list with its item click listener and the debounced back button.
 */
public class ChooseWalletAccountActivity$$ViewBinder<T extends cn.syvitra.user.activities.ChooseWalletAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the failure message when the layout
    // lacks this id, because findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.chooseWalletAccountListView, "field 'mChooseWalletAccountListView' and method 'onItemClick'");
    target.mChooseWalletAccountListView = finder.castView(view, R.id.chooseWalletAccountListView, "field 'mChooseWalletAccountListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.chooseWalletAccountBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mChooseWalletAccountListView = null;
  }
}
