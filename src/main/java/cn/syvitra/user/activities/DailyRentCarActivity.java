/*
 * Hosts a four-tab screen made of a ViewPager, whose pages come from DailyRentCarPagerAdapter, and
 * a MagicIndicator tab strip that initViewPagerAndIndicator builds and ties to the pager, so
 * swipes and title taps stay in step. The titles array drives the page count, the indicator count
 * and the size of mPageFragments, so all three change together. The adapter records each page's
 * fragment in mPageFragments as the pager instantiates it, and onBackPressed reads that array by
 * the current page index to decide which fragment hears the back press.
 */
package cn.syvitra.user.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.fragment.AppointmentCarFragment;
import cn.syvitra.user.fragment.DailyRentCarFragment;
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
 * @描述：租赁车辆Activity
 */
public class DailyRentCarActivity extends BaseActivity {

    @Bind(R.id.dailyRentCarIndicator)
    MagicIndicator mDailyRentCarIndicator;
    @Bind(R.id.dailyRentCarViewPager)
    ViewPager mDailyRentCarViewPager;
    private CommonNavigator commonNavigator;
    private String[] TITLES = {"专车", "出租车", "保姆车", "帮忙去送"};
    private AppointmentCarFragment mAppointmentCarFragment;
    private DailyRentCarFragment mDailyRentCarFragment;
    /**
     * One slot per title; a slot stays null until the pager instantiates that page, and instanceof
     * is false for null, so such a press goes straight to super.
     */
    private Fragment[] mPageFragments = new Fragment[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_rent_car);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.dailyRentCarBack));
        initViewPagerAndIndicator();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPagerAndIndicator() {
        // With four titles the limit is 3, so all four pages are kept alive at once instead of
        // being destroyed as the user swipes.
        mDailyRentCarViewPager.setOffscreenPageLimit(TITLES.length - 1);
        mDailyRentCarViewPager.setAdapter(new DailyRentCarPagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is made per index, and its click listener captures that index,
                // so each title selects its own page.
                ScaleColorFadeTitleView magicIndicatorTitle = new ScaleColorFadeTitleView(context);
                magicIndicatorTitle.setText(TITLES[index]);
                magicIndicatorTitle.setTextSize(18.0f);
                magicIndicatorTitle.setNormalColor(getResources().getColor(R.color.text2));
                magicIndicatorTitle.setSelectedColor(getResources().getColor(R.color.top_text_select_color));
                magicIndicatorTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the page without the smooth-scroll animation; the pager binding
                        // then moves the indicator to match.
                        mDailyRentCarViewPager.setCurrentItem(index, false);
                    }
                });
                return magicIndicatorTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8.0f);
                // Wrap-content mode sizes the line to the title's content rather than to the full
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.text2));
                return indicator;
            }
        });
        mDailyRentCarIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping moves
        // the line and recolours the titles.
        ViewPagerHelper.bind(mDailyRentCarIndicator, mDailyRentCarViewPager);
    }

    /**
     * Bound to the back view by the binder; it only finishes the activity and does not go through
     * onBackPressed, so no fragment is told.
     */
    @OnClick(R.id.dailyRentCarBack)
    public void onClick() {
        finish();
    }

    /**
     * Forwards the back press to the fragment of the current page, then lets super close the
     * screen.
     */
    @Override
    public void onBackPressed() {
        // getCurrentItem is 0 to 3 here, the same index the adapter used when it filled the array.
        Fragment current = mPageFragments[mDailyRentCarViewPager.getCurrentItem()];
        if (current instanceof AppointmentCarFragment) {
            ((AppointmentCarFragment) current).onBackPressed();
        } else if (current instanceof DailyRentCarFragment) {
            ((DailyRentCarFragment) current).onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * @描述：租赁车辆Adapter
     */
    public class DailyRentCarPagerAdapter extends FragmentPagerAdapter {

        public DailyRentCarPagerAdapter(FragmentManager fm) {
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

        /**
         * Page 0 gets an AppointmentCarFragment; pages 1 to 3 each get a DailyRentCarFragment
         * built with their position, and the field keeps only the most recently created one; the
         * fragment of each page, new or restored, is recorded in instantiateItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this position when
            // one exists and calls getItem only otherwise, so recording here also covers restored
            // fragments that getItem never produced.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mPageFragments[position] = fragment;
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                mAppointmentCarFragment = AppointmentCarFragment.newInstance();
                return mAppointmentCarFragment;
            } else {
                mDailyRentCarFragment = DailyRentCarFragment.newInstance(position);
                return mDailyRentCarFragment;
            }
        }
    }
}
