/*
 * Wraps a ViewPager and an AdvertiseIndicator in a FrameLayout. loadData asks the callback for
 * every page view up front and keeps them in mPages; its adapter only adds and removes those
 * views. A page-change listener keeps the indicator in step with the pager. Auto cycling is one
 * Runnable on a main-thread Handler that reposts itself. scheduleCycle always cancels the pending
 * post first, so at most one is queued, and it posts only while cycling is on, there are two or
 * more pages and the view is attached.
 */
package cn.syvitra.user.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.syvitra.user.views.indicator.AdvertiseIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: one page per ImageInfo, each page's ImageView supplied by the LoadImageCallBack, with
 * page dots at the bottom (shown for more than one page). With auto cycling on it moves to the
 * next page every 3 seconds while attached to a window. A tap on a page reports the page view and
 * its ImageInfo.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    /**
     * One picture: image address, title text and link value.
     */
    public static class ImageInfo implements Parcelable {
        /**
         * Public mutable fields. writeToParcel and the Parcel constructor handle them in the same
         * order, so a new field must go into both at the same position.
         */
        public String image;
        public String text;
        public String value;

        public ImageInfo(String image, String text, String value) {
            this.image = image;
            this.text = text;
            this.value = value;
        }

        /**
         * Reads image, text and value in exactly the order writeToParcel writes them.
         */
        protected ImageInfo(Parcel in) {
            image = in.readString();
            text = in.readString();
            value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(text);
            dest.writeString(value);
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }

    public interface LoadImageCallBack {
        /**
         * Called once per entry during loadData, on the caller's thread. It must return a non-null
         * ImageView, because a click listener is set on the result at once.
         */
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View view, ImageInfo imageInfo);
    }

    private ViewPager mViewPager;
    private AdvertiseIndicator mIndicator;
    /**
     * mInfos and mPages run in parallel: page i shows entry i.
     */
    private final List<ImageInfo> mInfos = new ArrayList<>();
    private final List<View> mPages = new ArrayList<>();
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoCycle = true;
    /**
     * Uses the main looper, so the cycle task runs on the UI thread, where setCurrentItem may be
     * called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // Wraps from the last page back to the first: with 4 pages, page 3 goes to (3 + 1)
                // % 4 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            }
            // The task reposts itself through scheduleCycle, which ends the loop once cycling is
            // off, fewer than two pages remain or the view is detached.
            scheduleCycle();
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // This pager comes from no layout file, so it gets a generated id, which the framework
        // needs to save and restore its state.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new AdvertiseIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page selection moves the dots; loadData sets them back to 0 itself when the
                // pages are replaced.
                mIndicator.setPosition(position);
            }
        });
    }

    public void setAutoCycle(boolean autoCycle) {
        mAutoCycle = autoCycle;
        // Rescheduling cancels any pending step, so turning cycling off stops it at once, and
        // turning it on waits a full CYCLE_DELAY.
        scheduleCycle();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    /**
     * Replaces the pages: asks the callback for one ImageView per entry and starts at the first.
     */
    public void loadData(List<ImageInfo> infos, LoadImageCallBack callBack) {
        mInfos.clear();
        // Both lists are cleared even when infos is null, which leaves the pager empty and the
        // indicator hidden.
        mPages.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        for (int i = 0; i < mInfos.size(); i++) {
            final ImageInfo info = mInfos.get(i);
            final ImageView page = callBack.loadAndDisplay(info);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        // The listener is read at tap time, so setOnPageClickListener works
                        // whether it is called before or after loadData.
                        mOnPageClickListener.onClick(page, info);
                    }
                }
            });
            mPages.add(page);
        }
        // A new adapter is installed on every call, which starts the pager again at page 0.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                // A page view can still be inside a container when it is instantiated again, so it
                // is detached first; adding a view that already has a parent throws.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it in mPages for reuse.
                container.removeView((View) object);
            }
        });
        mIndicator.setNumber(mPages.size());
        mIndicator.setPosition(0);
        // With one page or none the dots are hidden, matching the cycle rule of two or more pages.
        mIndicator.setVisibility(mPages.size() > 1 ? View.VISIBLE : View.GONE);
        scheduleCycle();
    }

    private void scheduleCycle() {
        mHandler.removeCallbacks(mCycleTask);
        // isAttachedToWindow keeps loadData and setAutoCycle from starting the timer on a detached
        // view; onAttachedToWindow starts it later.
        if (mAutoCycle && mPages.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the handler from running the task after the view has left the
        // window.
        mHandler.removeCallbacks(mCycleTask);
        super.onDetachedFromWindow();
    }
}
