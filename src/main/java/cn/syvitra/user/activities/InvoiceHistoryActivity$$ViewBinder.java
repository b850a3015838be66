/*
 * Connects the invoice history screen's views to an InvoiceHistoryActivity. bind looks up the back
 * button, month label, pull-to-refresh list and month row by id. It stores the first three in the
 * activity's fields and sends taps on the back button and the month row to the activity's onClick
 * through debouncing listeners. unbind clears the three stored fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InvoiceHistoryActivity$$ViewBinder<T extends InvoiceHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups fail when the id is absent from the layout; the quoted text names the field
    // or method in that failure.
    view = finder.findRequiredView(source, R.id.invoiceHistoryBack, "field 'mInvoiceHistoryBack' and method 'onClick'");
    target.mInvoiceHistoryBack = finder.castView(view, R.id.invoiceHistoryBack, "field 'mInvoiceHistoryBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInvoiceByJourneySelectTime = finder.castView(finder.<View>findRequiredView(source, R.id.invoiceByJourneySelectTime, "field 'mInvoiceByJourneySelectTime'"), R.id.invoiceByJourneySelectTime, "field 'mInvoiceByJourneySelectTime'");
    target.mInvoiceHistoryListView = finder.castView(finder.<View>findRequiredView(source, R.id.invoiceHistoryListView, "field 'mInvoiceHistoryListView'"), R.id.invoiceHistoryListView, "field 'mInvoiceHistoryListView'");
    // The month row is not stored in a field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.invoiceByJourneyTimeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mInvoiceHistoryBack = null;
    target.mInvoiceByJourneySelectTime = null;
    target.mInvoiceHistoryListView = null;
  }
}
