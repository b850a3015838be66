/*
 * Fills the historyContacts and historyAddress fields of a contacts history row's holder from the
 * row view on bind, and clears both on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class HistoryHelpContactsAdapter$ViewHolder$$ViewBinder<T extends HistoryHelpContactsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id throws, naming the field, so both ids must exist in the row layout.
        target.historyContacts = finder.castView((View) finder.findRequiredView(source, R.id.historyContacts, "field 'historyContacts'"), R.id.historyContacts, "field 'historyContacts'");
        target.historyAddress = finder.castView((View) finder.findRequiredView(source, R.id.historyAddress, "field 'historyAddress'"), R.id.historyAddress, "field 'historyAddress'");
    }

    @Override
    public void unbind(T target) {
        target.historyContacts = null;
        target.historyAddress = null;
    }
}
