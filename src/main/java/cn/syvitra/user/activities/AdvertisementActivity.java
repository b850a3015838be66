/*
 * Shows a single advert image, whose URL arrives in the launching Intent's AdImageUrl extra, with
 * a close view that finishes the activity. onCreate removes the title bar and clears the status
 * bar colour, then initData builds a one-item list for the ImageCycleView. The carousel calls
 * loadAndDisplay to get each item's view. That method returns an empty ImageView at once, and
 * xUtils fills it asynchronously when the drawable has loaded.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.ScreenUtils;
import cn.syvitra.user.views.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class AdvertisementActivity extends BaseActivity {

    @Bind(R.id.dialogImageCycleView)
    ImageCycleView mDialogImageCycleView;

    private List<ImageCycleView.ImageInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 必须放在界面设置之前
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        // 5.0以上系统需要清除半透明的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String AdImageUrl = intent.getStringExtra("AdImageUrl");
        // Only the image URL is filled; the two other ImageInfo fields are left blank.
        mList.add(new ImageCycleView.ImageInfo(AdImageUrl, "", ""));
        // With a single page there is nothing to cycle to, so automatic cycling is switched off.
        mDialogImageCycleView.setAutoCycle(false);
        mDialogImageCycleView.loadData(mList, new ImageCycleView.LoadImageCallBack() {

            @Override
            public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                final ImageView imageView = new ImageView(AdvertisementActivity.this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The image is decoded at 320 by 440 dp, converted to pixels for this device's
                // screen density.
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setUseMemCache(false) // 关闭内存缓存
                        .setSize(ScreenUtils.dpToPx(AdvertisementActivity.this, 320), ScreenUtils.dpToPx(AdvertisementActivity.this, 440))
                        .build();

                // Loads asynchronously. The ImageView is returned below before onSuccess runs, and
                // onSuccess then sets the drawable on it; errors and cancellation leave the view
                // blank.
                x.image().loadDrawable(imageInfo.image, imageOptions, new org.xutils.common.Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                return imageView;
            }
        });

        // Taps on the page are accepted but do nothing.
        mDialogImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View view, ImageCycleView.ImageInfo imageInfo) {

            }
        });
    }

    @OnClick(R.id.dialogClose)
    public void onClick() {
        finish();
    }
}
