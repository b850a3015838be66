/*
 * Shows a two-tab screen for airport pick-up and drop-off. A ViewPager holds one fragment per
 * entry in TITLES, and a MagicIndicator above it shows the same titles with an underline that
 * follows the current page. onCreate binds the views and tints the back icon, then builds the
 * pager and indicator. The pager adapter stores each fragment it creates in a field, so
 * onBackPressed can pass the back key to those fragments before the activity closes.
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
import cn.syvitra.user.fragment.ReceivePlaneFragment;
import cn.syvitra.user.fragment.SendPlaneFragment;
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
 * Description: 接送机首页
 */
public class ReceiveSendPlaneActivity extends BaseActivity {

    @Bind(R.id.receiveSendPlaneIndicator)
    MagicIndicator mReceiveSendPlaneIndicator;//指示器
    @Bind(R.id.receiveSendPlaneViewPager)
    ViewPager mReceiveSendPlaneViewPager;//viewPager

    /**
     * TITLES drives both adapters. Its length is the page count and the tab count, and its index
     * order fixes which fragment a tab shows: index 0 is pick-up and every other index is
     * drop-off.
     */
    private final String[] TITLES = {"接机", "送机"};//标题

    private CommonNavigator commonNavigator;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_send_plane);
        ButterKnife.bind(this);
        //染成主题颜色
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.receiveSendPlaneBack));
        // Must run after ButterKnife.bind, because it dereferences the bound indicator and pager
        // fields.
        initViewPagerAndIndicator();
    }

    /**
     * PagerTitle与ViewPager的适配
     */
    private void initViewPagerAndIndicator() {
        // The pager gets its adapter first. The navigator built below is attached to the
        // indicator, and only then are the indicator and pager tied together at the end of the
        // method.
        mReceiveSendPlaneViewPager.setAdapter(new ReceiveSendPlanePagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        // Fraction of the navigator's width used as the pivot when it scrolls toward the selected
        // title.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Evaluates to 2 here, which matches the pager adapter's getCount, so every tab
                // maps to exactly one page.
                return TITLES == null ? 0 : TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleColorFadeTitleView colorFadeTitleView = new ScaleColorFadeTitleView(context);
                colorFadeTitleView.setText(TITLES[index]);
                colorFadeTitleView.setTextSize(18);
                colorFadeTitleView.setNormalColor(getResources().getColor(R.color.not_normal_text_color_2));
                colorFadeTitleView.setSelectedColor(getResources().getColor(R.color.title_bar_text_color));
                colorFadeTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each listener keeps its own tab position. Passing
                        // false jumps to the page without the smooth-scroll animation.
                        mReceiveSendPlaneViewPager.setCurrentItem(index, false);
                    }
                });
                return colorFadeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setLineHeight(8f);
                // MODE_WRAP_CONTENT makes the line span the title's text; changing it changes how the
                // line width is measured.
                lineIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                lineIndicator.setColors(getResources().getColor(R.color.title_bar_text_color));
                return lineIndicator;
            }
        });
        mReceiveSendPlaneIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator. Without this, the
        // underline and title colours would not follow page changes.
        ViewPagerHelper.bind(mReceiveSendPlaneIndicator, mReceiveSendPlaneViewPager);
    }

    @OnClick(R.id.receiveSendPlaneBack)
    public void onClick() {
        // The back arrow closes the screen directly, without the fragment forwarding that
        // onBackPressed performs.
        finish();
    }

    /**
     * Back is handed to both fragments when they exist, then super closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Each field is set only once the adapter has created that page's fragment, so either one
        // may still be null here.
        if (receivePlaneFragment != null) {
            receivePlaneFragment.onBackPressed();
        }
        if (sendPlaneFragment != null) {
            sendPlaneFragment.onBackPressed();
        }
        // Runs after both fragments have had the event, so the activity closes whatever they did
        // with it.
        super.onBackPressed();
    }

    //ViewPager适配器
    public class ReceiveSendPlanePagerAdapter extends FragmentPagerAdapter {

        public ReceiveSendPlanePagerAdapter(FragmentManager fm) {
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
            // Position 0 yields the pick-up fragment and any other position the drop-off fragment;
            // with a count of 2 that other position is 1. Each call creates a new instance and
            // overwrites the matching field.
            if (position == 0) {
                receivePlaneFragment = ReceivePlaneFragment.newInstance();
                return receivePlaneFragment;
            } else {
                sendPlaneFragment = SendPlaneFragment.newInstance();
                return sendPlaneFragment;
            }
        }
    }

    /**
     * Written by the pager adapter's getItem and read in onBackPressed. It stays null until that
     * page has been created.
     */
    private ReceivePlaneFragment receivePlaneFragment;

    private SendPlaneFragment sendPlaneFragment;
}
