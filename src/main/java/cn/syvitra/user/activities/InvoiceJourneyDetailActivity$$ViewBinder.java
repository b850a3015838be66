/*
 * Binds InvoiceJourneyDetailActivity's fourteen text fields and its back button to the views of
 * the inflated layout. bind looks up every id in source as required and casts each view into the
 * target field of the same name. It also attaches a listener to the back view that forwards clicks
 * to target.onClick. unbind nulls the fourteen fields. Because every lookup is required, the
 * layout must contain each id here, including rows the activity may later hide.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceJourneyDetailActivity$$ViewBinder<T extends cn.syvitra.user.activities.InvoiceJourneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // When an id is absent, findRequiredView reports the quoted field name, so the failure says
    // which field could not be bound.
    view = finder.findRequiredView(source, R.id.invoiceCreateTime, "field 'mInvoiceCreateTime'");
    target.mInvoiceCreateTime = finder.castView(view, R.id.invoiceCreateTime, "field 'mInvoiceCreateTime'");
    // The field is named invoiceAmount, without the m prefix the other fields use, and its
    // description string uses that same name.
    view = finder.findRequiredView(source, R.id.invoiceAmount, "field 'invoiceAmount'");
    target.invoiceAmount = finder.castView(view, R.id.invoiceAmount, "field 'invoiceAmount'");
    view = finder.findRequiredView(source, R.id.invoiceState, "field 'mInvoiceState'");
    target.mInvoiceState = finder.castView(view, R.id.invoiceState, "field 'mInvoiceState'");
    view = finder.findRequiredView(source, R.id.invoiceHeader, "field 'mInvoiceHeader'");
    target.mInvoiceHeader = finder.castView(view, R.id.invoiceHeader, "field 'mInvoiceHeader'");
    view = finder.findRequiredView(source, R.id.invoiceContent, "field 'mInvoiceContent'");
    target.mInvoiceContent = finder.castView(view, R.id.invoiceContent, "field 'mInvoiceContent'");
    view = finder.findRequiredView(source, R.id.invoiceTaxNO, "field 'mInvoiceTaxNO'");
    target.mInvoiceTaxNO = finder.castView(view, R.id.invoiceTaxNO, "field 'mInvoiceTaxNO'");
    view = finder.findRequiredView(source, R.id.invoiceBankName, "field 'mInvoiceBankName'");
    target.mInvoiceBankName = finder.castView(view, R.id.invoiceBankName, "field 'mInvoiceBankName'");
    view = finder.findRequiredView(source, R.id.invoiceBankNo, "field 'mInvoiceBankNo'");
    target.mInvoiceBankNo = finder.castView(view, R.id.invoiceBankNo, "field 'mInvoiceBankNo'");
    view = finder.findRequiredView(source, R.id.invoiceBuyerAddress, "field 'mInvoiceBuyerAddress'");
    target.mInvoiceBuyerAddress = finder.castView(view, R.id.invoiceBuyerAddress, "field 'mInvoiceBuyerAddress'");
    view = finder.findRequiredView(source, R.id.invoiceBuyerPhone, "field 'mInvoiceBuyerPhone'");
    target.mInvoiceBuyerPhone = finder.castView(view, R.id.invoiceBuyerPhone, "field 'mInvoiceBuyerPhone'");
    view = finder.findRequiredView(source, R.id.invoiceRemark, "field 'mInvoiceRemark'");
    target.mInvoiceRemark = finder.castView(view, R.id.invoiceRemark, "field 'mInvoiceRemark'");
    view = finder.findRequiredView(source, R.id.invoiceContactName, "field 'mInvoiceContactName'");
    target.mInvoiceContactName = finder.castView(view, R.id.invoiceContactName, "field 'mInvoiceContactName'");
    view = finder.findRequiredView(source, R.id.invoiceContactPhone, "field 'mInvoiceContactPhone'");
    target.mInvoiceContactPhone = finder.castView(view, R.id.invoiceContactPhone, "field 'mInvoiceContactPhone'");
    // The last field lookup; every row from creation time down to the email must exist before the
    // back listener is attached.
    view = finder.findRequiredView(source, R.id.invoiceSendEmail, "field 'mInvoiceSendEmail'");
    target.mInvoiceSendEmail = finder.castView(view, R.id.invoiceSendEmail, "field 'mInvoiceSendEmail'");
    // The back view gets no field, only a listener; DebouncingOnClickListener filters out rapid
    // repeat taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.invoiceJourneyDetailBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Clicks go to the activity's onClick, which checks login state before it closes the
          // screen.
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's hold on its views; the back listener stays on its
    // view.
    target.mInvoiceCreateTime = null;
    target.invoiceAmount = null;
    target.mInvoiceState = null;
    target.mInvoiceHeader = null;
    target.mInvoiceContent = null;
    target.mInvoiceTaxNO = null;
    target.mInvoiceBankName = null;
    target.mInvoiceBankNo = null;
    target.mInvoiceBuyerAddress = null;
    target.mInvoiceBuyerPhone = null;
    target.mInvoiceRemark = null;
    target.mInvoiceContactName = null;
    target.mInvoiceContactPhone = null;
    target.mInvoiceSendEmail = null;
  }
}
