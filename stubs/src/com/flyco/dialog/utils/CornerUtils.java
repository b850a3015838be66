/* Stand-in for Flyco Dialog's CornerUtils: solid rounded-rectangle backgrounds. */
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class CornerUtils {

    public static Drawable cornerDrawable(int bgColor, float radius) {
        return cornerDrawable(bgColor, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    /** radii: top-left, top-right, bottom-right, bottom-left, two values (x, y) each, as GradientDrawable takes them. */
    public static Drawable cornerDrawable(int bgColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
