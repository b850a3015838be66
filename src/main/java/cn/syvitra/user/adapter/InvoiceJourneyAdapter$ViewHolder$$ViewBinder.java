/*
 * Binds the five views of an invoice-journey row, four text fields and a checkbox, to
 * InvoiceJourneyAdapter.ViewHolder and releases them on unbind, following the ButterKnife
 * ViewBinder bind and unbind contract.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

/**
 * Description: 开票行程列表界面适配器的ViewBinder
 */

public class InvoiceJourneyAdapter$ViewHolder$$ViewBinder<T extends InvoiceJourneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id inside source and casts the view to the field's declared type.
     * findRequiredView fails at once and names the field if the row layout lacks one of the ids,
     * so a renamed id shows up when the row is first built.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mItemInvoiceJourneyInvoiceMoney = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceJourneyInvoiceMoney, "field 'mItemInvoiceJourneyInvoiceMoney'"), R.id.itemInvoiceJourneyInvoiceMoney, "field 'mItemInvoiceJourneyInvoiceMoney'");
        target.mItemInvoiceJourneyTime = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceJourneyTime, "field 'mItemInvoiceJourneyTime'"), R.id.itemInvoiceJourneyTime, "field 'mItemInvoiceJourneyTime'");
        target.mItemInvoiceJourneyStartPosition = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceJourneyStartPosition, "field 'mItemInvoiceJourneyStartPosition'"), R.id.itemInvoiceJourneyStartPosition, "field 'mItemInvoiceJourneyStartPosition'");
        target.mItemInvoiceJourneyArrivePosition = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceJourneyArrivePosition, "field 'mItemInvoiceJourneyArrivePosition'"), R.id.itemInvoiceJourneyArrivePosition, "field 'mItemInvoiceJourneyArrivePosition'");
        target.mItemInvoiceJourneyCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceJourneyCheckBox, "field 'mItemInvoiceJourneyCheckBox'"), R.id.itemInvoiceJourneyCheckBox, "field 'mItemInvoiceJourneyCheckBox'");
    }

    /**
     * Clears all five references so the holder stops pointing at the row views; they must be bound
     * again before use.
     */
    @Override
    public void unbind(T target) {
        target.mItemInvoiceJourneyInvoiceMoney = null;
        target.mItemInvoiceJourneyTime = null;
        target.mItemInvoiceJourneyStartPosition = null;
        target.mItemInvoiceJourneyArrivePosition = null;
        target.mItemInvoiceJourneyCheckBox = null;
    }
}
