/* Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator shows (must be a View) and forwards
 * the pager's page events to. */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's onAttachToMagicIndicator, onDetachFromMagicIndicator and
 * notifyDataSetChanged.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
