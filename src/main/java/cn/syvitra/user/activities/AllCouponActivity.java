/*
 * Shows the user's coupons on two swipeable pages, usable and not usable, with a tab strip above
 * them. TITLES drives both the pager adapter and the navigator, so the tab count and page count
 * always match. ViewPagerHelper keeps the strip in step with swipes, and tapping a tab moves the
 * pager.
 */
package cn.syvitra.user.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.fragment.CanUseCouponListFragment;
import cn.syvitra.user.fragment.NotCanUseCouponListFragment;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.indicator.ScaleColorFadeTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 所有优惠券列表页
 */
public class AllCouponActivity extends BaseActivity {
    @Bind(R.id.CouponIndicator)
    MagicIndicator mCouponIndicator;
    @Bind(R.id.couponViewPager)
    ViewPager mCouponViewPager;
    /**
     * The order matters: index 0 is the usable-coupon page in getItem and index 1 is the other,
     * and the tab labels follow the same indices.
     */
    private final String[] TITLES = new String[]{"可用", "不可用"};
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_coupon);
        ButterKnife.bind(this);
        ImageView back = (ImageView) findViewById(R.id.allCouponBack);
        ImageViewTintUtil.setImageViewTint(back);
        initViewPagerAndIndicator();
    }

    /**
     * 初始化优惠券页面的ViewPager和Magic_Indicator
     */
    public void initViewPagerAndIndicator() {
        mCouponViewPager.setAdapter(new MyCouponPagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        // The pivot controls where the selected title settles when the strip scrolls, here 0.35 of
        // its width from the left.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleColorFadeTitleView titleView = new ScaleColorFadeTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setTextSize(18);
                // Each title fades between the normal colour and the selected colour as the page
                // changes.
                titleView.setNormalColor(getResources().getColor(R.color.black_button_text_color));
                titleView.setSelectedColor(getResources().getColor(R.color.textNormalColor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second tab sets page 1. The
                        // indicator then follows through ViewPagerHelper.
                        mCouponViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8);
                // In wrap-content mode the underline is as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.textNormalColor));
                return indicator;
            }
        });
        mCouponIndicator.setNavigator(commonNavigator);
        // This call forwards the pager's scroll and selection events to the indicator. Without it,
        // the strip would not track swipes.
        ViewPagerHelper.bind(mCouponIndicator, mCouponViewPager);
    }

    @OnClick(R.id.allCouponBack)
    public void onClick(View v) {
        if (v.getId() == R.id.allCouponBack) {
            finish();
        }
    }

    public class MyCouponPagerAdapter extends FragmentPagerAdapter {
        public MyCouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only two pages exist, so every position other than 0 (that is, 1) gives the
            // not-usable list. FragmentPagerAdapter calls getItem only when the manager does not
            // already hold that page's fragment.
            if (position == 0) {
                return CanUseCouponListFragment.newInstance();
            } else {
                return NotCanUseCouponListFragment.newInstance();
            }
        }
    }
}
