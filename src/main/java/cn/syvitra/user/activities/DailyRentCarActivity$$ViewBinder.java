/*
 * Wires the daily-rent screen's views into a DailyRentCarActivity through ButterKnife: bind looks
 * up the indicator and the pager by id, casts them into the activity's fields and hooks the back
 * view to its onClick, while unbind clears the two fields again.
 */
package cn.syvitra.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyRentCarActivity$$ViewBinder<T extends DailyRentCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed or removed view surfaces at bind time.
        view = finder.findRequiredView(source, R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'");
        target.mDailyRentCarIndicator = finder.castView(view, R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'");
        view = finder.findRequiredView(source, R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'");
        target.mDailyRentCarViewPager = finder.castView(view, R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'");
        view = finder.findRequiredView(source, R.id.dailyRentCarBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mDailyRentCarIndicator = null;
        target.mDailyRentCarViewPager = null;
    }
}
