/*
 * Wires InvoiceInfoActivity to its layout. bind looks up each required view by resource id in
 * source and casts it into the matching field of target. It also hooks the two check boxes, the
 * submit button and the back view to target.onClick through debouncing listeners. unbind clears
 * the same sixteen fields so the activity drops its view references. It does not detach the
 * listeners. bind must run after the layout is inflated, since each lookup fails with its
 * description string when the id is absent.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceInfoActivity$$ViewBinder<T extends InvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field, so a failed lookup says which binding was missing. castView
    // gets the same text so a view of the wrong type is reported the same way.
    view = finder.findRequiredView(source, R.id.invoiceInfoHead, "field 'mInvoiceInfoHead'");
    target.mInvoiceInfoHead = finder.castView(view, R.id.invoiceInfoHead, "field 'mInvoiceInfoHead'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContent, "field 'mInvoiceInfoContent'");
    target.mInvoiceInfoContent = finder.castView(view, R.id.invoiceInfoContent, "field 'mInvoiceInfoContent'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContactName, "field 'mInvoiceInfoContactName'");
    target.mInvoiceInfoContactName = finder.castView(view, R.id.invoiceInfoContactName, "field 'mInvoiceInfoContactName'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContactPhone, "field 'mInvoiceInfoContactPhone'");
    target.mInvoiceInfoContactPhone = finder.castView(view, R.id.invoiceInfoContactPhone, "field 'mInvoiceInfoContactPhone'");
    // This id serves both a field and the click method, so the view is cast into the field and
    // then also given a listener.
    view = finder.findRequiredView(source, R.id.companyCheck, "field 'mCompanyCheck' and method 'onClick'");
    target.mCompanyCheck = finder.castView(view, R.id.companyCheck, "field 'mCompanyCheck'");
    // ButterKnife's DebouncingOnClickListener ignores clicks on every debounced view until a
    // posted task re-enables them, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every bound click goes to the single onClick in the activity, which tells the views
          // apart by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.personCheck, "field 'mPersonCheck' and method 'onClick'");
    target.mPersonCheck = finder.castView(view, R.id.personCheck, "field 'mPersonCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invoiceInfoTaxNO, "field 'mInvoiceInfoTaxNO'");
    target.mInvoiceInfoTaxNO = finder.castView(view, R.id.invoiceInfoTaxNO, "field 'mInvoiceInfoTaxNO'");
    view = finder.findRequiredView(source, R.id.invoiceInfoBankName, "field 'mInvoiceInfoBankName'");
    target.mInvoiceInfoBankName = finder.castView(view, R.id.invoiceInfoBankName, "field 'mInvoiceInfoBankName'");
    view = finder.findRequiredView(source, R.id.invoiceInfoBankNo, "field 'mInvoiceInfoBankNo'");
    target.mInvoiceInfoBankNo = finder.castView(view, R.id.invoiceInfoBankNo, "field 'mInvoiceInfoBankNo'");
    view = finder.findRequiredView(source, R.id.invoiceInfoBuyerAddress, "field 'mInvoiceInfoBuyerAddress'");
    target.mInvoiceInfoBuyerAddress = finder.castView(view, R.id.invoiceInfoBuyerAddress, "field 'mInvoiceInfoBuyerAddress'");
    view = finder.findRequiredView(source, R.id.invoiceInfoBuyerPhone, "field 'mInvoiceInfoBuyerPhone'");
    target.mInvoiceInfoBuyerPhone = finder.castView(view, R.id.invoiceInfoBuyerPhone, "field 'mInvoiceInfoBuyerPhone'");
    view = finder.findRequiredView(source, R.id.companyPartLayout, "field 'mCompanyPartLayout'");
    target.mCompanyPartLayout = finder.castView(view, R.id.companyPartLayout, "field 'mCompanyPartLayout'");
    view = finder.findRequiredView(source, R.id.invoiceInfoRemark, "field 'mInvoiceInfoRemark'");
    target.mInvoiceInfoRemark = finder.castView(view, R.id.invoiceInfoRemark, "field 'mInvoiceInfoRemark'");
    view = finder.findRequiredView(source, R.id.invoiceInfoTaxNOTitle, "field 'mInvoiceInfoTaxNOTitle'");
    target.mInvoiceInfoTaxNOTitle = finder.castView(view, R.id.invoiceInfoTaxNOTitle, "field 'mInvoiceInfoTaxNOTitle'");
    // The submit field is named without the m prefix, and both its description strings and the
    // field assignment use that name as it stands.
    view = finder.findRequiredView(source, R.id.invoiceInfoSubmit, "field 'invoiceInfoSubmit' and method 'onClick'");
    target.invoiceInfoSubmit = finder.castView(view, R.id.invoiceInfoSubmit, "field 'invoiceInfoSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invoiceInfoContactEmail, "field 'mInvoiceInfoContactEmail'");
    target.mInvoiceInfoContactEmail = finder.castView(view, R.id.invoiceInfoContactEmail, "field 'mInvoiceInfoContactEmail'");
    // The back view is bound only for its click and no field receives it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.invoiceInfoBack, "method 'onClick'");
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
    target.mInvoiceInfoHead = null;
    target.mInvoiceInfoContent = null;
    target.mInvoiceInfoContactName = null;
    target.mInvoiceInfoContactPhone = null;
    target.mCompanyCheck = null;
    target.mPersonCheck = null;
    target.mInvoiceInfoTaxNO = null;
    target.mInvoiceInfoBankName = null;
    target.mInvoiceInfoBankNo = null;
    target.mInvoiceInfoBuyerAddress = null;
    target.mInvoiceInfoBuyerPhone = null;
    target.mCompanyPartLayout = null;
    target.mInvoiceInfoRemark = null;
    target.mInvoiceInfoTaxNOTitle = null;
    target.invoiceInfoSubmit = null;
    target.mInvoiceInfoContactEmail = null;
  }
}
