/*
 * Connects the wallet record screen's views to its activity. bind finds the pull-to-refresh list
 * and the title text by id, casts them into the target's fields, and gives the back button a
 * debounced listener that calls the target's onClick. unbind nulls the two fields and leaves the
 * listener in place.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RechargeAndSpendListActivity$$ViewBinder<T extends RechargeAndSpendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rechargeSpendListView, "field 'mRechargeSpendListView'");
    target.mRechargeSpendListView = finder.castView(view, R.id.rechargeSpendListView, "field 'mRechargeSpendListView'");
    view = finder.findRequiredView(source, R.id.rechargeSpendTitle, "field 'mRechargeSpendTitle'");
    target.mRechargeSpendTitle = finder.castView(view, R.id.rechargeSpendTitle, "field 'mRechargeSpendTitle'");
    // The back view is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rechargeSpendBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRechargeSpendListView = null;
    target.mRechargeSpendTitle = null;
  }
}
