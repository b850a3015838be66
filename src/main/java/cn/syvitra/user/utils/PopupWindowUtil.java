/*
 * Computes where a popup's content should be shown next to an anchor view, measuring the content
 * first so that its size is known before it has been laid out.
 */
package cn.syvitra.user.utils;

import android.view.View;

/**
 * PopupWindow 位置计算
 */
public class PopupWindowUtil {
    /**
     * Position for showAtLocation(anchor, START | TOP, x, y): right-aligned to the screen, below
     * the anchor, or above it when the space below is too small.
     *
     * @return {x, y}
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        // Measuring with UNSPECIFIED lets the content take its natural size. A view that has never
        // been measured reports 0, so without this step the popup would always be placed below and
        // at the right edge.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // Example: the screen is 1920 px high, the anchor top is at 1500 and its height is 100,
        // leaving 320 px below. A 400 px window does not fit there, so it goes above at y = 1100.
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        int[] windowPos = new int[2];
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = isNeedShowUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
