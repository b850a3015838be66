/*
 * Plays a short there-and-back translate animation on one view; the view and the total duration
 * are fixed at construction.
 */
package cn.syvitra.user.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 面板上下平移动画
 */
public class TranslationAnimUtils {
    private View mView;
    private int mDuration;

    /**
     * @param duration 整个动画时长,毫秒
     */
    public TranslationAnimUtils(View view, int duration) {
        mView = view;
        mDuration = duration;
    }

    /**
     * Moves the view distanceDp down (isDown) or up and back to its place, to draw the eye to it.
     */
    public void showTranslation(boolean isDown, int distanceDp) {
        // Converts the dp distance to pixels with the view's own display metrics.
        float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, distanceDp,
                mView.getResources().getDisplayMetrics());
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, isDown ? distance : -distance);
        // Each half gets half the duration, and one REVERSE repeat plays it backwards, so the
        // whole move takes about mDuration. Integer division drops an odd millisecond: 301 gives
        // two halves of 150 ms.
        animation.setDuration(mDuration / 2);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        mView.startAnimation(animation);
    }
}
