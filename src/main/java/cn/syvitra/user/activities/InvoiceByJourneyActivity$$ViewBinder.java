/*
 * Connects the activity's views to its fields and sends every click it wires to the activity's
 * single onClick method. bind looks up each view by id in source and casts it into the matching
 * field. For four ids it also sets a listener that calls target.onClick. unbind sets the six view
 * fields back to null, so the activity no longer holds those views.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceByJourneyActivity$$ViewBinder<T extends InvoiceByJourneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text names the
    // field or method for that failure message.
    view = finder.findRequiredView(source, R.id.invoiceByJourneyListView, "field 'mInvoiceByJourneyListView'");
    target.mInvoiceByJourneyListView = finder.castView(view, R.id.invoiceByJourneyListView, "field 'mInvoiceByJourneyListView'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneyTotalMoneyInfo, "field 'mInvoiceByJourneyTotalMoneyInfo'");
    target.mInvoiceByJourneyTotalMoneyInfo = finder.castView(view, R.id.invoiceByJourneyTotalMoneyInfo, "field 'mInvoiceByJourneyTotalMoneyInfo'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneySelectTime, "field 'mInvoiceByJourneySelectTime'");
    target.mInvoiceByJourneySelectTime = finder.castView(view, R.id.invoiceByJourneySelectTime, "field 'mInvoiceByJourneySelectTime'");
    view = finder.findRequiredView(source, R.id.allSelectJourney, "field 'mAllSelectJourney' and method 'onClick'");
    target.mAllSelectJourney = finder.castView(view, R.id.allSelectJourney, "field 'mAllSelectJourney'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByJourneyNextPage, "field 'mInvoiceByJourneyNextPage' and method 'onClick'");
    target.mInvoiceByJourneyNextPage = finder.castView(view, R.id.invoiceByJourneyNextPage, "field 'mInvoiceByJourneyNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noDataLayout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.noDataLayout, "field 'mNoDataLayout'");
    // The back button and the month row get only a listener. No field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.invoiceByJourneyBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByJourneyTimeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared here. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mInvoiceByJourneyListView = null;
    target.mInvoiceByJourneyTotalMoneyInfo = null;
    target.mInvoiceByJourneySelectTime = null;
    target.mAllSelectJourney = null;
    target.mInvoiceByJourneyNextPage = null;
    target.mNoDataLayout = null;
  }
}
