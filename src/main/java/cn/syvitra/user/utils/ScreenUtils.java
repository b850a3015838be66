/*
 * Converts dp to pixels and reads the screen size in pixels, all from the context's display
 * metrics.
 */
package cn.syvitra.user.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {
    public static int dpToPx(Context context, int dp) {
        // Rounds rather than truncates: at density 1.5, 5 dp is 7.5 and becomes 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 屏幕高度(px),减去 margin 像素 */
    public static int getScreenHeight(Context context, int margin) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The margin is subtracted as given, so a margin larger than the screen gives a negative
        // result.
        return metrics.heightPixels - margin;
    }

    /** 屏幕宽度(px),减去 margin 像素 */
    public static int getScreenWidth(Context context, int margin) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels - margin;
    }
}
