/*
 * Binds the fragment's pull-to-refresh list field to the view with id
 * fragmentHistoryAndWaitingPayJourneyListView when ButterKnife binds the fragment, and clears that
 * field again on unbind.
 */
package cn.syvitra.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The type History and waiting pay journey list fragment $$ view binder.
 *
 * @param <T> the type parameter
 */
public class HistoryAndWaitingPayJourneyListFragment$$ViewBinder<T extends HistoryAndWaitingPayJourneyListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id,
        // and castView then narrows the view it found to PullToRefreshListView.
        view = (View) finder.findRequiredView(source,
                R.id.fragmentHistoryAndWaitingPayJourneyListView, "field 'mFragmentHistoryAndWaitingPayJourneyListView'");
        target.mFragmentHistoryAndWaitingPayJourneyListView = (PullToRefreshListView) finder.castView(view,
                R.id.fragmentHistoryAndWaitingPayJourneyListView, "field 'mFragmentHistoryAndWaitingPayJourneyListView'");
    }

    @Override
    public void unbind(T target) {
        target.mFragmentHistoryAndWaitingPayJourneyListView = null;
    }
}
