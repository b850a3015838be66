/*
 * Wires ExchangeCodeActivity's views to its fields and click handler. bind finds each id in
 * source, casts the view into the matching target field, and gives the exchange and back views a
 * debouncing listener that forwards to target.onClick. unbind clears the three fields again. The
 * back view is never stored in a field, so only its listener links it to the activity.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeCodeActivity$$ViewBinder<T extends ExchangeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every id
    // bound here must exist.
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.exchangeCode, "field 'mExchangeCode'");
    target.mExchangeCode = finder.castView(view, cn.syvitra.user.R.id.exchangeCode, "field 'mExchangeCode'");
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.exchangeCodeTitle, "field 'mExchangeCodeTitle'");
    target.mExchangeCodeTitle = finder.castView(view, cn.syvitra.user.R.id.exchangeCodeTitle, "field 'mExchangeCodeTitle'");
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.exchange, "field 'mExchange' and method 'onClick'");
    target.mExchange = finder.castView(view, cn.syvitra.user.R.id.exchange, "field 'mExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.exchangeBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mExchangeCode = null;
    target.mExchangeCodeTitle = null;
    target.mExchange = null;
  }
}
