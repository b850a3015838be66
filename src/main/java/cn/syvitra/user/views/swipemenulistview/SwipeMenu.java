/*
 * Ordered holder of SwipeMenuItem buttons for one row's menu.
 */
package cn.syvitra.user.views.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one row's swipe menu, in the order they are added; an item's index in this list
 * is the index handed to OnMenuItemClickListener.
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<>();

    /**
     * Package-private, so menus are only created inside this package; the adapter makes them.
     */
    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    /**
     * Returns the list itself, not a copy.
     */
    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
