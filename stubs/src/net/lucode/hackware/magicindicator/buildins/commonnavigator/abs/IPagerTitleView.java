/* Stand-in for MagicIndicator's IPagerTitleView: one title of a CommonNavigator.
 * Contract: an implementation must be a View (CommonNavigator adds it to its row, each title sharing the
 * row's width when the titles fit, scrolling when they do not). CommonNavigator calls onSelected for the
 * title of the selected page and onDeselected for every other title, after each rebuild of the titles and
 * on each page selection. If the title is a TextView, the indicator's MODE_WRAP_CONTENT line spans its text. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * MagicIndicator also declares onEnter and onLeave for scroll progress; absent here.
 */
public interface IPagerTitleView {

    /** index: this title's position; totalCount: number of titles. */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
