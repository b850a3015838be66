/*
 * Binds AccountActivity's personal wallet balance label and business account list. List item taps
 * go to onItemClick, and taps on the back button and the wallet row go to onClick. unbind clears
 * only the two stored fields; the listeners stay attached.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AccountActivity$$ViewBinder<T extends cn.syvitra.user.activities.AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountPersonalWallet, "field 'mAccountPersonalWallet'");
    target.mAccountPersonalWallet = finder.castView(view, R.id.accountPersonalWallet, "field 'mAccountPersonalWallet'");
    view = finder.findRequiredView(source, R.id.accountBusinessListView, "field 'mAccountBusinessListView' and method 'onItemClick'");
    target.mAccountBusinessListView = finder.castView(view, R.id.accountBusinessListView, "field 'mAccountBusinessListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.accountBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the wallet row's layout gets a listener; the balance label inside it is bound as a
    // field only.
    view = finder.findRequiredView(source, R.id.accountPersonalWalletLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAccountPersonalWallet = null;
    target.mAccountBusinessListView = null;
  }
}
