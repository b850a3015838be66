/*
 * Drives the launch screen. It asks for location, phone, storage, audio, contacts and camera
 * permissions, then starts continuous location updates. On first launch it shows a three-page
 * image pager with dot indicators. On later launches it shows a splash image with a four-second
 * countdown and a skip button. Leaving for MainActivity requires latitude, longitude and city
 * already saved in shared preferences by the location callback. Otherwise it asks about GPS and
 * restarts location instead. The first-launch flag and the protocol flag are read from the
 * "isFirstStartApplication" preferences file.
 */
package cn.syvitra.user.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.utils.MathUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StartActivity extends BaseActivity {
    private static final String TAG = StartActivity.class.getSimpleName();

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.img_01)
    ImageView mImg01;
    @Bind(R.id.img_02)
    ImageView mImg02;
    @Bind(R.id.img_03)
    ImageView mImg03;
    @Bind(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @Bind(R.id.startRootLayout)
    FrameLayout mStartRootLayout;
    @Bind(R.id.startRootImageView)
    ImageView mStartRootImageView;
    @Bind(R.id.intoMainActivity)
    Button mIntoMainActivity;

    /**
     * Only created on a non-first launch. onDestroy cancels it so onFinish cannot start
     * MainActivity after this activity is gone.
     */
    private CountDownTimer mCountDownTimer;
    private SharedPreferences mPreferences;
    /**
     * Holds the three page views for the adapter's whole life, so instantiateItem and destroyItem
     * add and remove the same instances.
     */
    private List<View> mViews = new ArrayList<>();//引导页面
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * If any one permission checked in requestPermission is missing, this whole array is requested
     * again. The two string literals are the same values as the Manifest location constants.
     */
    private static String[] REQUIRED_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",//网络定位
            "android.permission.ACCESS_FINE_LOCATION",//GPS定位
            Manifest.permission.READ_PHONE_STATE,//手机状态
            Manifest.permission.READ_EXTERNAL_STORAGE,//读取存储
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入存储
            Manifest.permission.RECORD_AUDIO,//录音
            Manifest.permission.READ_CONTACTS,//读取联系人
            Manifest.permission.CAMERA};//相机

    /**
     * Null until initLocation runs; intoMain tests this to decide between creating the client and
     * just restarting it.
     */
    public AMapLocationClient mLocationClient = null;
    //定位回调，成功时保存经纬度和城市
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.v(TAG, "AMapLocationListener.onLocationChanged()");
            // An error code of 0 is success. Only then are the three keys written, and they are
            // the same keys that intoMain and the countdown's onFinish check before leaving this
            // screen.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    SharedPreferenceUtil.putString(StartActivity.this, "mLatitude",
                            MathUtils.transDoubleToStr(aMapLocation.getLatitude(), 6));
                    SharedPreferenceUtil.putString(StartActivity.this, "mLongitude",
                            MathUtils.transDoubleToStr(aMapLocation.getLongitude(), 6));
                    // The city is stored as returned; an empty value here still fails the
                    // StringUtils.isEmpty checks later.
                    SharedPreferenceUtil.putString(StartActivity.this, "cityName", aMapLocation.getCity());
                    Log.v(TAG, "aMapLocation=" + aMapLocation.toString());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                            + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * If the protocol has not been agreed, only alertProtocol2 runs here; permissions and initData
     * are not reached from this method. On SDK 19 and up the permission check decides when
     * initData runs; below 19 it runs at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Same preferences file that initData reads and intoMain writes.
        SharedPreferences preferences = getSharedPreferences("isFirstStartApplication", Context.MODE_PRIVATE);
        boolean isAgreeProtocol = preferences.getBoolean("isAgreeProtocol", false);

        if (!isAgreeProtocol) {
            alertProtocol2(this);
        } else {
            /***版本判断。大于等于19时才去判断权限是否获取***/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                requestPermission();
            } else {
                initData();
            }
        }
    }

    /**
     * Creates the client once and reuses it on later calls. It applies high-accuracy,
     * transport-purpose options with a 1000 ms interval, so the listener keeps firing every second
     * rather than once. Address data is requested so getCity has a value. Then it starts, or
     * restarts, location.
     */
    private void initLocation() {
        Log.v(TAG, "initLocation()");

        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        //定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);//定位场景（出行）
        //高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单位毫秒，设置间隔1秒
        option.setInterval(1000L);
        //设置返回地址信息
        option.setNeedAddress(true);
        //设置网络请求超时时间
        option.setHttpTimeOut(20000L);
        //设置定位缓存机制
        option.setLocationCacheEnable(true);

        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
            locationClientStart();
        }
    }

    /**
     * Stopping before starting makes a repeat call restart an already running client.
     * mLocationClient must be non-null; the countdown's call is only reached after initData has
     * run initLocation.
     */
    private void locationClientStart() {
        mLocationClient.stopLocation();
        mLocationClient.startLocation();//开始定位
    }

    /**
     * Proceeds to initData only when all eight permissions are already granted. Otherwise it shows
     * a toast and requests the full array; initData then runs from onRequestPermissionsResult.
     */
    public void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //无权限,提示 没有权限要进行申请
            Toast.makeText(this.getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
        } else {
            //有权限获取定位信息
            initData();
        }
    }

    /**
     * initData runs whatever the request code or grant results are. The switch below only logs.
     * Because of this, the screen continues even when permissions are denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.v("RequestPermissions", "RequestPermissions");
        initData();
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                Log.v("RequestPermissions", "requestCode");
                break;
            default:
                Log.v("RequestPermissions", "requestCode");
        }
    }

    /**
     * Builds the three guide pages, each a CENTER_CROP image, appends them to mViews and installs
     * an adapter over that list.
     */
    private void initViewPagerAdapter() {
        //第一页
        View page01View = LayoutInflater.from(this).inflate(R.layout.pic01_layout, null);
        ImageView picImageView01 = (ImageView) page01View.findViewById(R.id.picImageView01);
        //第二页
        View page02View = LayoutInflater.from(this).inflate(R.layout.pic02_layout, null);
        ImageView picImageView02 = (ImageView) page02View.findViewById(R.id.picImageView02);
        //第三页
        View page03View = LayoutInflater.from(this).inflate(R.layout.pic03_layout, null);
        ImageView picImageView03 = (ImageView) page03View.findViewById(R.id.picImageView03);

        picImageView01.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picImageView01.setImageResource(R.drawable.pic01);
        picImageView02.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picImageView02.setImageResource(R.drawable.pic02);
        picImageView03.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picImageView03.setImageResource(R.drawable.pic03);

        mViews.add(page01View);
        mViews.add(page02View);
        mViews.add(page03View);

        // The adapter has no page cache of its own; the views in mViews are the pages themselves.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the stored view and returns it as the page key, which is why
                // isViewFromObject can compare by identity.
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * Starts location first in both branches. Then it branches on the first-launch flag, which
     * defaults to true when the key was never written. The first-launch branch shows the pager and
     * dots and hides the skip button and splash image; the other branch does the reverse and
     * starts the countdown.
     */
    private void initData() {
        Log.v(TAG, "initData()");
        initLocation();
        //        判断是否是第一次开启应用
        mPreferences = getSharedPreferences("isFirstStartApplication", MODE_PRIVATE);
        boolean isFirstStart = mPreferences.getBoolean("isFirstStartApplication", true);
        boolean isAgreeProtocol = mPreferences.getBoolean("isAgreeProtocol", false);
        if (isFirstStart) {
            //            第一次启动,加载ViewPager适配器
            initViewPagerAdapter();
            mViewPager.setCurrentItem(0);
            mViewPager.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mIntoMainActivity.setVisibility(View.GONE);
            mStartRootImageView.setVisibility(View.GONE);
        } else {
            //            非第一次启动,显示启动图片并倒计时
            mStartRootImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mStartRootImageView.setImageResource(R.drawable.pic_start_page);
            mViewPager.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mIntoMainActivity.setVisibility(View.VISIBLE);
            // Runs 4000 ms with a 1000 ms tick. For example, the first tick arrives near 3999 ms
            // left, and 3999 / 1000 in long division gives "跳过\n3s"; the last ticks read 2s, 1s
            // and possibly 0s before onFinish.
            mCountDownTimer = new CountDownTimer(4000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.v(TAG, "onTick()跳过");
                    mIntoMainActivity.setText("跳过\n" + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    Log.v(TAG, "onFinish()完成");
                    // If any saved location value is empty, the screen stays put after asking
                    // about GPS and restarting location. The timer does not restart, so from then
                    // on only the skip button can move on.
                    if (StringUtils.isEmpty(SharedPreferenceUtil.getString(StartActivity.this, "mLatitude"))
                            || StringUtils.isEmpty(SharedPreferenceUtil.getString(StartActivity.this, "mLongitude"))
                            || StringUtils.isEmpty(SharedPreferenceUtil.getString(StartActivity.this, "cityName"))) {
                        isOpenGps(StartActivity.this);
                        locationClientStart();
                    } else {
                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }.start();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    /// 广告页面
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    private void getAdInfo() {
        RequestParams requestParams = new RequestParams("");
        // On a request error the root layout falls back to the pic01 background.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseAdInfoResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mStartRootLayout.setBackgroundResource(R.drawable.pic01);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The response is parsed as a QueryResult whose result is a list of strings. An unsuccessful
     * result sets the same pic01 fallback as a request error.
     */
    private void parseAdInfoResult(String result) {
        Gson gson = new Gson();
        QueryResult<List<String>> queryResult =
                gson.fromJson(result, new TypeToken<QueryResult<List<String>>>() {
                }.getType());
        if (queryResult.isSuccess()) {
            List<String> picList = queryResult.getResult();
        } else {
            mStartRootLayout.setBackgroundResource(R.drawable.pic01);
        }
    }

    //    进入主页
    public void intoMain(View view) {
        Log.v(TAG, "intoMain()--View:" + view.getId());
        // Same three-key check as the countdown's onFinish. If any is empty, nothing is navigated;
        // a missing client is created through initLocation, and an existing one is only restarted.
        if (StringUtils.isEmpty(SharedPreferenceUtil.getString(this, "mLatitude"))
                || StringUtils.isEmpty(SharedPreferenceUtil.getString(this, "mLongitude"))
                || StringUtils.isEmpty(SharedPreferenceUtil.getString(this, "cityName"))) {
            isOpenGps(this);
            if (mLocationClient == null) {
                initLocation();
            } else {
                locationClientStart();
            }
        } else {
            // The first-launch flag is cleared only when the clicked view's id is startExperience.
            // Leaving through the skip button keeps it as it was.
            if (view.getId() == R.id.startExperience) {
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putBoolean("isFirstStartApplication", false);
                editor.apply();
            }
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Runs when a guide page becomes selected; it only sets the pager's scroll-container flag and
     * does not touch the dots.
     */
    @OnPageChange(value = R.id.viewPager,
            callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        mViewPager.setScrollContainer(true);
    }

    @OnPageChange(value = R.id.viewPager,
            callback = OnPageChange.Callback.PAGE_SCROLLED)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentItem = mViewPager.getCurrentItem();
        // All dots are reset first so exactly one is lit. position is the leftmost visible page
        // during a drag. For example, dragging from page 1 toward page 2 keeps dot 2 (mImg02) lit
        // until the pager settles on position 2. Positions outside 0..2 leave every dot gray.
        resetImage();
        switch (position) {
            case 0:
                mImg01.setImageResource(R.drawable.icon_point_arrived);
                break;
            case 1:
                mImg02.setImageResource(R.drawable.icon_point_arrived);
                break;
            case 2:
                mImg03.setImageResource(R.drawable.icon_point_arrived);
                break;
        }
    }

    /**
     * Grays all three indicator dots; onPageScrolled relights one right after.
     */
    private void resetImage() {
        mImg01.setImageResource(R.drawable.icon_start_activity_gray_point);
        mImg02.setImageResource(R.drawable.icon_start_activity_gray_point);
        mImg03.setImageResource(R.drawable.icon_start_activity_gray_point);
    }

    @Override
    protected void onResume() {
        Log.v(TAG, "onResume()");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.v(TAG, "onPause()");
        super.onPause();
    }

    /**
     * Stops the timer and destroys the location client so neither calls back into a destroyed
     * activity. unbind then nulls the bound view fields.
     */
    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy()");
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Only the skip button is routed here, and it goes through intoMain.
     */
    @OnClick(R.id.intoMainActivity)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.intoMainActivity:
                Log.v(TAG, "intoMainActivity()");
                intoMain(view);
                break;
            default:
        }
    }

    /**
     * Returning false without calling super skips Activity's default key handling for every key on
     * this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
