/* Stand-in for Flyco Dialog's BaseDialog: a title-less, transparent, dimmed Dialog whose content comes from
 * onCreateView() (once, on the first show) and is set up by setUiBeforShow() each time the dialog is attached
 * to its window, i.e. after show() has returned. Plays the show animation on attach and the dismiss
 * animation before really dismissing. Default style: a full-screen container, content centred at full
 * width, a tap outside the content dismisses when cancel-on-touch-outside is on. Popup style: the window
 * wraps the content and showAtLocation places it. */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** Cancel on a touch outside the content. */
    protected boolean mCancel;
    protected boolean mIsPopupStyle;
    /** The full-screen container (default style only). */
    protected FrameLayout mLlTop;
    protected View mOnCreateView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    /** The running show or dismiss animation, null when none runs. */
    private Animator mAnimator;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        this(context, false);
    }

    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mIsPopupStyle = isPopupStyle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
    }

    /** The dialog's content; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Called each time the dialog is attached to its window, after show() has returned. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnCreateView = onCreateView();
        // taps on the content must not reach the container behind it
        mOnCreateView.setClickable(true);
        if (mIsPopupStyle) {
            setContentView(mOnCreateView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mLlTop = new FrameLayout(mContext);
            mLlTop.addView(mOnCreateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mLlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCancel) {
                        dismiss();
                    }
                }
            });
            setContentView(mLlTop, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
        stopAnimation();
        if (mShowAnim != null) {
            mAnimator = mShowAnim.playOn(mOnCreateView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mAnimator == animation) {
                        mAnimator = null;
                    }
                }
            });
        }
    }

    /** Popup style only: places the window by gravity and offset. Then shows the dialog. */
    public void showAtLocation(int gravity, int x, int y) {
        if (mIsPopupStyle) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
        show();
    }

    @Override
    public void show() {
        if (mDismissing) {
            // shown again while the exit animation runs: stay on screen
            mDismissing = false;
            stopAnimation();
            mOnCreateView.setAlpha(1f);
            return;
        }
        super.show();
    }

    /** Plays the dismiss animation (if one is set and the dialog is showing), then dismisses. */
    @Override
    public void dismiss() {
        if (mDismissing) {
            return;
        }
        if (mDismissAnim == null || !isShowing() || mOnCreateView == null
                || Looper.myLooper() != Looper.getMainLooper()) {
            superDismiss();
            return;
        }
        stopAnimation();
        mDismissing = true;
        mAnimator = mDismissAnim.playOn(mOnCreateView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                    mDismissing = false;
                    superDismiss();
                }
            }
        });
    }

    private void superDismiss() {
        super.dismiss();
        if (mOnCreateView != null) {
            mOnCreateView.setAlpha(1f);
        }
    }

    private void stopAnimation() {
        Animator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Touches are ignored while an animation runs. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mAnimator != null || super.dispatchTouchEvent(ev);
    }

    /** Back is ignored while an animation runs. */
    @Override
    public void onBackPressed() {
        if (mAnimator == null) {
            super.onBackPressed();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
