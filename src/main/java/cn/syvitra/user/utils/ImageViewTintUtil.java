/*
 * Recolours an ImageView with the actionBarColor resource.
 */
package cn.syvitra.user.utils;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.syvitra.user.R;

/**
 * 将标题栏返回图标染成主题颜色
 */
public class ImageViewTintUtil {
    public static void setImageViewTint(ImageView imageView) {
        int color = ContextCompat.getColor(imageView.getContext(), R.color.actionBarColor);
        // SRC_IN keeps the drawable's alpha shape and replaces all its colours with this one
        // colour.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
