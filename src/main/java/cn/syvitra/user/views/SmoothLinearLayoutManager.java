/*
 * Replaces the default smooth scroll with a LinearSmoothScroller whose speed is fixed per screen
 * inch. Any smoothScrollToPosition call on this manager moves at that slower, constant pace,
 * whatever the distance.
 */
package cn.syvitra.user.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smoothScrollToPosition moves slowly (about 0.3 s per screen inch), so
 * the ad carousel glides from one picture to the next.
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 300f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480 dpi that is 300 / 480 = 0.625, so a
                // 1080-pixel move takes about 675 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroll still running before this one begins.
        startSmoothScroll(scroller);
    }
}
