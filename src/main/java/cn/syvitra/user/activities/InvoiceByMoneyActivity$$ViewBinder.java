/*
 * Connects InvoiceByMoneyActivity's fields and handlers to views found by id in source. bind fills
 * each view field, adds TextWatchers to the three money inputs, and adds debounced click listeners
 * to the back and next-page buttons; unbind nulls the same eight fields. Each watcher forwards
 * only onTextChanged, so the activity recomputes its total on every edit, and the before and after
 * callbacks do nothing. bind has to run before the activity reads any of these fields, which its
 * onCreate ensures by binding right after setContentView.
 */
package cn.syvitra.user.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class InvoiceByMoneyActivity$$ViewBinder<T extends InvoiceByMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.invoiceByMoney, "field 'mInvoiceByMoney'");
    target.mInvoiceByMoney = finder.castView(view, R.id.invoiceByMoney, "field 'mInvoiceByMoney'");
    view = finder.findRequiredView(source, R.id.invoiceByMoneySwitchButton, "field 'mInvoiceByMoneySwitchButton'");
    target.mInvoiceByMoneySwitchButton = finder.castView(view, R.id.invoiceByMoneySwitchButton, "field 'mInvoiceByMoneySwitchButton'");
    // The total-money field goes to OnTextChangedListener, invoiceByMoneyNumber to onTextChanged,
    // and invoiceByMoneyPerMoney to OnTextChanged. The three names differ only in case and suffix,
    // so renaming one in the activity means changing the matching call here.
    view = finder.findRequiredView(source, R.id.invoiceByTotalMoney, "field 'mInvoiceByTotalMoney' and method 'OnTextChangedListener'");
    target.mInvoiceByTotalMoney = finder.castView(view, R.id.invoiceByTotalMoney, "field 'mInvoiceByTotalMoney'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.OnTextChangedListener(sequence, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByMoneyLayout, "field 'mInvoiceByMoneyLayout'");
    target.mInvoiceByMoneyLayout = finder.castView(view, R.id.invoiceByMoneyLayout, "field 'mInvoiceByMoneyLayout'");
    view = finder.findRequiredView(source, R.id.invoiceByMoneyNumberLayout, "field 'mInvoiceByMoneyNumberLayout'");
    target.mInvoiceByMoneyNumberLayout = finder.castView(view, R.id.invoiceByMoneyNumberLayout, "field 'mInvoiceByMoneyNumberLayout'");
    view = finder.findRequiredView(source, R.id.invoiceByMoneyNumber, "field 'mInvoiceByMoneyNumber' and method 'onTextChanged'");
    target.mInvoiceByMoneyNumber = finder.castView(view, R.id.invoiceByMoneyNumber, "field 'mInvoiceByMoneyNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }
    });
    // Forwards like the number field, but to OnTextChanged, which multiplies this value by the
    // number field's text.
    view = finder.findRequiredView(source, R.id.invoiceByMoneyPerMoney, "field 'mInvoiceByMoneyPerMoney' and method 'OnTextChanged'");
    target.mInvoiceByMoneyPerMoney = finder.castView(view, R.id.invoiceByMoneyPerMoney, "field 'mInvoiceByMoneyPerMoney'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.OnTextChanged(sequence, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByMoneyTotalMoney, "field 'mInvoiceByMoneyTotalMoney'");
    target.mInvoiceByMoneyTotalMoney = finder.castView(view, R.id.invoiceByMoneyTotalMoney, "field 'mInvoiceByMoneyTotalMoney'");
    // Both buttons share target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view = finder.findRequiredView(source, R.id.invoiceByMoneyBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByMoneyNextPage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the eight view fields are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mInvoiceByMoney = null;
    target.mInvoiceByMoneySwitchButton = null;
    target.mInvoiceByTotalMoney = null;
    target.mInvoiceByMoneyLayout = null;
    target.mInvoiceByMoneyNumberLayout = null;
    target.mInvoiceByMoneyNumber = null;
    target.mInvoiceByMoneyPerMoney = null;
    target.mInvoiceByMoneyTotalMoney = null;
  }
}
