/*
 * Callback through which the list's owner fills each new row's SwipeMenu with items.
 */
package cn.syvitra.user.views.swipemenulistview;

/**
 * Builds the menu of one row; the list calls it once for every row view it creates.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
