/*
 * Drives the home screen: a map with an address bubble and nearby-car markers, a tab strip of
 * service types with one fragment per tab, and a login-gated side drawer. Device location fixes
 * and user map drags both feed a reverse-geocode query. Its result sets the shared static pickup
 * fields, stores coordinates and city, and may trigger an open-city request. The open-city or
 * service-type response rebuilds TITLES and fragments together before the pager and navigator are
 * notified. Nearby-car requests use the selected point with serviceTypeId and openCityId, and
 * their callbacks redraw markers, while lifecycle methods forward to MapView and onResume drives
 * runtime permission checks.
 */
package cn.syvitra.user.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.MoreFunctionAdapter;
import cn.syvitra.user.adapter.OpenCityAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.CancelOrSureDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.AdvertiseInfo;
import cn.syvitra.user.entity.AppVersionInfo;
import cn.syvitra.user.entity.AroundCarInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.IndexGetServiceTypeAndCarTypeInfo;
import cn.syvitra.user.entity.OpenCityInfo;
import cn.syvitra.user.entity.OpenServiceTypeInfo;
import cn.syvitra.user.entity.OtherInfo;
import cn.syvitra.user.fragment.HelpCarCallFragment;
import cn.syvitra.user.fragment.IntercityCallCarFragment;
import cn.syvitra.user.fragment.NannyCarCarCallFragment;
import cn.syvitra.user.fragment.RentCarCallFragment;
import cn.syvitra.user.fragment.SpecialCarCallFragment;
import cn.syvitra.user.fragment.TaxiCarCallFragment;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AdvertisementPresenter;
import cn.syvitra.user.presenter.CheckUpdatePresenter;
import cn.syvitra.user.presenter.FindDriversComparedPresenter;
import cn.syvitra.user.presenter.OpenCityPresenter;
import cn.syvitra.user.presenter.UncompletedOrderCountPresenter;
import cn.syvitra.user.utils.AppManager;
import cn.syvitra.user.utils.ApplicationUtils;
import cn.syvitra.user.utils.CheckUpdateUtil;
import cn.syvitra.user.utils.MathUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.views.CustomScrollViewPager;
import cn.syvitra.user.views.RoundImageView;
import cn.syvitra.user.views.indicator.ScaleColorFadeTitleView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paradigm.botkit.BotKitClient;
import com.paradigm.botkit.ChatActivity;
import com.paradigm.botlib.VisitorInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements CheckUpdatePresenter,
        AdvertisementPresenter, OpenCityPresenter, UncompletedOrderCountPresenter,
      AMap.OnMyLocationChangeListener,AMap.OnCameraChangeListener, AMapGestureListener,
        GeocodeSearch.OnGeocodeSearchListener,FindDriversComparedPresenter {
    private static final String TAG = "MainActivity";
    /**
     * 抽屉开关
     */
    @Bind(R.id.slidingToggle)
    ImageView mSlidingToggle;
    /**
     * 用户头像
     */
    @Bind(R.id.userHeader)
    RoundImageView mUserHeader;
    /**
     * 用户VIP等级
     */
    @Bind(R.id.userVipLevel)
    TextView mUserVipLevel;
    /**
     * 用户手机号（部分隐藏）
     */
    @Bind(R.id.userHeaderLayoutDesc)
    TextView mUserHeaderLayoutDesc;
    /**
     * 用户VIP等级图标
     */
    @Bind(R.id.vip_image)
    ImageView mVipImage;
    /**
     * 抽屉控件
     */
    @Bind(R.id.drawer)
    DrawerLayout mDrawer;
    /**
     * 用户信息按钮
     */
    @Bind(R.id.userHeaderLayout)
    LinearLayout mUserHeaderLayout;
    /**
     * 广告
     */
    @Bind(R.id.advertisement)
    ImageView mAdvertisement;
    @Bind(R.id.dailyRentCarViewPager)
    CustomScrollViewPager mDailyRentCarViewPager;
    @Bind(R.id.dailyRentCarIndicator)
    MagicIndicator mDailyRentCarIndicator;
    @Bind(R.id.location_city)
    TextView locationCity;
    @Bind(R.id.menu_list_layout)
    RelativeLayout mMenuListLayout;
    @Bind(R.id.call_car_layout)
    LinearLayout mCallCarLayout;
    @Bind(R.id.empty_load_icon)
    TextView mEmptyLoadIcon;

    /**
     * 获取到的高德地图类的实例
     */
    private AMap aMap;
    /**
     * 正在加载提示框
     */
    private LoadingDialog dialog;
    private CancelOrSureDialog cancelOrSureDialog;
    /**
     * 支付订单加载提示
     */
    private SubmitOrderDialog submitOrderDialog;
    /**
     * Service types shown as tabs, static and so one list per process. It is cleared and refilled
     * on each open-city or service-type result. The pager adapter and the navigator both read its
     * size as their page count, so fragments must be rebuilt from it before either is notified.
     */
    public static List<OpenServiceTypeInfo> TITLES = new ArrayList<>();

    /**
     * One fragment per tab, built by addFragemnts in the same order as TITLES, so a position means
     * the same service in both lists.
     */
    public List<Fragment> fragments = new ArrayList<>();
    DailyRentCarPagerAdapter dailyRentCarPagerAdapter;
    OpenCityAdapter openCityAdapter;
    private CommonNavigator commonNavigator;
    private PopupWindow mMoreFunctionPopWindow;
    private MoreFunctionAdapter moreFunctionAdapter;
    private RentCarCallFragment rentCarCallFragment;//日租车
    private IntercityCallCarFragment intercityCallCarFragment;
    private TaxiCarCallFragment taxiCarCallFragment;
    private NannyCarCarCallFragment nannyCarCarCallFragment;
    private SpecialCarCallFragment specialCarCallFragment;
    private HelpCarCallFragment helpCarCallFragment ;
    private PopupWindow mChoiceOpenCityPopWindow;
    private String nowCityName;


    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * always counts as a first press.
     */
    private long timeSpace = 0;
    private long timeRange = 0;

    /**
     * 未完成的行程
     */
    @Bind(R.id.show_uncomplete_order_layout)
    RelativeLayout showUncompleteOrderLayout;
    @Bind(R.id.show_uncomplete_order_message)
    TextView showUncompleteOrderMessage;
    /**
     * 默认开通的城市
     */
    private ArrayList<OpenCityInfo.DefaultCity> mDefaultCities = new ArrayList<>();
    /**
     * City last chosen or returned as default. It is passed to the city picker and replaced by the
     * picker's result.
     */
    private OpenCityInfo.DefaultCity selectDefaultCityInfo = new OpenCityInfo.DefaultCity();
    /**
     * 当前选择的投放列表指针
     */
    private int currentIndex = 0;
    private boolean isFirst = true;
    /**
     * Latest uncompleted-order result. Its order state picks the tab opened in the journey list.
     */
    private OtherInfo otherInfo = new OtherInfo();
    /**
     * Selected service and city, held per process rather than per activity instance. A non-empty
     * serviceTypeName is what lets selectServiceType keep the previous choice when the list is
     * rebuilt.
     */
    public static String serviceTypeId;
    public static String openCityId;
    public static String serviceTypeName;
    /**
     * 服务类型状态，0-未开通，1-开通
     */
    private int carServiceTypeState;

    /**----------------------高德地图----------------------*/
    @Bind(R.id.mapView)
    MapView mMapView;
    private UiSettings mUiSettings;
    private GeocodeSearch geocoderSearch;

    /**
     * Selected pickup point, moved by location fixes, map drags, city choice and the my-location
     * button. currentLatitude/currentLongitude hold only the last device fix, and
     * cityLatitude/cityLongitude the last chosen city.
     */
    public static double mLatitude;
    public static double mLongitude;
    public static double currentLatitude;
    public static double currentLongitude;
    public static double cityLatitude;
    public static double cityLongitude;
    /**
     * Zoom level used at start, when returning to the device location and when jumping to a chosen
     * city.
     */
    private static int mapScanLevel = 19;

    /**
     * Address text for the selected point, in full and first-POI forms. The current* pair below is
     * what the my-location button restores.
     */
    public static String mDetailAddr = "";//选择的地址位置
    public static String mSimpleAddr = "";
    public static String currentDetailAddr="";//当前位置
    public static String currentSimpleAddr="";

    private static final int STROKE_COLOR = Color.argb(100, 112, 204, 102);
    private static final int FILL_COLOR = Color.argb(100, 112, 204, 102);

    /**
     * 显示移动地图时当前所在位置
     */
    @Bind(R.id.popTitle)
    TextView mPopTitle;
    /**
     * 周边车辆标识点
     */
    private MarkerOptions markerOption;
    /**
     * Markers for nearby cars now on the map. Each refresh destroys them and clears this list
     * before adding the new set.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();
    /**
     * 是否触摸到Map
     */
    private boolean isTouch = false;
    /**
     * 是否第一次定位
     */
    private boolean isFirstLocation = true;
    /**
     * 是否选择开通的城市
     */
    private boolean isChoiceOpenCity = false;

    /**
     * Enabled and applied to the map in initMap. It carries style data only if
     * setMapCustomStyleFile has filled it.
     */
    private CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            BACK_LOCATION_PERMISSION
    };

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 判断是否需要检测，防止不停的弹框
     */
    private boolean isNeedCheck = true;

    /**
     * Kept as a string literal and compared by value in findDeniedPermissions.
     */
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Set true only on SDK above 28 with targetSdkVersion above 28, in onCreate. While it is
     * false, the background-location entry is dropped from every permission request.
     */
    private boolean needCheckBackLocation = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Every @Bind field is filled here, so the views, including mMapView, are only usable from
        // this point on.
        ButterKnife.bind(this);

        /*************Android 10以上需要检测后台定位权限*****************/
        if (Build.VERSION.SDK_INT > 28 && getApplicationContext().getApplicationInfo().targetSdkVersion > 28) {
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    BACK_LOCATION_PERMISSION
            };
            needCheckBackLocation = true;
        }
        /***********************************************/

        mMapView.onCreate(savedInstanceState);
        // Runs after mMapView.onCreate so getMap returns a live map. It must come before initData
        // and before any fix arrives, since onMyLocationChange uses the aMap and geocoderSearch
        // set up here.
        initMap();
        initData();

    }

    /**
     * 初始化地图、定位样式与监听器
     */
    private void initMap(){
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle(); //初始化定位蓝点样式类myLocationStyle.
        myLocationStyle.interval(5000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(false);//隐藏定位点
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        mUiSettings.setZoomControlsEnabled(false);//隐藏高德地图默认放大缩小控件
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏高德地图定位按钮
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setOnMyLocationChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(mapScanLevel)); // 设置缩放级别
        aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器
        aMap.setAMapGestureListener(this);//对amap添加手势监听器
        // The field is created at declaration and never set to null, so this branch always runs
        // and enables custom styling with whatever style data the options hold.
        if(mapStyleOptions!=null){
            mapStyleOptions.setEnable(true);
            aMap.setCustomMapStyle(mapStyleOptions);
        }
        // Reverse-geocode results arrive in onRegeocodeSearched. Both the location callback and
        // onCameraChangeFinish send their queries through this one instance.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置自定义样式时，将style.data文件放入assets目录。
     * 本方法会读取这个文件并将相应改动设置进去
     * @param context
     */
    private void setMapCustomStyleFile(Context context) {
        // Sizes the buffer with available() and fills it with one read. On IOException the options
        // keep their previous data, and the stream is closed in finally either way.
        String styleName = "style.data";
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            if (mapStyleOptions != null) {
                mapStyleOptions.setStyleData(b);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 地图的LocationChanged后回调
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Handles each fix from the 5000 ms continuous location set in initMap. A fix whose extras
        // are missing or carry a non-zero error code changes nothing, though isFirstLocation is
        // cleared for any non-null fix.
        if (location != null) {
            Bundle bundle = location.getExtras();
            isFirstLocation = false;
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等，具体可以参考官网的定位SDK介绍
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);
                // On success the device position is always recorded. The selected point follows it
                // only while isTouch is false: before any drag, fling or city choice, or after the
                // my-location button.
                if (errorCode == 0) {
                    currentLatitude = location.getLatitude();
                    currentLongitude = location.getLongitude();
                    locationInFrag();
                    if (!isTouch) {
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                        LatLng latLng = new LatLng(mLatitude, mLongitude);
                        // Reverse-geocodes within 200 metres of the point. The result comes back
                        // asynchronously in onRegeocodeSearched, which then takes
                        // mLatitude/mLongitude from this query's point.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
                        geocoderSearch.getFromLocationAsyn(query);
                    }
                    // The camera recentres on the selected point, not on the fix. After a drag the
                    // map therefore stays where the user left it, while the car search still runs
                    // for that point on each fix.
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(mLatitude,mLongitude));
                    aMap.animateCamera(mCameraUpdate);
                    ApiService.findServiceCarWithRadius(new LatLng(mLatitude, mLongitude), serviceTypeId, openCityId, MainActivity.this);
                }
            }
        }
    }


    /**
     * 逆地理编码回调，即将经纬度转换成详细的地址信息
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the AMap search success code. Any other code leaves all address fields and
        // stored values as they were.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                mDetailAddr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // mSimpleAddr keeps its old value when the result has no POIs; otherwise it takes
                // the first POI's string form.
                if(regeocodeResult.getRegeocodeAddress().getPois().size()>0){
                    mSimpleAddr = regeocodeResult.getRegeocodeAddress().getPois().get(0)+"";
                }
                mLatitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                mLongitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                // An open-city request is sent only when the geocoded city differs from the one
                // stored last time. Moving within one city therefore does not refetch the service
                // list.
                String lastCityName = SharedPreferenceUtil.getString(MainActivity.this,"cityName");
                if(!regeocodeResult.getRegeocodeAddress().getCity().equals(lastCityName)){
                    ApiService.getOpenCityAction(getCookieInfo(MainActivity.this),
                            MathUtils.transDoubleToStr(mLatitude,6),
                            MathUtils.transDoubleToStr(mLongitude,6),
                            MainActivity.this);
                }
                currentDetailAddr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                if(regeocodeResult.getRegeocodeAddress().getPois().size()>0){
                    currentSimpleAddr = regeocodeResult.getRegeocodeAddress().getPois().get(0)+"";
                }
                // Coordinates are stored as 6-decimal strings and read back by initData on the
                // next start, so the open city can be requested before any fix arrives. The city
                // name stored here is the comparison base for the check above.
                SharedPreferenceUtil.putString(MainActivity.this,"mLatitude",MathUtils.transDoubleToStr(mLatitude,6));
                SharedPreferenceUtil.putString(MainActivity.this,"mLongitude",MathUtils.transDoubleToStr(mLongitude,6));
                SharedPreferenceUtil.putString(MainActivity.this,"cityName",regeocodeResult.getRegeocodeAddress().getCity());
                // Refreshes the start-point text in the visible fragment with the new mSimpleAddr.
                locationInFrag();
            }
        }
    }

    /**
     * 正向地理编码回调，即将详细的地址转换成经纬度信息
     * @param geocodeResult
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // isTouch separates user-driven camera moves (a drag or fling sets it) from programmatic
        // ones. Only user moves pick a new pickup point, which is then reverse-geocoded like a
        // location fix.
        if (isTouch){
            mLatitude = position.target.latitude;
            mLongitude = position.target.longitude;

            LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }else {
            if (!isChoiceOpenCity){//如果不是选择开通的城市，地图自动定位到当前位置
                CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(mLatitude,mLongitude));
                aMap.animateCamera(mCameraUpdate);
            }
        }
    }

    /**
     * Pushes the pickup text to whichever of the taxi, special-car or help fragments is visible,
     * and rewires their alarm and my-location buttons on each call. Fragments that are hidden or
     * not yet created are skipped.
     */
    private void locationInFrag(){
        // The highlight runs from index 4 (after the 4-character prefix with its space) to
        // length-3 (before the 3-character suffix), so it covers exactly mSimpleAddr. For a
        // 2-character address the text has 9 characters and the span is [4, 6). An empty address
        // gives an empty span.
        final SpannableStringBuilder builder = new SpannableStringBuilder("您将从 " + mSimpleAddr +" 出发");
        /** 高亮显示地址*/
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logo_color1)), 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**显示变化值,动态显示所在位置*/
        if(taxiCarCallFragment!=null&&taxiCarCallFragment.isVisible()){
            // isChoicePosition means the user picked a start point inside the fragment, so the
            // automatic text must not overwrite it.
            if(!taxiCarCallFragment.isChoicePosition){
                taxiCarCallFragment.startPositionView.setText(builder);
            }
            taxiCarCallFragment.aKeyAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The alarm screen gets the selected point's coordinates as they stand at
                    // click time, with currentDetailAddr as its address text.
                    Intent alarmIntent = new Intent();
                    alarmIntent.putExtra("startLatitude",mLatitude);
                    alarmIntent.putExtra("startLongitude",mLongitude);
                    alarmIntent.putExtra("startPositionDetail",currentDetailAddr);
                    alarmIntent.setClass(MainActivity.this, TheKeyAlarmActivity.class);
                    startActivity(alarmIntent);
                }
            });
            taxiCarCallFragment.myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // locationClick restores the device position. The text set next is the builder
                    // captured when this listener was attached.
                    locationClick();
                    //回到当前位置后，起点重新跟随定位
                    taxiCarCallFragment.isChoicePosition = false;
                    taxiCarCallFragment.startPositionView.setText(builder);
                }
            });
        }
        if(specialCarCallFragment!=null&& specialCarCallFragment.isVisible()){
            if(!specialCarCallFragment.isChoicePosition){
                specialCarCallFragment.startPositionView.setText(builder);
            }
            specialCarCallFragment.aKeyAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent alarmIntent = new Intent();
                    alarmIntent.putExtra("startLatitude",mLatitude);
                    alarmIntent.putExtra("startLongitude",mLongitude);
                    alarmIntent.putExtra("startPositionDetail",currentDetailAddr);
                    alarmIntent.setClass(MainActivity.this, TheKeyAlarmActivity.class);
                    startActivity(alarmIntent);
                }
            });
            specialCarCallFragment.myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    locationClick();
                    //回到当前位置后，起点重新跟随定位
                    specialCarCallFragment.isChoicePosition = false;
                    specialCarCallFragment.startPositionView.setText(builder);
                }
            });
        }
        // The help fragment only gets its button handlers; its start text is not set here.
        if(helpCarCallFragment!=null&& helpCarCallFragment.isVisible()){
            helpCarCallFragment.aKeyAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent alarmIntent = new Intent();
                    alarmIntent.putExtra("startLatitude",mLatitude);
                    alarmIntent.putExtra("startLongitude",mLongitude);
                    alarmIntent.putExtra("startPositionDetail",currentDetailAddr);
                    alarmIntent.setClass(MainActivity.this, TheKeyAlarmActivity.class);
                    startActivity(alarmIntent);
                }
            });
            helpCarCallFragment.myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    locationClick();
                    //回到当前位置后，起点重新跟随定位
                    helpCarCallFragment.isChoicePosition = false;
                }
            });
        }
    }

    /**
     * Makes the last device fix the selected point again and clears isTouch and isChoiceOpenCity,
     * so later fixes and camera moves follow the device. It then requests open-city data for that
     * point.
     */
    private void locationClick(){

        mLatitude = currentLatitude;
        mLongitude = currentLongitude;
        mSimpleAddr = currentSimpleAddr;
        mDetailAddr = currentDetailAddr;

        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude,mLongitude),mapScanLevel);
        aMap.animateCamera(mCameraUpdate);
        isTouch = false;
        isChoiceOpenCity = false;
        ApiService.getOpenCityAction(getCookieInfo(this),
                MathUtils.transDoubleToStr(mLatitude,6),
                MathUtils.transDoubleToStr(mLongitude,6), MainActivity.this);

    }


    /**
     * Also called again by the retry icon. The dialogs are created only once, while the update
     * check, the open-city request and the pager setup run on every call.
     */
    private void initData(){
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        if (submitOrderDialog == null) {
            submitOrderDialog = new SubmitOrderDialog(this);
        }

        // The update result decides whether ads are fetched: noAppUpdate requests them, and
        // hasAppUpdate shows the update dialog instead.
        ApiService.checkApplicationUpdate(getCookieInfo(this), "APT0002", ApplicationUtils.getVersionCode(this), this);
        // Uses the coordinates stored by the last successful reverse geocode, so the city can load
        // before the first fix.
        ApiService.getOpenCityAction(getCookieInfo(this),
                SharedPreferenceUtil.getString(MainActivity.this,"mLatitude"),
                SharedPreferenceUtil.getString(MainActivity.this, "mLongitude"), MainActivity.this);
        initViewPagerAndIndicator();
    }

    private void initViewPagerAndIndicator() {
        dailyRentCarPagerAdapter = new DailyRentCarPagerAdapter(getSupportFragmentManager());
        // On the first call fragments is still empty. Page content is supplied later by the
        // adapter's getItem once a service list arrives.
        mDailyRentCarViewPager.setOffscreenPageLimit(fragments.size());
        mDailyRentCarViewPager.setAdapter(dailyRentCarPagerAdapter);
        //不允许滑动
        mDailyRentCarViewPager.setScrollable(false);
        commonNavigator = new CommonNavigator(this);
        //设置适配器滚动的位置
        commonNavigator.setScrollPivotX(0.35f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {//获取数量
                // The tab count follows TITLES, the same list the pager adapter counts, so tabs
                // and pages stay aligned.
                return TITLES.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleColorFadeTitleView scaleColorFadeTitleView = new ScaleColorFadeTitleView(context);
                scaleColorFadeTitleView.setText(TITLES.get(index).getCarServiceTypeName());
                scaleColorFadeTitleView.setTextSize(16);
                scaleColorFadeTitleView.setNormalColor(getResources().getColor(R.color.text2));
                scaleColorFadeTitleView.setSelectedColor(getResources().getColor(R.color.top_text_select_color));
                scaleColorFadeTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap switches page without animation, makes its entry the selected
                        // service in the shared fields, and refreshes nearby cars for it. The
                        // uncompleted-order count is re-requested only for a logged-in user.
                        currentIndex = index;
                        mDailyRentCarViewPager.setCurrentItem(index, false);
                        serviceTypeName = TITLES.get(index).getCarServiceTypeName();
                        serviceTypeId = TITLES.get(index).getCarServiceTypeId();
                        carServiceTypeState = TITLES.get(index).getCarServiceTypeState();
                        ApiService.findServiceCarWithRadius(new LatLng(mLatitude, mLongitude), serviceTypeId, openCityId, MainActivity.this);
                        if (isLogin(MainActivity.this)) {
                            ApiService.checkUncompletedOrderCountInfo(getCookieInfo(MainActivity.this), getCustomerId(MainActivity.this), MainActivity.this);
                        }
                    }
                });
                return scaleColorFadeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line indicator is painted transparent, so only the title colours and scaling
                // mark the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(4);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //透明色
                indicator.setColors(getResources().getColor(R.color.transparent));
                return indicator;
            }
        });
        //绑定
        mDailyRentCarIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's page changes.
        ViewPagerHelper.bind(mDailyRentCarIndicator, mDailyRentCarViewPager);
    }

    /***
     * 检测更新回调
     * @param versionInfo
     */
    @Override
    public void hasAppUpdate(AppVersionInfo versionInfo) {
        // Shown only when a newer version exists; this path does not request ads.
        CheckUpdateUtil.showUpdateDialog(MainActivity.this, versionInfo);
    }

    /***
     * 没有更新，显示广告
     * @param errorMsg
     */
    @Override
    public void noAppUpdate(String errorMsg) {
        // Ads are requested only after the update check reports no update.
        ApiService.getAdvertisementList(MainActivity.this);
    }

    /***
     * 获得广告列表返回结果
     */
    @Override
    public void onAdvertisementRequestSuccess(ArrayList<AdvertiseInfo> advertiseInfos) {
        // A null or empty list starts nothing.
        if (advertiseInfos != null && advertiseInfos.size() > 0) {
            Intent intent = new Intent(MainActivity.this, AdvertisementActivity02.class);
            intent.putParcelableArrayListExtra("AdList", advertiseInfos);
            startActivity(intent);
        }
    }

    @OnClick({R.id.userHeaderLayout, R.id.walletLayout, R.id.slidingToggle,
            R.id.advertisement, R.id.show_uncomplete_order_layout,
            R.id.location_city, R.id.couponLayout, R.id.messageLayout,
            R.id.moreLayout, R.id.online_service_layout, R.id.shareLayout,
            R.id.invoiceLayout, R.id.emergency_contact_layout, R.id.journeyLayout,
            R.id.exchangeCodeLayout, R.id.nanny_contract_layout, R.id.empty_load_icon,
            R.id.call_car_layout})
    public void onClick(View view) {
        // One handler for the drawer rows and the header controls, chosen by view id. The binder
        // wires each listed id to this method through a debounced listener.
        switch (view.getId()) {
            case R.id.slidingToggle://抽屉

                // Logged-out users get the login screen instead of the drawer. checkLoginState
                // also locks the drawer closed for them.
                if (isLogin(MainActivity.this)) {
                    if (mDrawer.isDrawerOpen(GravityCompat.START)) {
                        mDrawer.closeDrawer(GravityCompat.START);
                    } else {
                        mDrawer.openDrawer(GravityCompat.START);
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
                break;
            case R.id.userHeaderLayout://个人信息
                Intent intent1 = new Intent(this, UserInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.walletLayout://钱包
                startActivity(new Intent(MainActivity.this, AccountActivity.class));
                break;
            case R.id.couponLayout://抵用券
                startActivity(new Intent(MainActivity.this, AllCouponActivity.class));
                break;
            case R.id.exchangeCodeLayout://兑换码
                startActivity(new Intent(MainActivity.this, ExchangeCodeActivity.class));
                break;
            case R.id.journeyLayout://历史行程
                Intent intent = new Intent(this, HistoryAndWaitingPayJourneyListActivity.class);
                // Both journey entries open the list on the tab matching the last
                // uncompleted-order state. getFragemtnIndex maps null and unknown states to 4.
                intent.putExtra("orderState", getFragemtnIndex(otherInfo.getOrderState()));
                startActivity(intent);
                break;
            case R.id.nanny_contract_layout://保姆车合同

                showToast("暂未开通");
                break;
            case R.id.messageLayout://消息
                startActivity(new Intent(MainActivity.this, MessageCenterActivity.class));
                break;
            case R.id.shareLayout://推荐好友
                startActivity(new Intent(MainActivity.this, ShareActivity.class));
                break;
            case R.id.moreLayout://更多
                startActivity(new Intent(MainActivity.this, MoreActivity.class));
                break;
            case R.id.invoiceLayout://发票
                startActivity(new Intent(MainActivity.this, InvoiceActivity.class));
                break;
            case R.id.emergency_contact_layout://紧急联系人
                startActivity(new Intent(MainActivity.this, AddEmergencyContactActivity.class));
                break;
            case R.id.online_service_layout://智能客服
                Intent in = new Intent();
                BotKitClient client = BotKitClient.getInstance();
                VisitorInfo vInfo = new VisitorInfo();
                // The visitor phone is set only when the stored customer JSON parses to a non-null
                // object. Otherwise the chat opens without calling setVisitor.
                String customerJson = SharedPreferenceUtil.readObject(MainActivity.this,"CustomerInfo");
                Gson gson = new Gson();
                CustomerInfo customerInfo = gson.fromJson(customerJson, new TypeToken<CustomerInfo>() {
                }.getType());
                if(customerInfo!=null){
                    vInfo.phone = customerInfo.getCustomerPhone();
                    client.setVisitor(vInfo);
                }
                in.setClass(MainActivity.this, ChatActivity.class);
                startActivity(in);
                break;
            case R.id.show_uncomplete_order_layout://显示未完成的行程
                Intent intent2 = new Intent();
                intent2.setClass(MainActivity.this, HistoryAndWaitingPayJourneyListActivity.class);
                intent2.putExtra("orderState", getFragemtnIndex(otherInfo.getOrderState()));
                startActivity(intent2);

                break;
            case R.id.location_city://城市
                if (mDefaultCities == null || mDefaultCities.size() == 0) {
                    Toast.makeText(MainActivity.this, "暂未获得开通区域", Toast.LENGTH_SHORT).show();
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("defaultCities", mDefaultCities);
                bundle.putParcelable("selectDefaultCityInfo", selectDefaultCityInfo);
                Intent intent3 = new Intent(MainActivity.this, DefaultCityActicity.class);
                intent3.putExtras(bundle);
                // The chosen city comes back through onActivityResult under
                // DefaultCityRequestCode. The current city list and selection are passed in as
                // extras.
                startActivityForResult(intent3, AppConstants.DefaultCityRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.advertisement://广告
                // Re-runs the ad fetch. onAdvertisementRequestSuccess opens the ad screen only for
                // a non-empty list.
                ApiService.getAdvertisementList(this);
                break;
            case R.id.empty_load_icon:
                // Retry from the error view re-runs the whole start-up request chain.
                initData();
                break;
        }
    }



    /**
     * 连续按两次返回键退出程序
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // An open drawer is closed, but the same press still counts toward the
                // double-press exit.
                if (mDrawer.isDrawerVisible(GravityCompat.START)) {
                    mDrawer.closeDrawer(GravityCompat.START);
                }
                exitApp();
                return true;
        }
        // Back is consumed here, so it never finishes the activity directly; other keys reach the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        // Two Back presses within 2000 ms exit. A press at 10000 shows the toast and stores 10000.
        // A press at 11500 differs by 1500 and exits, while one at 12500 differs by 2500 and just
        // starts a new window.
        if (System.currentTimeMillis() - timeSpace > 2000) {
            timeSpace = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            AppManager.newInstance().AppExit(this);
            System.exit(0);
            mMapView.onDestroy();
        }

    }

    /**
     * Pages follow TITLES for count and title, but content comes from fragments. Those two lists
     * can differ in length, so out-of-range positions fall back to the first fragment. A page's id
     * is its fragment's, and a fragment's page moves with it in the list, so each tab shows its own
     * fragment after the service list changes.
     */
    public class DailyRentCarPagerAdapter extends FragmentPagerAdapter {

        public DailyRentCarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position).getCarServiceTypeName();
        }

        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Override
        public Fragment getItem(int position) {

            // With no fragments built yet, a page still gets content from
            // TaxiCarCallFragment.getInstance().
            if (fragments.size() == 0) {
                return TaxiCarCallFragment.getInstance();
            }
            if(position>=fragments.size()){
                return fragments.get(0);
            }else{
                return fragments.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(getItem(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
        }
    }

    /**
     * 根据服务类型名称添加Fragment对象
     *
     * @param openServiceTypeInfos
     */
    private void addFragemnts(List<OpenServiceTypeInfo> openServiceTypeInfos) {
        // Rebuilds the list from scratch with one fragment per entry, in the given order, so index
        // i serves TITLES[i]. Names are matched exactly, and anything unmatched gets the rental
        // fragment. The typed fields keep the last instance of each kind, which locationInFrag
        // reads.
        fragments.clear();
        for (OpenServiceTypeInfo serviceType : openServiceTypeInfos) {
            String serviceTypeName = serviceType.getCarServiceTypeName();
            if ("专车".equals(serviceTypeName)) {
                specialCarCallFragment = SpecialCarCallFragment.getInstance();
                fragments.add(specialCarCallFragment);
            } else if ("出租车".equals(serviceTypeName)) {
                taxiCarCallFragment = TaxiCarCallFragment.getInstance();
                fragments.add(taxiCarCallFragment);
            } else if ("保姆车".equals(serviceTypeName)) {
                nannyCarCarCallFragment = NannyCarCarCallFragment.getInstance();
                fragments.add(nannyCarCarCallFragment);

            } else if ("城际专线".equals(serviceTypeName)) {
                intercityCallCarFragment = IntercityCallCarFragment.getInstance();
                fragments.add(intercityCallCarFragment);
            } else if("帮帮忙".equals(serviceTypeName)){
                helpCarCallFragment = HelpCarCallFragment.getInstance();
                fragments.add(helpCarCallFragment);
            } else {//租车
                rentCarCallFragment = RentCarCallFragment.getInstance();
                fragments.add(rentCarCallFragment);
            }
        }
    }

    /**
     * Picks the tab to show for a new list: the entry whose id equals the current serviceTypeId,
     * if serviceTypeName is non-empty, or else entry 0. For an old id b and a list [a, b, c] it
     * gives index 1. It copies that entry's id, name and open state into the shared fields, so the
     * list must be non-empty, which both callers check.
     */
    private void selectServiceType(List<? extends OpenServiceTypeInfo> list) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(serviceTypeName) && TextUtils.equals(list.get(i).getCarServiceTypeId(), serviceTypeId)) {
                index = i;
                break;
            }
        }
        currentIndex = index;
        serviceTypeId = list.get(index).getCarServiceTypeId();
        serviceTypeName = list.get(index).getCarServiceTypeName();
        carServiceTypeState = list.get(index).getCarServiceTypeState();
    }

    /**
     * 跳转到行程列表根据不同的状态，跳转到相应的Fragment
     *
     * @param orderStatus
     * @return
     */
    private int getFragemtnIndex(String orderStatus) {
        // OS00002 maps to tab 0, the four codes OS00003 to OS00006 to 1, OS00007 to 2, OS00008 to
        // 3, and null or any other value to 4.
        if ("OS00002".equals(orderStatus)) {
            return 0;
        } else if ("OS00003".equals(orderStatus)
                || "OS00004".equals(orderStatus)
                || "OS00005".equals(orderStatus)
                || "OS00006".equals(orderStatus)
        ) {
            return 1;
        } else if ("OS00007".equals(orderStatus)) {
            return 2;
        } else if ("OS00008".equals(orderStatus)) {
            return 3;
        } else {
            return 4;
        }
    }
    /**********************高德地图手势监听器************************/
    @Override
    public void onDoubleTap(float v, float v1) {
        Log.v(TAG,"onDoubleTap-----");
    }

    @Override
    public void onSingleTap(float v, float v1) {
        Log.v(TAG,"onSingleTap-----");
    }

    @Override
    public void onFling(float v, float v1) {
        Log.v(TAG,"onFling-----");
        // Fling and scroll mark the map as user-moved. Only locationClick clears this flag, so
        // after a gesture, location fixes stop moving the pickup point.
        isTouch = true;
    }

    @Override
    public void onScroll(float v, float v1) {
        Log.v(TAG,"onScroll-----");
        isTouch = true;
    }

    @Override
    public void onLongPress(float v, float v1) {
        Log.v(TAG,"onLongPress-----");
    }

    @Override
    public void onDown(float v, float v1) {
        Log.v(TAG,"onDown-----");
        // The address bubble shrinks while a finger is down, and onUp stretches it back on
        // release.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.pop_title_shrink_anim);
        mPopTitle.startAnimation(animation);
    }

    @Override
    public void onUp(float v, float v1) {
        Log.v(TAG,"onUp-----");
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.pop_title_stretch_anim);
        mPopTitle.startAnimation(animation);
    }

    @Override
    public void onMapStable() {
        Log.v(TAG,"onMapStable-----");
    }
    /*******************************************************/
    /*************************高德地图周边车数据请求回调******************************/

    @Override
    public void onFindDriversComparedRequestSuccess(List<AroundCarInfo> serviceCarInfoList) {
        // Old markers are destroyed and the list emptied before the new set is drawn, so markers
        // never pile up across refreshes.
        removeMarkerFromMap();
        mPoiMarks.clear();
        if(serviceCarInfoList!=null&&serviceCarInfoList.size()>0){
            for(AroundCarInfo aroundCarInfo : serviceCarInfoList){
                LatLng latLng = new LatLng(aroundCarInfo.getLatitude(),aroundCarInfo.getLongitude());
                Marker marker = aMap.addMarker(getMarkerOptions(latLng,aroundCarInfo.getDriverState()));
                // Each marker carries its driver id as its attached object.
                marker.setObject(aroundCarInfo.getDriverId());
                mPoiMarks.add(marker);
            }
            // The bubble shows the first car's getDuration() divided by 60 and truncated: 150
            // gives 2 and 59 gives 0.
            mPopTitle.setText((int)(serviceCarInfoList.get(0).getDuration()/60.0f) + "分钟");
        }else{
            mPopTitle.setText("附近车辆较少，稍后重试...");
        }

        // A selected service with state 0 replaces the time or shortage text with the not-open
        // message.
        if (!TextUtils.isEmpty(serviceTypeName) && carServiceTypeState == 0) {
            mPopTitle.setText(getResources().getString(R.string.main_not_open_service));
        }
    }

    @Override
    public void onFindDriversComparedRequestNoResult() {
        removeMarkerFromMap();
        mPoiMarks.clear();
        // Here the not-open message needs only state 0, with no check on serviceTypeName.
        if(carServiceTypeState == 0){
            mPopTitle.setText(getResources().getString(R.string.main_not_open_service));
            return;
        }
        mPopTitle.setText("附近车辆较少，稍后重试...");
    }

    @Override
    public void onRequestStart() {
        // One loading dialog serves every request reported through these callbacks; both error and
        // finish dismiss it.
        dialog.show();
    }

    @Override
    public void onRequestError(String errorCode) {
        Log.v(TAG,"请求报错------"+errorCode);
        showToast("服务请求错误");
        dialog.dismiss();
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        // Clears the login through ExitLoginSuccess before opening the login screen.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(MainActivity.this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    /************************************************************************/

    private MarkerOptions getMarkerOptions(LatLng latLng,String driverState) {
        //根据司机状态
        if ("DS00002".equals(driverState)) {
            // DS00002 gets the idle car icon, and any other state, null included, gets the busy
            // one. The options are also kept in markerOption.
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_car_map_idle))
                    .position(latLng);
        }else{
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_car_map_busy))
                    .position(latLng);
        }
        return markerOption;
    }

    /**
     * 移除地图上的周边车辆标识点
     */
    public void removeMarkerFromMap() {
        // Only destroys the markers; both callers clear mPoiMarks themselves right after.
        for (Marker marker : mPoiMarks) {
            marker.destroy();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择开通城市返回
        if (AppConstants.DefaultCityRequestCode == requestCode && data != null) {
            // Only this request code with a data Intent is handled; other results go straight to
            // super.
            selectDefaultCityInfo = data.getParcelableExtra("selectDefaultCityInfo");
            if (selectDefaultCityInfo == null) {
                return;
            }
            isChoiceOpenCity = true;
            locationCity.setText(selectDefaultCityInfo.getCountyName());
            openCityId = selectDefaultCityInfo.getCityId();
            SharedPreferenceUtil.putString(this,"cityName",selectDefaultCityInfo.getCountyName());
            // City coordinates come as integers and are converted by MathUtils.transIntToDouble
            // before the camera moves.
            cityLatitude = MathUtils.transIntToDouble(selectDefaultCityInfo.getCityLatitude());
            cityLongitude = MathUtils.transIntToDouble(selectDefaultCityInfo.getCityLongitude());
            //移动到开通的城市
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(cityLatitude,cityLongitude),mapScanLevel);
            aMap.animateCamera(mCameraUpdate);
            // Fetches the chosen city's service types, whose reply rebuilds the tabs in
            // onGetOpenServiceTypeResult. The car search below runs now, with the serviceTypeId
            // already selected.
            ApiService.getOpenServiceTypeAction(getCookieInfo(this),openCityId,MainActivity.this);
            // The city centre becomes the pickup point. When the camera animation ends,
            // onCameraChangeFinish sees isTouch set and reverse-geocodes this point.
            mLatitude = cityLatitude;
            mLongitude = cityLongitude;
            isTouch = true;//这边设置为TRUE主要是屏蔽onLocationChanged方法，否则会自动定位到当时位置
            ApiService.findServiceCarWithRadius(new LatLng(mLatitude, mLongitude), serviceTypeId, openCityId, MainActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /************************************************************************/

    @Override
    protected void onStart() {
        // Runs checkLoginState each time the activity becomes visible again, so a login finished
        // on another screen unlocks the drawer and refreshes the header here.
        super.onStart();
        checkLoginState();
    }
    /*****************处理地图生命周期*******************************/
    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView!=null){
            // MapView needs each activity lifecycle step forwarded to it. Pause, resume, saved
            // state and destroy are passed on in these overrides.
            mMapView.onPause();
        }

    }

    @Override
    protected void onResume() {
        // Anything thrown by the resume or permission steps is printed and swallowed, so the
        // order-count step below still runs.
        try {
            super.onResume();
            if(mMapView!=null){
                mMapView.onResume();
            }
            // Permissions are checked on every resume until a denial sets isNeedCheck to false.
            if (Build.VERSION.SDK_INT >= 23 && isNeedCheck) {
                checkPermissions(needPermissions);
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        if (isLogin(this)) {
            // Logged-in users get the uncompleted-order banner refreshed on each resume; for
            // logged-out users it is hidden.
            ApiService.checkUncompletedOrderCountInfo(getCookieInfo(this), getCustomerId(this), MainActivity.this);
        } else {
            showUncompleteOrderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView!=null){
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMapView!=null){
            mMapView.onDestroy();
        }

    }
    /***************************************************************/

    /**
     * 更新用户信息
     */
    private void refreshUserInfo(){
        // Fills the drawer header from the customer JSON stored under CustomerInfo. When that
        // parses to null, the header shows the default avatar, blank texts and the level-1 VIP
        // icon.
        String customerJson = SharedPreferenceUtil.readObject(this,"CustomerInfo");
        Gson gson = new Gson();
        CustomerInfo customerInfo = gson.fromJson(customerJson, new TypeToken<CustomerInfo>() {
        }.getType());
        if (customerInfo == null || TextUtils.isEmpty(customerInfo.getCustomerHeadPhoto())) {
            mUserHeader.setImageResource(R.drawable.icon_passenger_man);
        } else {
            // Loads Api.imageUrl plus the stored photo path at original size, using the default
            // avatar as placeholder and on error.
            Glide.with(this)
                    .load(Api.imageUrl+customerInfo.getCustomerHeadPhoto())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.icon_passenger_man)
                    .error(R.drawable.icon_passenger_man)
                    .into(mUserHeader);
        }
        if(customerInfo!=null&&!TextUtils.isEmpty(customerInfo.getCustomerMemberTypeName())){
            mUserVipLevel.setText(customerInfo.getCustomerMemberTypeName());
        }else {
            mUserVipLevel.setText("");
        }
        if(customerInfo!=null&&!TextUtils.isEmpty(customerInfo.getCustomerPhone())){
            String phone = customerInfo.getCustomerPhone();
            // Masks the middle of the number by keeping characters 0 to 2, then ****, then
            // everything from index 7. An 11-character abcdefghijk becomes abc****hijk.
            phone = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            mUserHeaderLayoutDesc.setText(phone);
        }else{
            mUserHeaderLayoutDesc.setText("");
        }
        if(customerInfo==null){
            mVipImage.setImageResource(R.drawable.customer_vip1);
        }else{
            // Sequences 1 to 5 choose the matching icon; any other value leaves the previous icon
            // in place.
            switch (customerInfo.getCustomerMemberTypeSeq()) {
                case 1:
                    mVipImage.setImageResource(R.drawable.customer_vip1);
                    break;
                case 2:
                    mVipImage.setImageResource(R.drawable.customer_vip2);
                    break;
                case 3:
                    mVipImage.setImageResource(R.drawable.customer_vip3);
                    break;
                case 4:
                    mVipImage.setImageResource(R.drawable.customer_vip4);
                    break;
                case 5:
                    mVipImage.setImageResource(R.drawable.customer_vip5);
                    break;
            }
        }

    }
    /**
     * 检测是否登录，
     * 若登录则刷新用户信息并允许打开抽屉，
     * 否则锁定抽屉
     */
    private void checkLoginState() {
        // Logged-out users get the drawer locked closed so it cannot be swiped open. In both cases
        // an open drawer is closed.
        if (isLogin(this)) {
            refreshUserInfo();
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if (mDrawer.isDrawerVisible(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        }
    }
    /**
     * 请求失败回调
     */
    @Override
    public void onGetMessageFail(String errorCode) {
        showToast(getResources().getString(R.string.network_hint));
        // Hides the call-car and menu areas and shows the retry icon, whose click re-runs
        // initData.
        mCallCarLayout.setVisibility(View.GONE);
        mMenuListLayout.setVisibility(View.GONE);
        mEmptyLoadIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 未完成的行程数回调
     */
    @Override
    public void onUncompletedOrderCountRequestSuccess(OtherInfo otherInfo) {
        // Kept for the journey-list tab choice. The count is shown with the number coloured
        // through an HTML font tag.
        this.otherInfo = otherInfo;
        String message = "您有 <font color='#FCD68D'>" + otherInfo.getOrderNumber() + "</font> 条未完成行程，是否查看？";
        showUncompleteOrderMessage.setText(Html.fromHtml(message));
        showUncompleteOrderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUncompletedOrderCountRequestFailure() {
        showUncompleteOrderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetOpenCityResult(OpenCityInfo cityInfo) {
        // A null result changes nothing.
        if(cityInfo==null){
            return;
        }
        //显示当前默认城市
        if (cityInfo.getDefaultCity() == null || StringUtils.isEmpty(cityInfo.getDefaultCity().getCityId())) {
            mPopTitle.setText(getResources().getString(R.string.main_not_open_city));
            String cityName = SharedPreferenceUtil.getString(MainActivity.this,"cityName");
            SharedPreferenceUtil.putString(MainActivity.this,"cityName",cityName);
            locationCity.setText(cityName);
        } else {
            selectDefaultCityInfo = cityInfo.getDefaultCity();
            openCityId = selectDefaultCityInfo.getCityId();
            SharedPreferenceUtil.putString(this,"cityName",selectDefaultCityInfo.getCountyName());
            locationCity.setText(selectDefaultCityInfo.getCountyName());
        }
        //显示投放列表
        if (cityInfo.getCarServiceTypeList() != null && cityInfo.getCarServiceTypeList().size() > 0) {
            // Sorting uses OpenServiceTypeInfo's natural order and fixes the tab order before the
            // selection index is computed.
            Collections.sort(cityInfo.getCarServiceTypeList());
            // An existing service choice is kept when the new list still offers it; otherwise the
            // first sorted entry is used.
            selectServiceType(cityInfo.getCarServiceTypeList());
            // TITLES and fragments are replaced before the pager adapter and navigator are
            // notified, so both see the new count and content together. The chosen index is then
            // selected in both the indicator and the pager.
            TITLES.clear();
            TITLES.addAll(cityInfo.getCarServiceTypeList());
            addFragemnts(TITLES);


            dailyRentCarPagerAdapter.notifyDataSetChanged();
            commonNavigator.getAdapter().notifyDataSetChanged();

            mDailyRentCarIndicator.onPageSelected(currentIndex);
            mDailyRentCarViewPager.setCurrentItem(currentIndex);

        }
        Log.v(TAG,"cityListSize=="+cityInfo.getCityList().size());
        //开通的城市列表
        if (cityInfo == null || cityInfo.getCityList().size()<=0) {
            mCallCarLayout.setVisibility(View.GONE);
            mMenuListLayout.setVisibility(View.GONE);
            mEmptyLoadIcon.setVisibility(View.VISIBLE);
        } else {
            mDefaultCities.clear();
            mDefaultCities.addAll(cityInfo.getCityList());

            mCallCarLayout.setVisibility(View.VISIBLE);
            mMenuListLayout.setVisibility(View.VISIBLE);
            mEmptyLoadIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetOpenServiceTypeResult(IndexGetServiceTypeAndCarTypeInfo indexGetServiceTypeAndCarTypeInfo) {
        // A missing or empty service list shows a toast and the retry view. Otherwise the tabs are
        // rebuilt as in onGetOpenCityResult, keeping the current service when the new city offers
        // it.
        if(indexGetServiceTypeAndCarTypeInfo==null||
                indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList()==null||
                indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList().size()==0){
            Toast.makeText(this, "服务类型获取失败", Toast.LENGTH_SHORT).show();
            mCallCarLayout.setVisibility(View.GONE);
            mMenuListLayout.setVisibility(View.GONE);
            mEmptyLoadIcon.setVisibility(View.VISIBLE);
        }else{
            Log.v(TAG,"indexGetServiceTypeAndCarTypeInf=="+indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList().size());
            mCallCarLayout.setVisibility(View.VISIBLE);
            mMenuListLayout.setVisibility(View.VISIBLE);
            mEmptyLoadIcon.setVisibility(View.GONE);
            Collections.sort(indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList());
            selectServiceType(indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList());
            TITLES.clear();
            TITLES.addAll(indexGetServiceTypeAndCarTypeInfo.getCarServiceTypeList());
            addFragemnts(TITLES);
            dailyRentCarPagerAdapter.notifyDataSetChanged();
            commonNavigator.getAdapter().notifyDataSetChanged();

            mDailyRentCarIndicator.onPageSelected(currentIndex);
            mDailyRentCarViewPager.setCurrentItem(currentIndex);
        }
    }

    @TargetApi(23)
    private void checkPermissions(String...permissions) {
        try{
            // Runs only on API 23 and above for apps targeting 23 and above. Any failure is
            // silently dropped, so missing permissions are then just not requested on this pass.
            if(Build.VERSION.SDK_INT>=23&&getApplicationInfo().targetSdkVersion>=23){
                List<String> needRequestPermissonList = findDeniedPermissions(permissions);
                // findDeniedPermissions returns null after an internal error, and this check
                // treats that as nothing to request.
                if (null != needRequestPermissonList
                        && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                    // requestPermissions is called by reflection with request code PERMISSON_REQUESTCODE, which
                    // is the code onRequestPermissionsResult checks.
                    Method method = getClass().getMethod("requestPermissions",new Class[]{String[].class, int.class});
                    method.invoke(this, array, PERMISSON_REQUESTCODE);
                }
            }
        }catch (Throwable e){
        }
    }

    /**
     * 获取权限集合
     * @param permissions
     * @return
     */
    @TargetApi(23)
    private List<String> findDeniedPermissions(String[] permissions) {
        try{
            // A permission is requested when it is not granted, or when the system says a
            // rationale should be shown. Background location is skipped unless
            // needCheckBackLocation is set.
            List<String> needRequestPermissonList = new ArrayList<String>();
            if(Build.VERSION.SDK_INT>=23&&getApplicationInfo().targetSdkVersion>=23){
                for (String perm : permissions){
                    if (checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                            || shouldShowMyRequestPermissionRationale(perm)){
                        if(!needCheckBackLocation
                                && BACK_LOCATION_PERMISSION.equals(perm)) {
                            continue;
                        }
                        needRequestPermissonList.add(perm);
                    }
                }
            }
            return needRequestPermissonList;
        }catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls checkSelfPermission reflectively. If the call fails, the result is -1, the same value
     * as PERMISSION_DENIED, so the permission counts as missing.
     */
    private int checkMySelfPermission(String perm){
        try{
            Method method = getClass().getMethod("checkSelfPermission",new Class[]{String.class});
            return (Integer) method.invoke(this, perm);
        }catch (Throwable e){
        }
        return -1;
    }

    private boolean shouldShowMyRequestPermissionRationale(String perm){

        try{
            // Reflective call; a failure counts as no rationale needed.
            Method method = getClass().getMethod("shouldShowRequestPermissionRationale",new Class[]{String.class});
            return (Boolean) method.invoke(this, perm);
        }catch (Throwable e){
        }
        return false;
    }
    /**
     * @param grantResults
     * @return
     * @Description: 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // True only when every result is granted; an empty array also gives true.
        try{
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return true;
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults){
        try{
            if(Build.VERSION.SDK_INT>=23){
                // A denial shows the settings prompt and clears isNeedCheck, so onResume stops
                // requesting for the rest of this activity's life.
                if (requestCode == PERMISSON_REQUESTCODE) {
                    if (!verifyPermissions(grantResults)) {
                        showMissingPermissionDialog();
                        isNeedCheck = false;
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        try{
            // The dialog cannot be dismissed by Back or an outside tap. Cancel finishes this
            // activity, and Settings opens the app's system details page.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限");
            // 拒绝, 退出应用
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                finish();
                            }catch (Throwable e){
                                e.printStackTrace();
                            }
                        }
                    });
            builder.setPositiveButton("设置",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                startAppSettings();
                            }catch (Throwable e){
                                e.printStackTrace();
                            }
                        }
                    });
            builder.setCancelable(false);
            builder.show();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * 启动应用的设置
     *
     */
    private void startAppSettings() {
        try{
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the settings screen at this app.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
