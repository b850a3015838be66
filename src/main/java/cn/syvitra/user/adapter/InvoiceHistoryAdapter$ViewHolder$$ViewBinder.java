/*
 * Connects the six views of an invoice-history row to the matching ViewHolder fields and later
 * clears them, following the ButterKnife ViewBinder contract of a bind step followed by an unbind
 * step.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

/**
 *
 * <pre>
 * 描述： 历史开票适配器的ViewHolder绑定
 * <pre>
 */
public class InvoiceHistoryAdapter$ViewHolder$$ViewBinder<T extends InvoiceHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up by its resource id inside source and cast to the field's declared
     * type. findRequiredView takes the description string, so a row layout that lacks any of these
     * ids fails at bind time and names the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mItemInvoiceHistoryMoney = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'"), R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'");
        target.mItemInvoiceHistoryTime = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'"), R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'");
        target.mItemInvoiceHistoryContactEmail = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceHistoryContactEmail, "field 'mItemInvoiceHistoryContactEmail'"), R.id.itemInvoiceHistoryContactEmail, "field 'mItemInvoiceHistoryContactEmail'");
        target.mItemInvoiceState = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceState, "field 'mItemInvoiceState'"), R.id.itemInvoiceState, "field 'mItemInvoiceState'");
        target.mItemInvoiceHistoryName = finder.castView((View) finder.findRequiredView(source, R.id.itemInvoiceHistoryName, "field 'mItemInvoiceHistoryName'"), R.id.itemInvoiceHistoryName, "field 'mItemInvoiceHistoryName'");
        target.mDownloadInvoice = finder.castView((View) finder.findRequiredView(source, R.id.downloadInvoice, "field 'mDownloadInvoice'"), R.id.downloadInvoice, "field 'mDownloadInvoice'");
    }

    /**
     * Sets the same six fields back to null so the holder no longer references the row views; the
     * holder must be bound again before its fields can be used.
     */
    @Override
    public void unbind(T target) {
        target.mItemInvoiceHistoryMoney = null;
        target.mItemInvoiceHistoryTime = null;
        target.mItemInvoiceHistoryContactEmail = null;
        target.mItemInvoiceState = null;
        target.mItemInvoiceHistoryName = null;
        target.mDownloadInvoice = null;
    }
}
