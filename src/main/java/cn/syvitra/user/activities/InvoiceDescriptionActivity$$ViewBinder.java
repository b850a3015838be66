/*
 * Connects the back view of InvoiceDescriptionActivity to its onClick through a debounced
 * listener; unbind has nothing to clear because no view field is bound.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceDescriptionActivity$$ViewBinder<T extends InvoiceDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoiceDescriptionBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
