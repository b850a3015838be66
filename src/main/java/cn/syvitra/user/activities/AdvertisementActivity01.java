/*
 * Shows one advertisement image in a title-less window. onCreate binds the views, colours the
 * status bar, then loads the image from the "AdUrl" intent extra through xUtils with the memory
 * cache off and puts it into the bound ImageView. A failed load closes the activity, and once
 * loading ends the image memory and file caches are cleared. The close button and the back key
 * both leave with a fade.
 */
package cn.syvitra.user.activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.ScreenUtils;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Function : 广告信息展示，加载广告图片
 */

public class AdvertisementActivity01 extends Activity {


    @Bind(R.id.dialogImageCycleView)
    ImageView mDialogImageCycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_advertisement01);
        ButterKnife.bind(this);
        //设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//5.0
            getWindow().setStatusBarColor(Color.parseColor("#1A537E"));
        }
        String adUrl = getIntent().getStringExtra("AdUrl");
        ImageOptions build = new ImageOptions.Builder()
                .setUseMemCache(false)//设置是否启用内存缓存
                .build();
        x.image().loadDrawable(adUrl, build, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                mDialogImageCycleView.setImageDrawable(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls this after success and after error alike, so the cached copy is dropped
            // either way.
            @Override
            public void onFinished() {
                //清除图片缓存
                x.image().clearMemCache();
                x.image().clearCacheFiles();
            }
        });
    }

    /**
     * 设置图片自适应屏幕
     */
    private void setupImageView() {
        // Sizes the image from the shorter screen side at a 2:3 width-to-height ratio. For
        // example, 1080x1920 gives a shorter side of 1080, so the image is 880 wide and 1320 high,
        // while a shorter side of 480 gives 330 by 495.
        int height = ScreenUtils.getScreenHeight(this, 0);
        int width = ScreenUtils.getScreenWidth(this, 0);
        int screenMax = (width >= height) ? height : width;//屏幕较小边的长度
        //设置imageView尺寸
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mDialogImageCycleView.getLayoutParams();
        if (screenMax >= 720) {
            linearParams.width = screenMax - 200;
            linearParams.height = (int) ((screenMax - 200) * 1.5);
        } else {
            linearParams.width = screenMax - 150;
            linearParams.height = (int) ((screenMax - 150) * 1.5);
        }

        // Only screens whose shorter side is over 1800 reach this cap, which keeps the same 2:3
        // ratio.
        if (linearParams.width > 1600){
            linearParams.width = 1600;
            linearParams.height = 2400;
        }
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDialogImageCycleView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the activity finishes, so the fade replaces the default exit
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡入淡出
    }

    @OnClick(R.id.dialogClose)
    public void onClick() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//淡入淡出
    }
}
