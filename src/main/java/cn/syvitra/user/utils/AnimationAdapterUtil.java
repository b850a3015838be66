/*
 * Decorates a ListView adapter so that each row fades in once, when it first comes into view. The
 * wrapper forwards every data and view-type query to the wrapped adapter and only adds a 300 ms
 * alpha animation in getView. An observer on the wrapped adapter relays its change events, so the
 * list, which watches only the wrapper, still refreshes.
 */
package cn.syvitra.user.utils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 列表项渐显动画
 */
public class AnimationAdapterUtil {
    private static final long DURATION = 300;

    /**
     * Wraps the adapter so each row fades in the first time it is shown. The wrapper follows the
     * wrapped adapter: its notifyDataSetChanged reaches the list through the wrapper.
     */
    public static BaseAdapter getAlphaInAnimationAdapter(BaseAdapter adapter, ListView listView) {
        return new AlphaInAnimationAdapter(adapter, listView);
    }

    private static class AlphaInAnimationAdapter extends BaseAdapter {
        private final BaseAdapter mAdapter;
        private final ListView mListView;
        /**
         * The highest position already animated; rows at or below it skip the fade. Starting at -1
         * lets position 0 animate.
         */
        private int mLastAnimatedPosition = -1;

        AlphaInAnimationAdapter(BaseAdapter adapter, ListView listView) {
            mAdapter = adapter;
            mListView = listView;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // A plain change keeps the mark, so after items are appended only the new rows
                    // past the old end fade in.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    // Invalidation resets the mark, so every row fades in again when the list
                    // fills.
                    mLastAnimatedPosition = -1;
                    notifyDataSetInvalidated();
                }
            });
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
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null parent is replaced by the list, so the wrapped adapter still has a parent to
            // build the row against.
            View view = mAdapter.getView(position, convertView, parent == null ? mListView : parent);
            // Example: the list first shows rows 0 to 7, all of which animate, and the mark
            // becomes 7. Scrolling reveals row 8, which animates; scrolling back to row 3 leaves
            // it static. The check uses the position, not the recycled view.
            if (position > mLastAnimatedPosition) {
                mLastAnimatedPosition = position;
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(DURATION);
                view.startAnimation(animation);
            }
            return view;
        }
    }
}
