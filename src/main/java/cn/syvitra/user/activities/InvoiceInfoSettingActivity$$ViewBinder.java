/*
 * Connects InvoiceInfoSettingActivity's view fields and click handler to its inflated layout. bind
 * looks up each view by id in source and casts it into the matching target field. It routes clicks
 * from the content, back and add views to the single target.onClick, which tells them apart by
 * view id. unbind clears the fields so the activity no longer holds those views. Every lookup is
 * required, so bind must run after the layout is set.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceInfoSettingActivity$$ViewBinder<T extends cn.syvitra.user.activities.InvoiceInfoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description in its message when the id is not in
    // source, so a layout without any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingHead, "field 'mInvoiceInfoSettingHead'");
    target.mInvoiceInfoSettingHead = finder.castView(view, R.id.invoiceInfoSettingHead, "field 'mInvoiceInfoSettingHead'");
    // The content view is both stored in a field and made clickable, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContent, "field 'mInvoiceInfoSettingContent' and method 'onClick'");
    target.mInvoiceInfoSettingContent = finder.castView(view, R.id.invoiceInfoSettingContent, "field 'mInvoiceInfoSettingContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactName, "field 'mInvoiceInfoSettingContactName'");
    target.mInvoiceInfoSettingContactName = finder.castView(view, R.id.invoiceInfoSettingContactName, "field 'mInvoiceInfoSettingContactName'");
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactPhone, "field 'mInvoiceInfoSettingContactPhone'");
    target.mInvoiceInfoSettingContactPhone = finder.castView(view, R.id.invoiceInfoSettingContactPhone, "field 'mInvoiceInfoSettingContactPhone'");
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactAddress, "field 'mInvoiceInfoSettingContactAddress'");
    target.mInvoiceInfoSettingContactAddress = finder.castView(view, R.id.invoiceInfoSettingContactAddress, "field 'mInvoiceInfoSettingContactAddress'");
    // Back gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // Add, like back, is wired only to onClick, which reads the bound input fields when it fires.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingAdd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are nulled; the click listeners stay attached to their views.
    target.mInvoiceInfoSettingHead = null;
    target.mInvoiceInfoSettingContent = null;
    target.mInvoiceInfoSettingContactName = null;
    target.mInvoiceInfoSettingContactPhone = null;
    target.mInvoiceInfoSettingContactAddress = null;
  }
}
