/*
 * Binds StartActivity's annotated views and listeners to the inflated layout, and clears the view
 * fields when the activity is torn down. bind looks up each required view by id and casts it to
 * the target field's type. It forwards ViewPager scroll and selection events, and taps on the skip
 * button, to the activity's handlers. unbind only clears the fields, so the listeners stay
 * attached to the views.
 */
package cn.syvitra.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying this description if the layout has no
        // view with this id, so every id here must exist in activity_start.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager', method 'onPageSelected', and method 'onPageScrolled'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p1, float p2, int p3) {
                target.onPageScrolled(p1, p2, p3);
            }

            @Override
            public void onPageSelected(int p1) {
                target.onPageSelected(p1);
            }

            // Scroll-state changes have no handler on the activity, so they are dropped.
            @Override
            public void onPageScrollStateChanged(int p1) {
            }
        });
        view = finder.findRequiredView(source, R.id.img_01, "field 'mImg01'");
        target.mImg01 = finder.castView(view, R.id.img_01, "field 'mImg01'");
        view = finder.findRequiredView(source, R.id.img_02, "field 'mImg02'");
        target.mImg02 = finder.castView(view, R.id.img_02, "field 'mImg02'");
        view = finder.findRequiredView(source, R.id.img_03, "field 'mImg03'");
        target.mImg03 = finder.castView(view, R.id.img_03, "field 'mImg03'");
        view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
        view = finder.findRequiredView(source, R.id.intoMainActivity, "field 'mIntoMainActivity' and method 'onClick'");
        target.mIntoMainActivity = finder.castView(view, R.id.intoMainActivity, "field 'mIntoMainActivity'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.startRootLayout, "field 'mStartRootLayout'");
        target.mStartRootLayout = finder.castView(view, R.id.startRootLayout, "field 'mStartRootLayout'");
        view = finder.findRequiredView(source, R.id.startRootImageView, "field 'mStartRootImageView'");
        target.mStartRootImageView = finder.castView(view, R.id.startRootImageView, "field 'mStartRootImageView'");
    }

    /**
     * Only the fields are cleared; the pager and click listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mImg01 = null;
        target.mImg02 = null;
        target.mImg03 = null;
        target.mBottomLayout = null;
        target.mIntoMainActivity = null;
        target.mStartRootLayout = null;
        target.mStartRootImageView = null;
    }
}
