/* Stand-in for Flyco Animation's BaseAnimatorSet: an animation of a dialog's content view with a duration,
 * played by BaseDialog on show and before dismiss. */
package com.flyco.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;

    /** The animator for one run on view; its duration is set by playOn. */
    protected abstract Animator createAnimator(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Starts the animation on view and returns it (so it can be cancelled). */
    public Animator playOn(View view, Animator.AnimatorListener listener) {
        Animator animator = createAnimator(view);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
