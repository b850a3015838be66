/*
 * Adapter decorator used by the swipe list. Every call except getView is passed straight to the
 * wrapped adapter, so counts, ids, view types and data observers stay the wrapped adapter's.
 * getView puts the wrapped row into a SwipeMenuLayout, builds the menu at most once per layout,
 * and resets the open offset when a recycled layout moves to another position.
 */
package cn.syvitra.user.views.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's own adapter: each row view it returns is put into a SwipeMenuLayout whose menu
 * comes from the list's SwipeMenuCreator. Data and observers are those of the wrapped adapter.
 */
class SwipeMenuAdapter implements WrapperListAdapter {

    private final ListAdapter mAdapter;
    private final Context mContext;
    private final SwipeMenuListView mListView;

    SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuListView listView) {
        mContext = context;
        mAdapter = adapter;
        mListView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            // A recycled layout hands its inner row view to the wrapped adapter as convertView, so
            // the wrapped adapter's own view reuse still works.
            layout.setContentView(mAdapter.getView(position, layout.getContentView(), parent));
        } else {
            // The list is passed as the layout's click listener, so menu button taps reach
            // SwipeMenuListView.
            layout = new SwipeMenuLayout(mContext, mAdapter.getView(position, null, parent), mListView);
        }
        // the creator may be set after the adapter, so rows get their menu once it exists
        if (!layout.hasMenu() && mListView.getMenuCreator() != null) {
            SwipeMenu menu = new SwipeMenu();
            mListView.getMenuCreator().create(menu);
            layout.setMenu(menu);
        }
        layout.setDirection(mListView.getSwipeDirection());
        // A layout reused for another position is snapped closed so an open menu doesn't appear on
        // a different row. Redrawing the same position keeps its offset. Because layouts start at
        // position −1, a new one always passes through here.
        if (layout.getPosition() != position) {
            layout.setOffset(0);
        }
        layout.setPosition(position);
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches the
        // list directly.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the wrapped adapter, so ListView recycles layouts whose inner rows
        // match the type.
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }
}
