/*
 * Presents a tabbed list of journeys split into five order states, one page per state. onCreate
 * binds the views, tints the back arrow, reads the starting tab from the intent and builds the
 * pager and indicator. The pager adapter creates a list fragment for each position. A
 * CommonNavigator draws the scaling, colour-fading tab titles and an underline, and
 * ViewPagerHelper keeps the indicator in step with the pager. TITLES sets the page count for the
 * pager, the navigator and the offscreen limit alike.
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
import cn.syvitra.user.fragment.HistoryAndWaitingPayJourneyListFragment;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.indicator.ScaleColorFadeTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HistoryAndWaitingPayJourneyListActivity extends BaseActivity {

    @Bind(R.id.historyAndWaitingPayJourneyListViewPager)
    ViewPager mHistoryAndWaitingPayJourneyListViewPager;
    @Bind(R.id.historyAndWaitingPayJourneyListIndicator)
    MagicIndicator mHistoryAndWaitingPayJourneyListIndicator;

    /**
     * Order matters here, because index i is both the tab label and the position handed to the
     * fragment. The orderState value from the intent picks a tab by that same index.
     */
    private final String[] TITLES = {"待服务", "进行中", "待支付", "已完成", "已取消"};
    private CommonNavigator commonNavigator;

    /**
     * Starting tab index, read once in onCreate; the default 0 selects the first title.
     */
    private int orderState;

    @OnClick(R.id.historyAndWaitingPayJourneyListBack)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_and_waiting_pay_journey_list);
        ButterKnife.bind(this);

        // Looked up directly because no field is bound for this view; the binder only attaches its
        // click listener.
        ImageView back = (ImageView) findViewById(R.id.historyAndWaitingPayJourneyListBack);
        ImageViewTintUtil.setImageViewTint(back);

        // Must be read before initViewPagerAndIndicator, which uses it to pick the initial page.
        orderState = getIntent().getIntExtra("orderState", 0);

        initViewPagerAndIndicator();
    }

    private void initViewPagerAndIndicator() {
        // With five titles the limit is 4, so every page stays alive. Each fragment is built once
        // rather than recreated after being swiped away from.
        mHistoryAndWaitingPayJourneyListViewPager.setOffscreenPageLimit(TITLES.length - 1);
        mHistoryAndWaitingPayJourneyListViewPager.setAdapter(new HistoryAndWaitingPayJourneyListPagerAdapter(getSupportFragmentManager()));

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                //颜色跟随和缩放
                ScaleColorFadeTitleView colorTransitionPagerTitleView = new ScaleColorFadeTitleView(context);
                // index is final so the click listener below can capture it. Tapping a title jumps
                // to that page without a scroll animation.
                colorTransitionPagerTitleView.setText(TITLES[index]);
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text2));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.top_text_select_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHistoryAndWaitingPayJourneyListViewPager.setCurrentItem(index, false);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            /**
             * 导航指示器的设置
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is 8 high, and its width wraps to the title's content rather than
                // the whole tab.
                linePagerIndicator.setLineHeight(8);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.actionBarColor));
                return linePagerIndicator;
            }
        });

        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the navigator is set first to receive them.
        mHistoryAndWaitingPayJourneyListIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mHistoryAndWaitingPayJourneyListIndicator, mHistoryAndWaitingPayJourneyListViewPager);

        // This runs after the binding so the indicator follows the jump. ViewPager clamps an index
        // outside 0..4 to the nearest valid page.
        mHistoryAndWaitingPayJourneyListViewPager.setCurrentItem(orderState, true);
    }

    /**
     * An inner class, so it reads the activity's TITLES for both the count and the page titles.
     */
    public class HistoryAndWaitingPayJourneyListPagerAdapter extends FragmentPagerAdapter {
        public HistoryAndWaitingPayJourneyListPagerAdapter(FragmentManager fm) {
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
            // FragmentPagerAdapter calls this only when the manager holds no fragment yet for the
            // position. Each fragment receives its tab position as its argument.
            return HistoryAndWaitingPayJourneyListFragment.newInstance(position);
        }
    }
}
