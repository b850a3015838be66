/*
 * Wires InvoiceActivity's views to its fields and click handler. bind looks up six required views
 * in the source, stores the declaration TextView in the target's field, and routes clicks on all
 * six views to target.onClick. unbind clears only that field, so the click listeners stay attached
 * to their views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceActivity$$ViewBinder<T extends cn.syvitra.user.activities.InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = (View) finder.findRequiredView(source, R.id.invoiceDeclaration, "field 'mInvoiceDeclaration' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned, naming the field if
    // the cast fails.
    target.mInvoiceDeclaration = (TextView) finder.castView(view, R.id.invoiceDeclaration, "field 'mInvoiceDeclaration'");
    // The debouncing listener suppresses rapid repeated clicks, so one tap cannot start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same local is reused for each view. The remaining views need only a click handler and
    // get no field.
    view = (View) finder.findRequiredView(source, R.id.invoiceBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invoiceByMoney, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invoiceByJourney, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invoiceHistory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invoiceSetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mInvoiceDeclaration = null;
  }
}
