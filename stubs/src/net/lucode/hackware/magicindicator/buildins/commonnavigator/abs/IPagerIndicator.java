/* Stand-in for MagicIndicator's IPagerIndicator: the marker a CommonNavigator draws over its titles (must be
 * a View; it is laid over the whole title row). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * MagicIndicator passes one List<PositionData> to onPositionDataProvide, not two Rect lists.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where the titles are, in the indicator's coordinates, one entry per title: titleBounds the whole
     * title view, contentBounds its text.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
