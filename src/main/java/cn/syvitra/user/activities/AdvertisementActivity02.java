/*
 * Shows a list of advertisements as a horizontal, page-by-page carousel under a transparent status
 * bar. initData reads the "AdList" parcelable list from the intent and wires it to
 * AdvertiseRecyclerAdapter and a SmoothLinearLayoutManager. With more than one item it adds page
 * snapping, an indicator kept in step with the scroll position, and a timer that moves on one item
 * every four seconds. onDestroy stops that timer, and the close button finishes the activity.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.AdvertiseRecyclerAdapter;
import cn.syvitra.user.entity.AdvertiseInfo;
import cn.syvitra.user.views.SmoothLinearLayoutManager;
import cn.syvitra.user.views.indicator.AdvertiseIndicator;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Function : 广告信息展示
 * ----recyclerView实现
 */

public class AdvertisementActivity02 extends BaseActivity implements AdvertiseRecyclerAdapter.ItemClickListener {


    private static final String TAG = AdvertisementActivity02.class.getSimpleName();
    @Bind(R.id.advertiseRecycle)
    RecyclerView advertiseRecycle;

    private AdvertiseRecyclerAdapter mAdapter;
    private ArrayList<AdvertiseInfo> mList = new ArrayList<>();
    //自动轮播
    private ScheduledExecutorService executorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement02);
        ButterKnife.bind(this);
        //设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
            // Zero is a fully transparent ARGB colour.
            getWindow().setStatusBarColor(0);//透明
        }
        initData();
    }

    //设置数据
    private void initData() {
        Intent intent = getIntent();
        // Without an intent the list stays empty and no adapter or timer is set up.
        if (intent == null) return;
        mList = intent.getParcelableArrayListExtra("AdList");
        Log.d(TAG, "AdList=" + mList);
        mAdapter = new AdvertiseRecyclerAdapter(this, mList);
        final SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        advertiseRecycle.setLayoutManager(layoutManager);
        advertiseRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        //设置固定大小
        advertiseRecycle.setHasFixedSize(true);
        final AdvertiseIndicator bannerIndicator = (AdvertiseIndicator) findViewById(R.id.indicator);
        //如果多于1张图片
        if (mList.size() > 1) {
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerIndicator.setNumber(mList.size());//设置指示器总个数
            //设置滚动辅助工具
            final PagerSnapHelper pagerHelper = new PagerSnapHelper();
            pagerHelper.attachToRecyclerView(advertiseRecycle);
            //监听滚动事件
            advertiseRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取正在显示的position
                        int position = layoutManager.findFirstVisibleItemPosition() % (mList.size());
                        bannerIndicator.setPosition(position);//设置当前位置
                    }
                }
            });
            //执行定时动画2S---4S
            executorService = Executors.newScheduledThreadPool(1);
            executorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    advertiseRecycle.post(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls to the item after the first visible one. The snap helper and
                            // the scroll listener then settle the page and update the indicator.
                            advertiseRecycle.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                        }
                    });
                }
            }, 2000, 4000, TimeUnit.MILLISECONDS);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(TextView adUrl, ImageView imageView, int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭后停止自动轮播
        if (executorService != null) {
            // Stops the carousel timer. The field is null when one item or none was shown.
            executorService.shutdownNow();
        }
    }

    @OnClick(R.id.dialogClose)
    public void onClick(View view) {
        //关闭
        switch (view.getId()) {
            case R.id.dialogClose://关闭
                finish();
                break;
        }
    }
}
