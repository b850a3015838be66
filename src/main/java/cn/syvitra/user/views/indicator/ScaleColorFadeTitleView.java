/*
 * Pager tab title whose colour and scale both come from a single fraction between 0 and 1.
 * onSelected and onDeselected animate that fraction over 200 ms, and each frame goes through
 * apply(). apply() stores the fraction, blends the two colours and scales the text. Because the
 * colour setters also call apply(), changing a colour updates the title at once.
 */
package cn.syvitra.user.views.indicator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title of a CommonNavigator: when its page is selected it grows to full size and fades to
 * the selected colour; when another page is selected it shrinks to 85 % and fades back to the
 * normal colour.
 */
public class ScaleColorFadeTitleView extends TextView implements IPagerTitleView {

    private static final float MIN_SCALE = 0.85f;
    private static final long DURATION = 200;

    private int mNormalColor;
    private int mSelectedColor;
    /** 0 = normal, 1 = selected. */
    private float mFraction;
    private ValueAnimator mAnimator;
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public ScaleColorFadeTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        // Starts in the deselected state at 85 % scale with the normal colour.
        apply(0f);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        apply(mFraction);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        apply(mFraction);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        fadeTo(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        fadeTo(0f);
    }

    private void fadeTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the current fraction, not from 0 or 1. A selection reversed mid-fade
        // therefore continues from where it stopped, after the old animator is cancelled.
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void apply(float fraction) {
        mFraction = fraction;
        // ArgbEvaluator blends each channel; a fraction of 0.5 gives the midpoint of the two
        // colours.
        setTextColor((Integer) mArgbEvaluator.evaluate(fraction, mNormalColor, mSelectedColor));
        // Scale runs linearly from 0.85 to 1. For example, a fraction of 0.5 gives 0.85 + 0.15 ×
        // 0.5 = 0.925.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }
}
