/*
 * Turns an ordinary ListView into one whose rows slide sideways to show a row of menu buttons.
 * setAdapter hands the list a SwipeMenuAdapter wrapping the caller's adapter, and listens to the
 * caller's adapter for data changes. The touch handlers share the gesture fields that onDown sets:
 * the down point, the touched row, its starting offset and mTouchState. For that reason
 * ACTION_DOWN must reach onInterceptTouchEvent before onTouchEvent reads those fields. decide then
 * commits the gesture either to a sideways swipe or to a vertical scroll. On release the row snaps
 * open or shut at half its menu width, and mOpenView records the single open row.
 */
package cn.syvitra.user.views.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows reveal a menu of buttons when swiped sideways (DIRECTION_LEFT: swipe to the
 * left, the menu appears at the right edge). A button tap reports (position, menu, index) to the
 * OnMenuItemClickListener; when that returns false the menu closes again. Only one row is open
 * at a time, a tap on an open row closes it, and any change of the data closes the open row.
 */
public class SwipeMenuListView extends ListView implements SwipeMenuLayout.OnItemClickListener {

    /**
     * Also used as a multiplier in the offset formula, so a leftward drag (negative dx) makes the
     * offset grow.
     */
    public static final int DIRECTION_LEFT = 1;

    /**
     * Per-gesture decision: NONE is still undecided, X is a row swipe and Y is a list scroll. Only
     * onDown and a finished swipe set it back to NONE.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_X = 1;
    private static final int STATE_Y = 2;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private int mDirection = DIRECTION_LEFT;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * The caller's adapter, kept so its observer can be removed when the adapter is replaced. The
     * list itself only ever holds the SwipeMenuAdapter wrapper.
     */
    private ListAdapter mWrappedAdapter;

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchState;
    /**
     * The row's offset at the down event. A drag on an already open row continues from its open
     * offset instead of jumping back to zero.
     */
    private int mStartOffset;
    /**
     * Set when a down lands on an open row away from its menu. The rest of that gesture is then
     * consumed, and the up closes the row.
     */
    private boolean mCloseOnUp;
    private SwipeMenuLayout mTouchView;
    /**
     * The one row taken to be open. It is cleared whenever that row closes, the adapter is
     * replaced or the data changes.
     */
    private SwipeMenuLayout mOpenView;

    /**
     * Any change or invalidation of the wrapped data closes the open row at once with setOffset(0)
     * rather than animating, and forgets it.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            closeOpenMenu();
        }

        @Override
        public void onInvalidated() {
            closeOpenMenu();
        }
    };

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Distance in pixels, scaled to the display, that a finger must move before decide commits
        // the gesture either way.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the previous adapter so its later changes no longer close rows in this
        // list.
        if (mWrappedAdapter != null) {
            mWrappedAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mWrappedAdapter = adapter;
        // The open row's view belonged to the old adapter, so it is dropped without being closed.
        mOpenView = null;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(mDataObserver);
        // The list receives a wrapper built around the caller's adapter. This list is passed along
        // as the listener for menu-button taps in onItemClick.
        super.setAdapter(new SwipeMenuAdapter(getContext(), adapter, this));
    }

    public void setSwipeDirection(int direction) {
        mDirection = direction;
    }

    int getSwipeDirection() {
        return mDirection;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return mMenuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index) {
        // A listener returning true keeps the menu open. With no listener set, the menu always
        // closes after a tap.
        boolean keepOpen = false;
        if (mOnMenuItemClickListener != null) {
            keepOpen = mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
        }
        if (!keepOpen) {
            layout.smoothClose();
            // Cleared only when this layout is the recorded one, so a different open row stays
            // tracked.
            if (mOpenView == layout) {
                mOpenView = null;
            }
        }
    }

    private void closeOpenMenu() {
        if (mOpenView != null) {
            mOpenView.setOffset(0);
            mOpenView = null;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mTouchState = STATE_NONE;
        mCloseOnUp = false;
        mTouchView = null;
        // pointToPosition returns an adapter position, while getChildAt counts only visible
        // children. For example, position 12 with first visible 10 gives child index 2.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        if (position != INVALID_POSITION) {
            View child = getChildAt(position - getFirstVisiblePosition());
            // Rows with no menu width cannot be swiped: mTouchView stays null, so decide never
            // chooses STATE_X.
            if (child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).getMenuWidth() > 0) {
                mTouchView = (SwipeMenuLayout) child;
            }
        }
        // Touching any other row, or empty space, closes the row that was open.
        if (mOpenView != null && mOpenView != mTouchView) {
            mOpenView.smoothClose();
            mOpenView = null;
        }
        mStartOffset = mTouchView == null ? 0 : mTouchView.getOffset();
    }

    /**
     * Decides from the first movement past the touch slop whether this gesture swipes a row
     * (mostly sideways) or scrolls the list.
     */
    private void decide(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // The move must pass the slop and be more sideways than vertical. With slop 8, dx 20 and
        // dy 15 give X, and dx 5 with dy 20 gives Y. With dx 5 and dy 5 the state stays NONE and
        // is decided again on the next move.
        if (dx > mTouchSlop && dx > dy && mTouchView != null) {
            mTouchState = STATE_X;
            mCloseOnUp = false;
            if (getParent() != null) {
                // Keeps ancestors, for example a horizontal pager, from taking the sideways drag
                // away from this list.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (dy > mTouchSlop) {
            mTouchState = STATE_Y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // takes a sideways swipe away from a row's own clickable views (the menu buttons)
                if (mTouchState == STATE_NONE) {
                    decide(ev);
                }
                if (mTouchState == STATE_X) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mDownX is relative to the list, so subtracting the row's left edge gives the x
                // position within the row that isOnMenu tests.
                if (mTouchView != null && mTouchView.isOpen() && !mTouchView.isOnMenu(mDownX - mTouchView.getLeft())) {
                    // a tap on the open row's content only closes its menu
                    mCloseOnUp = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == STATE_NONE) {
                    decide(ev);
                    if (mTouchState == STATE_X) {
                        // ends the list's own press/long-press handling of this gesture
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mTouchState == STATE_X) {
                    float dx = ev.getX() - mDownX;
                    // Example: start offset 0, direction 1, finger moved from x 300 to 200, so dx
                    // is -100 and the offset becomes 100.
                    mTouchView.setOffset((int) (mStartOffset - mDirection * dx));
                    return true;
                }
                // After a tap on an open row's content, moves are consumed even if decide chose Y,
                // so the list does not scroll during a close.
                if (mCloseOnUp) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchState == STATE_X) {
                    // ACTION_CANCEL is handled like UP. With a menu 200 wide, an offset of 120
                    // snaps open and an offset of 80 snaps shut.
                    if (mTouchView.getOffset() > mTouchView.getMenuWidth() / 2) {
                        mTouchView.smoothOpen();
                        mOpenView = mTouchView;
                    } else {
                        mTouchView.smoothClose();
                        mOpenView = null;
                    }
                    // Resetting here means the next gesture starts undecided even if no new down
                    // sets the state first.
                    mTouchState = STATE_NONE;
                    return true;
                }
                if (mCloseOnUp) {
                    mTouchView.smoothClose();
                    mOpenView = null;
                    mCloseOnUp = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
