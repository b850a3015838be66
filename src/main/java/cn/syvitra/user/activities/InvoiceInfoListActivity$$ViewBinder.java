/*
 * Binds InvoiceInfoListActivity's views. The list view is cast into its field and given an
 * item-click listener that forwards to onItemClick. The back and add views get debounced listeners
 * that forward to onClick. unbind clears only the list field, since the other two views are not
 * kept in fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceInfoListActivity$$ViewBinder<T extends InvoiceInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list uses a plain OnItemClickListener, not a debounced one, so each tap reaches
    // onItemClick.
    view = finder.findRequiredView(source, R.id.invoiceInfoListView, "field 'mInvoiceInfoListView' and method 'onItemClick'");
    target.mInvoiceInfoListView = finder.castView(view, R.id.invoiceInfoListView, "field 'mInvoiceInfoListView'");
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
    // Back and add share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.invoiceInfoListBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invoiceInfoListAdd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mInvoiceInfoListView = null;
  }
}
