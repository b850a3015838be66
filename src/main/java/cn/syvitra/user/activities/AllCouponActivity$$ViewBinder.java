/*
 * Binds the coupon screen's pager and tab indicator into AllCouponActivity's fields and sends
 * back-button taps to its onClick. unbind clears the two fields. If either required id is missing
 * from the layout, bind fails with the quoted field description.
 */
package cn.syvitra.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllCouponActivity$$ViewBinder<T extends AllCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mCouponViewPager = finder.castView((View) finder.findRequiredView(source, R.id.couponViewPager, "field 'mCouponViewPager'"), R.id.couponViewPager, "field 'mCouponViewPager'");
    target.mCouponIndicator = finder.castView((View) finder.findRequiredView(source, R.id.CouponIndicator, "field 'mCouponIndicator'"), R.id.CouponIndicator, "field 'mCouponIndicator'");
    View view;
    // The back button gets only a debounced click forwarder and no field, which is why unbind
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.allCouponBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCouponViewPager = null;
    target.mCouponIndicator = null;
  }
}
