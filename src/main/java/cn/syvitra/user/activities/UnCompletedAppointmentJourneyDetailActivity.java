/*
 * Shows one ride order on an AMap map while it waits for and follows a driver, and keeps it in
 * step with the server by polling. When started with the AppointmentCallCarAction intent action it
 * submits the order and runs a 120-second countdown that pulses circles around the pickup point
 * and requests the order detail every second. Otherwise it fills the driver card from the order
 * passed in the intent. Each detail response goes through onUnCompleteOrderDetailRequestSuccess
 * into refreshViewData, which switches the screen on the order state code and may open another
 * screen and finish. Location updates, about every 10 seconds, fetch the detail again and, in
 * states OS00002 to OS00006, the driver track, which moves the driver marker and triggers the
 * route search.
 */
package cn.syvitra.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ChargeUpFeeAdapter;
import cn.syvitra.user.dialog.CommonDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.RecallOrderDialog;
import cn.syvitra.user.entity.CancelOrderReasonInfo;
import cn.syvitra.user.entity.ChargeUpFeeInfo;
import cn.syvitra.user.entity.DriverPositionInfo2;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.presenter.ChargeUpFeeInfoPresenter;
import cn.syvitra.user.presenter.DispatchOrderPresenter;
import cn.syvitra.user.presenter.FindDriverByIdPresenter2;
import cn.syvitra.user.presenter.PreCancelOrderPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.UnCompleteOrderDetailPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.MathUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.gaodeUtils.DrivingRouteOverlay;
import cn.syvitra.user.views.RoundImageView;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import org.xutils.common.Callback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter interfaces are the callbacks that the ApiService calls receive with their results,
 * so every request below passes this activity as its listener. The three map interfaces deliver
 * location fixes, drive route results and gestures; only onMyLocationChange, onDriveRouteSearched,
 * onFling and onScroll act on them.
 */
public class UnCompletedAppointmentJourneyDetailActivity extends BaseActivity implements PreCancelOrderPresenter, UnCompleteOrderDetailPresenter, FindDriverByIdPresenter2, DispatchOrderPresenter, CancelOrderPresenter, SubmitOrderPresenter2, ChargeUpFeeInfoPresenter, AMap.OnMyLocationChangeListener, RouteSearch.OnRouteSearchListener, AMapGestureListener {

    private static final String TAG = UnCompletedAppointmentJourneyDetailActivity.class.getSimpleName();
    @Bind(R.id.unCompletedAppointmentJourneyDetailMapView)
    MapView mMapView;
    @Bind(R.id.unCompletedAppointmentJourneyDetailBack)
    ImageView mUnCompletedJourneyDetailBack;
    @Bind(R.id.unCompletedAppointmentJourneyDetailTitleName)
    TextView mUnCompletedAppointmentJourneyDetailTitleName;
    @Bind(R.id.unCompletedAppointmentJourneyDetailCancelOrder)
    TextView mUnCompletedJourneyDetailCancelOrder;
    @Bind(R.id.unCompletedAppointmentJourneyDetailStartAddress)
    TextView mUnCompletedJourneyDetailStartAddress;
    @Bind(R.id.unCompletedAppointmentJourneyDetailEndAddress)
    TextView mUnCompletedJourneyDetailEndAddress;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverHeadImage)
    RoundImageView mDriverHeadImage;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverName)
    TextView mDriverName;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverNumber)
    TextView mDriverNumber;
    @Bind(R.id.driverServiceQuality)
    RatingBar mDriverServiceQuality;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverCarNumber)
    TextView mDriverCarNumber;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverCarType)
    TextView mDriverCarType;
    @Bind(R.id.unCompletedAppointmentJourneyDetailLocation)
    Button mUnCompletedAppointmentJourneyDetailLocation;
    @Bind(R.id.unCompletedAppointmentJourneyDetailUseCarTime)
    TextView mUnCompletedAppointmentJourneyDetailUseCarTime;
    @Bind(R.id.unCompletedAppointmentJourneyDetailUseCarTimeLayout)
    LinearLayout mUnCompletedAppointmentJourneyDetailUseCarTimeLayout;
    @Bind(R.id.reAssignOrder)
    TextView mReAssignOrder;
    @Bind(R.id.bottom_all_layout)
    LinearLayout mBottomAllLayout;
    @Bind(R.id.a_key_alarm)
    Button mAKeyAlarm;
    @Bind(R.id.cancel_tip)
    TextView mCancelTip;

    /**
     * Text view inside the shared popup layout; it stays null until initPopView runs, which the
     * info window adapter does on first use.
     */
    private TextView mUnCompletedJourneyDetailPopDesc;
    private RouteSearch mRouteSearch;
    /**
     * Origin of the drive route search; it is set only from the start message of a driver-position
     * response, so searchRouteResult cannot plan a route before the first such response.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * The only circle handed to the pulse task, so this one grows and shrinks while outerCircle
     * keeps the radius addLocationMarker gives it.
     */
    private Circle innerCircle;
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * Created once in startMove around driverPositionMarker and then reused, so later tracks only
     * replace its points.
     */
    private MovingPointOverlay smoothDriverMarker;
    /**
     * Each new request overwrites these handles, so onDestroy cancels only the most recent detail
     * request and the most recent driver-position request.
     */
    private Callback.Cancelable JourneyDetailRequest;
    private Callback.Cancelable driverPositionRequest;
    private View popDialogLayout;
    /**
     * Both callbacks build the popup layout lazily, fill it from infoWindowMsg and return the same
     * single view, so the start marker and the driver marker always show the same current message.
     * Before any message exists and before the layout is built they return null.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            Log.v(TAG, "infoWindowAdapter.getInfoWindow()");
            if (!TextUtils.isEmpty(infoWindowMsg)) {
                if (popDialogLayout == null) {
                    initPopView();
                }
                mUnCompletedJourneyDetailPopDesc.setText(infoWindowMsg);
            }
            return popDialogLayout;
        }

        @Override
        public View getInfoContents(Marker marker) {
            if (!TextUtils.isEmpty(infoWindowMsg)) {
                if (popDialogLayout == null) {
                    initPopView();
                }
                mUnCompletedJourneyDetailPopDesc.setText(infoWindowMsg);
            }
            return popDialogLayout;
        }
    };
    private LoadingDialog dialog;
    private double currentLatitude;
    private double currentLongitude;

    /**
     * Flags and order fields below are filled by initData and then overwritten by each detail
     * response.
     */
    private boolean isFirstLoc = true;
    private String orderId = null;
    /**
     * True whenever no countdown is running; each tick sets it to false, and onFinish and
     * cancelDownTimer set it back. onMyLocationChange reads it to decide whether the camera stays
     * on the pickup point.
     */
    private boolean isDownTimerFinished = true;
    private RecallOrderDialog reSendOrderDialog;
    /**
     * Keeps the accepted-order announcement to a single time and also decides whether the back key
     * is passed on in onKeyDown.
     */
    private boolean isPickOrderSuccessed = false;
    private String orderState;
    private double startPositionLatitude;
    private double startPositionLongitude;
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    private double driverPositionLatitude;
    private double driverPositionLongitude;
    private UiSettings mUiSettings;
    /**
     * This flag and the next one keep their announcements to one each; initData sets all three to
     * true for an order that was opened rather than submitted, so no announcement is spoken then.
     */
    private boolean isDriverComingPickPassenger = false;
    private boolean isDriverArrivedStartPosition = false;
    private AMap aMap;
    private Marker startPositionMarker;
    private String startPosition;
    private String arrivePosition;
    private String driverPhoneNumber;
    private String action;
    /**
     * getChargeTypeDesc maps 0 to the starting-price wording and every other value to the
     * package-price wording; refreshViewData also uses it to pick the in-trip message.
     */
    private int chargeType;
    /**
     * The text the shared popup shows; countdown ticks and showInfoWindow write it, and the
     * adapter reads it whenever a marker's info window is shown.
     */
    private String infoWindowMsg;
    private OrderDetailInfo orderInfo = null;
    private CountDownTimer downTimer;
    /**
     * Shared with ChargeUpFeeAdapter; it is cleared and refilled in place so the adapter sees new
     * data after notifyDataSetChanged.
     */
    private List<ChargeUpFeeInfo> chargeUpFeeInfoList = new ArrayList<ChargeUpFeeInfo>();
    private ChargeUpFeeAdapter chargeUpFeeAdapter;
    /**
     * The chosen surcharge option sent with a resend; the empty id and a fee of 0 stand for no
     * surcharge, which is how onFinish and the unchecked box reset them.
     */
    private String markupDispatchScopeId = "";
    private float chargeUpFee;
    /**
     * Starts as the initial zoom level. It is used both as the camera zoom and as the radius of
     * the pulsing circles.
     */
    private float mapScanLevel = 19;
    /**
     * Compared against the routeType argument of searchRouteResult; only this value leads to a
     * query.
     */
    private int ROUTE_TYPE_DRIVE = 2;
    private String orderType;
    private String arrivePositionDetail;
    private String startPositionDetail;
    private String mLongi;
    private String mLati;
    /**
     * Passed unchanged as the driving mode argument of DriveRouteQuery.
     */
    private int mode = 10;
    /**
     * True until the first successful drive route result, so the route is searched on each driver
     * response until one succeeds and then not again.
     */
    private boolean isSearch = true;
    /**
     * The latest driver track, rebuilt from each driver-position response and consumed by
     * startMove.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    private String serviceCarTypeId;
    private int pointIndex = 0;
    private Marker driverPositionMarker;
    private final Interpolator interpolator1 = new LinearInterpolator();
    private Circle outerCircle;
    /**
     * Both fills use the same green, at alpha 100 for the outer circle and 70 for the inner one.
     */
    private static final int FILL_COLOR_1 = Color.argb(100, 112, 204, 102);
    private static final int FILL_COLOR_2 = Color.argb(70, 112, 204, 102);
    private static final int STROKE_COLOR = Color.argb(100, 112, 214, 102);
    /**
     * Uptime in milliseconds at which the current pulse began; Scalecircle sets it and circleTask
     * reads and resets it.
     */
    private long start;
    /**
     * One Timer thread runs every circle pulse task; onDestroy cancels it.
     */
    private Timer mTimer = new Timer();
    public static int index = 1;
    private TimerTask mTimerTask;
    /**
     * Set by a fling or scroll and never set back to false in this class, so after the first such
     * gesture location updates stop moving the camera.
     */
    private boolean isTouch = false;
    private String endDate = "";
    private String startDate = "";

    /**
     * The map view must receive onCreate before initMap asks it for the map, and initMap must run
     * before initData because the countdown that initData may start uses aMap and mUiSettings on
     * every tick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "oncreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_completed_appointment_journey_detail);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.unCompletedAppointmentJourneyDetailBack));
        initMap();
        initData();
    }

    /**
     * Reads the order from the intent and prepares the screen either for a new submission
     * (AppointmentCallCarAction) or for an existing order with a driver.
     */
    private void initData() {
        Log.v(TAG, "initData()");
        dialog = new LoadingDialog(this);
        Intent intent = getIntent();
        action = intent.getAction();
        orderInfo = intent.getParcelableExtra("orderInfo");
        // Without an order every field stays at its default: orderId stays null, so no detail
        // polling starts and the cancel button only finishes the screen.
        if (orderInfo == null) {
            showToast("未获取到订单信息");
            return;
        }
        Log.v(TAG, "initData():orderInfo=" + orderInfo);
        setActivityTitle(orderInfo.getOrderType(), orderInfo.getOrderState());
        orderId = orderInfo.getOrderId();
        orderState = orderInfo.getOrderState();
        orderType = orderInfo.getOrderType();
        chargeType = orderInfo.getChargeType();
        serviceCarTypeId = orderInfo.getOrderCarTypeId();
        startPosition = orderInfo.getOrderBeginAddress();
        startPositionDetail = orderInfo.getOrderBeginAddressDetail();
        arrivePosition = orderInfo.getOrderTargetAddress();
        arrivePositionDetail = orderInfo.getOrderTargetAddressDetail();
        // Only order type OT00001 hides the use-car time row; every other type keeps it.
        if ("OT00001".equals(orderType)) {
            mUnCompletedAppointmentJourneyDetailUseCarTimeLayout.setVisibility(View.GONE);
        }
        // The bottom bar, the location button and the alarm button appear only when a state is
        // known and it is not OS00001; a null state hides them.
        if (orderState != null && !"OS00001".equals(orderState)) {
            mBottomAllLayout.setVisibility(View.VISIBLE);
            mUnCompletedAppointmentJourneyDetailLocation.setVisibility(View.VISIBLE);
            mAKeyAlarm.setVisibility(View.VISIBLE);
        } else {
            mBottomAllLayout.setVisibility(View.GONE);
            mUnCompletedAppointmentJourneyDetailLocation.setVisibility(View.GONE);
            mAKeyAlarm.setVisibility(View.GONE);
        }

        mUnCompletedAppointmentJourneyDetailUseCarTime.setText(orderInfo.getUseCarTime());
        Log.v(TAG, "action=" + action);
        // A new submission: addresses fall back to the placeholder text when empty, the countdown
        // starts, and the order is sent to the server.
        if ("AppointmentCallCarAction".equals(action)) {
            startPositionLatitude = MathUtils.transIntToDouble(orderInfo.getOrderBeginAddressLatitude());
            startPositionLongitude = MathUtils.transIntToDouble(orderInfo.getOrderBeginAddressLongitude());
            if (TextUtils.isEmpty(startPosition)) {
                mUnCompletedJourneyDetailStartAddress.setText("暂无");
            } else {
                mUnCompletedJourneyDetailStartAddress.setText(startPosition);
            }
            if (TextUtils.isEmpty(arrivePosition)) {
                mUnCompletedJourneyDetailEndAddress.setText("暂无");
            } else {
                mUnCompletedJourneyDetailEndAddress.setText(arrivePosition);
            }
            // The countdown starts before the submit answers; its ticks only poll once orderId is
            // non-null, which onSubmitOrderSuccess sets when the server returns an id.
            countDownTimer();
            // Types OT00008 and OT00009 go to the help-order endpoint and all others to the normal
            // one; both report back through onSubmitOrderSuccess or onSubmitOrderFailure.
            if ("OT00008".equals(orderType) || "OT00009".equals(orderType)) {
                ApiService.submitHelpOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderInfo, this);
            } else {
                ApiService.getSubmitOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderInfo, this);
            }
        } else {
            // An existing order: the driver card comes straight from the intent and the
            // announcement flags are set so later refreshes stay silent.
            Log.v(TAG, "else action=" + action);
            orderState = orderInfo.getOrderState();
            if (!TextUtils.isEmpty(orderInfo.getDriverHeaderImage())) {
                Glide.with(this)
                        .load(Api.imageUrl + orderInfo.getDriverHeaderImage())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(mDriverHeadImage);
            }
            // Only the first character of the driver's name is kept and a fixed suffix is
            // appended; an empty name gives an empty label.
            mDriverName.setText(TextUtils.isEmpty(orderInfo.getDriverName()) ? "" : orderInfo.getDriverName().substring(0, 1) + "师傅");
            mDriverNumber.setText("工号:" + orderInfo.getDriverNo());
            mDriverCarNumber.setText(TextUtils.isEmpty(orderInfo.getCarNumber()) ? "" : orderInfo.getCarNumber());
            // Colour, brand and car type name are joined with "-" and empty parts are skipped
            // after the first, e.g. "White", "", "Comfort" gives "White-Comfort", while "",
            // "Brand", "" gives "-Brand".
            mDriverCarType.setText((TextUtils.isEmpty(orderInfo.getCarColor()) ? "" : orderInfo.getCarColor()) + (TextUtils.isEmpty(orderInfo.getCarBrand()) ? "" : "-" + orderInfo.getCarBrand())
                    + (TextUtils.isEmpty(orderInfo.getAcceptOrderCarTypeName()) ? "" : "-" + orderInfo.getAcceptOrderCarTypeName()));
            driverPhoneNumber = orderInfo.getDriverPhone();
            mDriverServiceQuality.setNumStars(orderInfo.getCommentQuality());
            isPickOrderSuccessed = true;
            isDriverComingPickPassenger = true;
            isDriverArrivedStartPosition = true;
            mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
            // Here the stored integer coordinates are divided by one million, e.g. 31230416
            // becomes 31.230416; the submit branch converts them with MathUtils.transIntToDouble
            // instead.
            startPositionLatitude = orderInfo.getOrderBeginAddressLatitude() / 1e6;
            startPositionLongitude = orderInfo.getOrderBeginAddressLongitude() / 1e6;
            driverPhoneNumber = orderInfo.getDriverPhone();
            mUnCompletedJourneyDetailStartAddress.setText(startPosition);
            if (TextUtils.isEmpty(arrivePosition)) {
                mUnCompletedJourneyDetailEndAddress.setText("暂无");
            } else {
                mUnCompletedJourneyDetailEndAddress.setText(arrivePosition);
            }
        }

        // The destination coordinates are filled the same way in both branches.
        arrivePositionLatitude = MathUtils.transIntToDouble(orderInfo.getOrderTargetAddressLatitude());
        arrivePositionLongitude = MathUtils.transIntToDouble(orderInfo.getOrderTargetAddressLongitude());
    }

    /**
     * Help order types get their own address icons and titles for the two state groups; for any
     * other state of a help order the title is left as it was. Other types fall back to
     * page_title_074 for states outside both groups.
     */
    private void setActivityTitle(String orderType, String orderState) {
        if ("OT00009".equals(orderType) || "OT00008".equals(orderType)) {
            Drawable drawable = getResources().getDrawable(R.drawable.help_take_location);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable drawable2 = getResources().getDrawable(R.drawable.help_send_location);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mUnCompletedJourneyDetailStartAddress.setCompoundDrawables(drawable, null, null, null);
            mUnCompletedJourneyDetailEndAddress.setCompoundDrawables(drawable2, null, null, null);
            if ("OS00002".equals(orderState) || "OS00003".equals(orderState) || "OS00004".equals(orderState)) {
                mUnCompletedAppointmentJourneyDetailTitleName.setText(getString(R.string.help_service_title));
            } else if ("OS00005".equals(orderState) || "OS00006".equals(orderState) || "OS00007".equals(orderState)) {
                mUnCompletedAppointmentJourneyDetailTitleName.setText(getString(R.string.help_service_title2));
            }
        } else {
            if ("OS00002".equals(orderState) || "OS00003".equals(orderState) || "OS00004".equals(orderState)) {
                mUnCompletedAppointmentJourneyDetailTitleName.setText(getResources().getString(R.string.page_title_075));
            } else if ("OS00005".equals(orderState) || "OS00006".equals(orderState) || "OS00007".equals(orderState)) {
                mUnCompletedAppointmentJourneyDetailTitleName.setText(getResources().getString(R.string.page_title_076));
            } else {
                mUnCompletedAppointmentJourneyDetailTitleName.setText(getResources().getString(R.string.page_title_074));
            }
        }
    }

    /**
     * Called for each detail response. A String switch throws on null, so the state in orderInfo
     * must be set; any state not listed leaves the screen unchanged.
     */
    private void refreshViewData(OrderDetailInfo orderInfo) {
        orderState = orderInfo.getOrderState();
        orderId = orderInfo.getOrderId();
        // Runs first so that a resend dialog still open from an expired countdown closes once the
        // order has left state OS00001.
        dismissReSendOrderDialog();
        switch (orderState) {
            case "OS00001": {
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                mBottomAllLayout.setVisibility(View.GONE);
                mAKeyAlarm.setVisibility(View.GONE);
                mUnCompletedAppointmentJourneyDetailLocation.setVisibility(View.GONE);
                break;
            }
            case "OS00002": {
                // The announcement is spoken only on the first refresh in this state; later polls
                // skip it.
                if (!isPickOrderSuccessed) {
                    startSpeaking("司机已接单");
                    isPickOrderSuccessed = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                setDriverInfo(orderInfo);
                break;
            }
            case "OS00003": {
                if (!isDriverComingPickPassenger) {
                    startSpeaking("司机已来接驾");
                    isDriverComingPickPassenger = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                break;
            }
            case "OS00004": {
                if (!isDriverArrivedStartPosition) {
                    startSpeaking("司机已到达");
                    isDriverArrivedStartPosition = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                // The position comes from the last driver-position response; while it is still 0,0
                // showInfoWindow does nothing.
                LatLng pt = new LatLng(driverPositionLatitude, driverPositionLongitude);
                showInfoWindow("司机已到达", pt);
                break;
            }
            case "OS00005": {
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                String distance;
                // A real distance of exactly 0 is shown as "0.0"; any other value uses the float's
                // own string form.
                if (orderInfo.getRealDistance() == 0.0F) {
                    distance = "0.0";
                } else {
                    distance = "" + orderInfo.getRealDistance();
                }
                String msgInfo;
                // With charge type 0 the message gives distance, minutes and total; otherwise it
                // also gives the amount above the package price.
                if (chargeType == 0) {
                    msgInfo = "已行驶<font color='#FCD68D'>" + distance
                            + "</font>公里,<font color='#FCD68D'>" + orderInfo.getRealDurationTime()
                            + "</font>分钟,共计<font color='#FCD68D'>" + orderInfo.getRealCostTotal()
                            + "</font>元";
                } else {
                    // The excess is total minus package price with two decimals, or "0" when not
                    // positive; e.g. total 58.5 and package 50 give "8.50", total 45 gives "0".
                    String exceedFee = orderInfo.getRealCostTotal() - orderInfo.getPackageFixPrice() <= 0.0F ? "0"
                            : new DecimalFormat("#####0.00").format(orderInfo.getRealCostTotal() - orderInfo.getPackageFixPrice());
                    msgInfo = "已行驶<font color='#FCD68D'>" + distance
                            + "</font>公里,<font color='#FCD68D'>" + orderInfo.getRealDurationTime()
                            + "</font>分钟,超出套餐价<font color='#FCD68D'>" + exceedFee
                            + "</font>元,共计<font color='#FCD68D'>" + orderInfo.getRealCostTotal()
                            + "</font>元";
                }
                LatLng pt2 = new LatLng(driverPositionLatitude, driverPositionLongitude);
                // The font tags only colour the numbers in the markup; toString keeps the plain
                // text, which is what the shared popup shows.
                showInfoWindow(Html.fromHtml(msgInfo).toString(), pt2);
                break;
            }
            case "OS00006": {
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                LatLng pt3 = new LatLng(driverPositionLatitude, driverPositionLongitude);
                showInfoWindow(Html.fromHtml("您已到达目的地").toString(), pt3);
                break;
            }
            case "OS00007": {
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                // In state OS00007 the order is handed to the waiting-pay screen by id and this
                // screen closes.
                Intent intent = new Intent(this, WaitingPayJourneyDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            }
            // States OS00008, OS00009 and OS00010 simply close the screen.
            case "OS00008":
            case "OS00009":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                finish();
                break;
            case "OS00010":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                finish();
                break;

        }
    }

    /**
     * Fills the driver card and toggles the bottom controls for states from OS00002 on; the
     * placeholder icon covers loading, null and failed images.
     */
    private void setDriverInfo(OrderDetailInfo orderInfo) {
        if (!TextUtils.isEmpty(orderInfo.getDriverHeaderImage())) {
            Glide.with(this)
                    .load(Api.imageUrl + orderInfo.getDriverHeaderImage())
                    .placeholder(R.drawable.icon_passenger_man)
                    .fallback(R.drawable.icon_passenger_man)
                    .error(R.drawable.icon_passenger_man)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(mDriverHeadImage);
        }

        mUnCompletedAppointmentJourneyDetailUseCarTime.setText(orderInfo.getUseCarTime());
        setActivityTitle(orderInfo.getOrderType(), orderInfo.getOrderState());

        mDriverName.setText(TextUtils.isEmpty(orderInfo.getDriverName()) ? "" : orderInfo.getDriverName().substring(0, 1) + "师傅");
        mDriverNumber.setText("工号:" + (TextUtils.isEmpty(orderInfo.getDriverNo()) ? "暂无" : orderInfo.getDriverNo()));
        mDriverCarNumber.setText(TextUtils.isEmpty(orderInfo.getCarNumber()) ? "" : orderInfo.getCarNumber());
        mDriverCarType.setText((TextUtils.isEmpty(orderInfo.getCarColor()) ? "" : orderInfo.getCarColor()) + (TextUtils.isEmpty(orderInfo.getCarBrand()) ? "" : "-" + orderInfo.getCarBrand())
                + (TextUtils.isEmpty(orderInfo.getAcceptOrderCarTypeName()) ? "" : "-" + orderInfo.getAcceptOrderCarTypeName()));
        mDriverServiceQuality.setNumStars(orderInfo.getCommentQuality());
        driverPhoneNumber = orderInfo.getDriverPhone();
        // Reads the orderState field, which refreshViewData has already updated from the same
        // response.
        if ("OS00001".equals(orderState)) {
            mBottomAllLayout.setVisibility(View.GONE);
            mUnCompletedAppointmentJourneyDetailLocation.setVisibility(View.GONE);
            mAKeyAlarm.setVisibility(View.GONE);
        } else {
            mBottomAllLayout.setVisibility(View.VISIBLE);
            mUnCompletedAppointmentJourneyDetailLocation.setVisibility(View.VISIBLE);
            mAKeyAlarm.setVisibility(View.VISIBLE);
        }
        // Only a value of exactly 1 shows the reassigned-order label.
        if (orderInfo.getIsReassignmentOrder() == 1) {
            mReAssignOrder.setVisibility(View.VISIBLE);
        } else {
            mReAssignOrder.setVisibility(View.GONE);
        }
        // Any driver refresh stops the countdown, the pulsing circles and the start marker, and
        // re-enables map gestures.
        cancelDownTimer();
    }


    /**
     * Runs a 120 000 ms countdown with a tick each 1000 ms, so the pickup marker's message counts
     * down in whole seconds and onFinish offers to resend the order.
     */
    private void countDownTimer() {
        Log.v(TAG, "countDownTimer()");
        // Any earlier countdown is cancelled first so a resend restarts from the full 120 seconds
        // instead of running two timers.
        if (null != downTimer) {
            downTimer.cancel();
            downTimer = null;
        }
        downTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                isDownTimerFinished = false;
                // The seconds shown are whole seconds by integer division, e.g. 119 500 ms left
                // shows 119.
                String s = "订单已发出,倒计时<font color='#ff0000'>" + millisUntilFinished / 1000 + "</font>秒";
                infoWindowMsg = Html.fromHtml(s).toString();
                // The previous pulse task is cancelled here because addLocationMarker schedules a
                // new one, which keeps a single pulse task running.
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }
                // The marker is created on the first tick only; later ticks show its info window
                // again so the popup picks up the new seconds text.
                addStartPositionMarker(new LatLng(startPositionLatitude, startPositionLongitude), true);
                addLocationMarker();
                // Gestures stay locked for the whole countdown and are restored by onFinish or
                // cancelDownTimer.
                mUiSettings.setAllGesturesEnabled(false);
                // Polls the order detail once per second so a driver's acceptance is noticed
                // during the countdown.
                if (orderId != null) {
                    JourneyDetailRequest = ApiService.getUncompletedJourneyDetailAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, UnCompletedAppointmentJourneyDetailActivity.this);
                }
            }

            @Override
            public void onFinish() {
                // On expiry the countdown visuals are cleared and the surcharge choice is reset
                // before the resend dialog opens, so a resend without a new choice carries no
                // surcharge.
                Log.v(TAG, "onFinish()mTimerTask=" + mTimerTask);
                isDownTimerFinished = true;
                cancelCircleTimer();
                mUiSettings.setAllGesturesEnabled(true);
                if (startPositionMarker != null) {
                    startPositionMarker.hideInfoWindow();
                    startPositionMarker.remove();
                    // a resend adds the marker again for the new countdown
                    startPositionMarker = null;
                }
                markupDispatchScopeId = "";
                chargeUpFee = 0;
                reSendOrderDialog = new RecallOrderDialog(UnCompletedAppointmentJourneyDetailActivity.this);
                reSendOrderDialog.show();
                selectChargeUpFee(reSendOrderDialog);
                // Agree resends the same order with the open city id and the chosen surcharge,
                // then starts a fresh countdown.
                reSendOrderDialog.setOnAgreeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        ApiService.getResendOrderAction(BaseActivity.getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, MainActivity.openCityId, markupDispatchScopeId, UnCompletedAppointmentJourneyDetailActivity.this);
                        countDownTimer();
                    }
                });
                // Disagree cancels the order with a fixed reason; onCancelOrderSuccess then closes
                // the screen.
                reSendOrderDialog.setOnDisagreeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        ApiService.getCoustomerCancelOrderAction(BaseActivity.getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, "无司机接单", UnCompletedAppointmentJourneyDetailActivity.this);

                    }
                });
            }
        };
        downTimer.start();
    }

    /**
     * Wires the surcharge checkbox and option grid of the resend dialog to markupDispatchScopeId
     * and chargeUpFee, which the agree button sends.
     */
    private void selectChargeUpFee(final RecallOrderDialog dialog) {
        dialog.isArgeeChargeUpFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the box creates the adapter over the shared list before asking the
                // server for options, so onChargeUpFeeInfoRequestSuccess has an adapter to notify.
                if (dialog.isArgeeChargeUpFee.isChecked()) {
                    dialog.chargeUpFeeGridView.setVisibility(View.VISIBLE);
                    chargeUpFeeAdapter = new ChargeUpFeeAdapter(UnCompletedAppointmentJourneyDetailActivity.this, chargeUpFeeInfoList);
                    dialog.chargeUpFeeGridView.setAdapter(chargeUpFeeAdapter);
                    chargeUpFeeAdapter.notifyDataSetChanged();
                    ApiService.getChargeUpFeeAction(BaseActivity.getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), UnCompletedAppointmentJourneyDetailActivity.this);

                } else {
                    markupDispatchScopeId = "";
                    chargeUpFee = 0;
                    dialog.chargeUpFeeGridView.setVisibility(View.GONE);
                }
            }
        });
        dialog.chargeUpFeeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid children are only the visible items, so child i stands for position
                // getFirstVisiblePosition() + i; e.g. with first visible 2 and a click on position
                // 4, child 2 is highlighted and the rest reset.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    final TextView tv = (TextView) parent.getChildAt(i);
                    markupDispatchScopeId = chargeUpFeeInfoList.get(position).getMarkupDispatchScopeId();
                    chargeUpFee = chargeUpFeeInfoList.get(position).getChargeUpFee();
                    if (position == parent.getFirstVisiblePosition() + i) {
                        tv.setBackgroundResource(R.drawable.validate_code_background);
                        tv.setTextColor(getResources().getColor(R.color.green_square_box_line));
                        tv.setSelected(true);
                    } else {
                        tv.setBackgroundResource(R.drawable.validate_code_fail);
                        tv.setTextColor(getResources().getColor(R.color.not_normal_text_color_1));
                        tv.setSelected(false);
                    }
                }
            }
        });
    }


    /**
     * While the order is still in state OS00001 the resend dialog stays open.
     */
    private void dismissReSendOrderDialog() {
        if (!"OS00001".equals(orderState)) {
            if (reSendOrderDialog != null && reSendOrderDialog.isShowing()) {
                reSendOrderDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing when no countdown exists; otherwise it undoes what the countdown set up, like
     * onFinish but without showing the resend dialog.
     */
    private void cancelDownTimer() {
        if (null != downTimer) {
            Log.v(TAG, "cancelDownTimer()");
            downTimer.cancel();
            downTimer = null;
            isDownTimerFinished = true;
            cancelCircleTimer();
            mUiSettings.setAllGesturesEnabled(true);
            if (startPositionMarker != null) {
                startPositionMarker.hideInfoWindow();
                startPositionMarker.remove();
            }
        }
    }

    /**
     * Stops the pulse task and removes both circles; addLocationMarker creates them again on the
     * next countdown tick.
     */
    private void cancelCircleTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (innerCircle != null) {
            innerCircle.remove();
            innerCircle = null;
        }
        if (outerCircle != null) {
            outerCircle.remove();
            outerCircle = null;
        }
    }

    /**
     * The 10-second location interval paces the polling in onMyLocationChange. The location dot is
     * hidden but location stays enabled, so fixes still arrive through the listener.
     */
    private void initMap() {
        Log.v(TAG, "initMap()");
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(10 * 1000);
        myLocationStyle.showMyLocation(false);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setAMapGestureListener(this);
        // Starts at mapScanLevel, 19, which later camera moves also use as their zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(mapScanLevel);
        aMap.moveCamera(cameraUpdate);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }


    /**
     * Each location callback moves the camera and drives the periodic polling of the order detail
     * and the driver position.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (null != location) {
            Bundle bundle = location.getExtras();
            if (null != bundle) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);
                // A zero error code counts as a good fix; any other code takes the fallback
                // branch.
                if (errorCode == 0) {

                    // While the countdown runs and the map is untouched the camera stays on the
                    // pickup point. Otherwise an untouched map follows the driver once a non-zero
                    // position is known, else the user's fix, and a touched map is left where the
                    // user put it.
                    if (isDownTimerFinished || isTouch) { // 展示司机位置
                        if (!isTouch) {
                            if (driverPositionLatitude != 0 && driverPositionLongitude != 0) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(driverPositionLatitude, driverPositionLongitude), mapScanLevel);
                                aMap.animateCamera(cameraUpdate);
                            } else {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), mapScanLevel);
                                aMap.animateCamera(cameraUpdate);
                            }
                        }
                    } else {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(startPositionLatitude, startPositionLongitude), mapScanLevel);
                        aMap.animateCamera(cameraUpdate);
                    }
                    currentLatitude = location.getLatitude();
                    currentLongitude = location.getLongitude();
                    // The detail request is repeated on every good fix, so the state is refreshed
                    // about every 10 seconds even without a countdown.
                    if (!TextUtils.isEmpty(orderId)) {
                        JourneyDetailRequest = ApiService.getUncompletedJourneyDetailAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, UnCompletedAppointmentJourneyDetailActivity.this);
                        // Driver positions are asked for only in states OS00002 to OS00006, over a
                        // window ending now and starting 10 000 ms earlier, matching the location
                        // interval.
                        if ("OS00002".equals(orderState) || "OS00003".equals(orderState) || "OS00004".equals(orderState) || "OS00005".equals(orderState) || "OS00006".equals(orderState)) {
                            long endTime = System.currentTimeMillis();
                            String endDate = DateFormatUtils.long2Str(endTime, "yyyy/MM/dd HH:mm:ss");
                            long startTime = endTime - 10000L;
                            String startDate = DateFormatUtils.long2Str(startTime, "yyyy/MM/dd HH:mm:ss");
                            Log.v(TAG, "startDate=" + startDate + ",endDate=" + endDate);
                            driverPositionRequest = ApiService.findDriverPositionByOrderId2(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, orderState, startPositionLatitude, startPositionLongitude, startDate, endDate, UnCompletedAppointmentJourneyDetailActivity.this);
                        }
                    }

                } else {
                    // On a failed fix, error code 2 also shows a slow-network toast, and an
                    // untouched map falls back to the coordinates saved under mLatitude and
                    // mLongitude.
                    if (errorCode == 2) {
                        showToast("网络有点缓慢，请稍后再试");
                    }
                    if (!isTouch) {
                        String latitude = SharedPreferenceUtil.getString(this, "mLatitude");
                        String longitude = SharedPreferenceUtil.getString(this, "mLongitude");
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(MathUtils.transStrToDouble(latitude), MathUtils.transStrToDouble(longitude)), mapScanLevel);
                        aMap.animateCamera(cameraUpdate);
                    }

                    Log.e(TAG, "location Error, ErrCode:"
                            + errorCode + ", errInfo:" + errorInfo + ",locationType: " + locationType);
                }
            } else {
                Log.e(TAG, "定位信息， bundle is null ");
            }

        } else {
            Log.e(TAG, "定位失败");
        }
    }


    /**
     * The pickup marker is created once and then reused; the flag only shows or hides its info
     * window.
     */
    private void addStartPositionMarker(LatLng latlng, boolean showInfoWindow) {
        Log.v(TAG, "addStartPositionMarker()latlng=" + latlng);
        if (startPositionMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);//选择需要显示的Bitmap
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(bitmapDescriptor)
                    .title(startPosition)
                    .position(latlng);
            startPositionMarker = aMap.addMarker(markerOptions);
            // Installing the adapter here makes sure it is in place before showInfoWindow is
            // called on the new marker.
            aMap.setInfoWindowAdapter(infoWindowAdapter);
        }
        if (showInfoWindow) {
            startPositionMarker.showInfoWindow();
        } else {
            startPositionMarker.hideInfoWindow();
        }
    }

    /**
     * Removes both the pickup marker and the driver marker and clears both fields.
     */
    private void removeStartPositionMarker() {
        if (startPositionMarker != null) {
            startPositionMarker.remove();
            startPositionMarker = null;
        }
        if (driverPositionMarker != null) {
            driverPositionMarker.remove();
            driverPositionMarker = null;
        }
    }

    /**
     * Adds a new driver marker each call; showInfoWindow calls it only when no marker exists or
     * the old one was removed.
     */
    private void addDriverPositionMarker(LatLng latlng) {
        Log.v(TAG, "addDriverPositionMarker()latlng=" + latlng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_map_busy);//选择需要显示的Bitmap
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(bitmapDescriptor)
                .title("司机")
                .position(latlng);
        driverPositionMarker = aMap.addMarker(markerOptions);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * Nothing happens while either coordinate is 0. An empty message keeps the current popup text,
     * so a position update with "" re-shows the last message at the new spot.
     */
    private void showInfoWindow(String msg, LatLng pt) {
        Log.v(TAG, "showInfoWindow()pt=" + pt);
        if (pt.latitude != 0 && pt.longitude != 0) {
            if (!TextUtils.isEmpty(msg)) {
                infoWindowMsg = msg;
            }
            if (driverPositionMarker == null || driverPositionMarker.isRemoved()) {
                addDriverPositionMarker(pt);
            }
            Log.v(TAG, "showInfoWindow()driverPositionMarker=" + driverPositionMarker);
            driverPositionMarker.showInfoWindow();
        }
    }

    /**
     * Inflates the popup once; the adapter keeps the layout in popDialogLayout and reuses it
     * afterwards.
     */
    private View initPopView() {
        Log.v(TAG, "initPopView()");
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popDialogLayout = layoutInflater.inflate(R.layout.pop_dialog_layout, null);
        mUnCompletedJourneyDetailPopDesc = ButterKnife.findById(popDialogLayout, R.id.unCompletedJourneyDetailPopDesc);
        Log.v(TAG, "initPopView()mUnCompletedJourneyDetailPopDesc=" + mUnCompletedJourneyDetailPopDesc);
        Log.v(TAG, "initPopView()mUnCompletedJourneyDetailPopDesc=" + mUnCompletedJourneyDetailPopDesc);
        return popDialogLayout;
    }

    /**
     * Plans a drive from mStartPoint to the order destination with the order's begin address as a
     * waypoint. If either end is missing or has a zero coordinate, any route already drawn is
     * removed instead.
     */
    public void searchRouteResult(int routeType, int mode) {
        LatLonPoint startPoint = new LatLonPoint(MathUtils.transIntToDouble(orderInfo.getOrderBeginAddressLatitude()), MathUtils.transIntToDouble(orderInfo.getOrderBeginAddressLongitude()));
        mEndPoint = new LatLonPoint(MathUtils.transIntToDouble(orderInfo.getOrderTargetAddressLatitude()), MathUtils.transIntToDouble(orderInfo.getOrderTargetAddressLongitude()));
        if (mStartPoint != null && mEndPoint != null && mStartPoint.getLatitude() != 0 && mEndPoint.getLatitude() != 0 && mStartPoint.getLongitude() != 0 && mEndPoint.getLongitude() != 0) {
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
                List<LatLonPoint> points = new ArrayList<>();
                points.add(startPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, points,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            }
        } else {
            if (drivingRouteOverlay != null) {
                drivingRouteOverlay.removeFromMap();
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    /**
     * Result code 1000 is AMap's success code; other codes leave isSearch true so the next driver
     * response searches again.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        if (rCode == 1000 && result != null && result.getPaths() != null) {
            if (drivingRouteOverlay != null) {
                drivingRouteOverlay.removeFromMap();
            }
            // Only the first path is drawn, replacing any overlay drawn before.
            if (result.getPaths().size() > 0) {
                final DrivePath drivePath = result.getPaths().get(0);
                List<LatLonPoint> latLonPointList = result.getDriveQuery().getPassedByPoints();
                drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, result.getStartPos(), result.getTargetPos(), latLonPointList);
                // Marker titles are cut to 7 characters plus "...", e.g. a 10-character address
                // keeps its first 7; these calls need non-null address strings.
                if (startPosition.length() > 7) {
                    drivingRouteOverlay.setStartMarkerTitle(startPosition.substring(0, 7) + "...");
                } else {
                    drivingRouteOverlay.setStartMarkerTitle(startPosition);
                }
                if (arrivePosition.length() > 7) {
                    drivingRouteOverlay.setEndMarkerTitle(arrivePosition.substring(0, 7) + "...");
                } else {
                    drivingRouteOverlay.setEndMarkerTitle(arrivePosition);
                }
                drivingRouteOverlay.setStartIconVisible(true);
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.setRouteWidth(75f);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // Fits the camera to the whole route after it is drawn.
                drivingRouteOverlay.zoomToSpan();
            }
            isSearch = false;

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    @Override
    public void onDown(float v, float v1) {

    }

    @Override
    public void onUp(float v, float v1) {

    }

    @Override
    public void onSingleTap(float v, float v1) {

    }

    /**
     * A fling or scroll marks the map as moved by the user, which stops the automatic camera moves
     * in onMyLocationChange.
     */
    @Override
    public void onFling(float v, float v1) {
        isTouch = true;
    }

    @Override
    public void onScroll(float v, float v1) {
        isTouch = true;
    }

    @Override
    public void onLongPress(float v, float v1) {

    }

    @Override
    public void onDoubleTap(float v, float v1) {

    }

    @Override
    public void onMapStable() {

    }

    /**
     * Animates the driver marker along the latest track over 8 s, after framing the track with 350
     * px padding. It needs at least one point. The null check does not cover an empty list.
     */
    public void startMove(LatLng latLng) {
        // Only a null list is returned early; points is assigned at declaration and only cleared
        // and refilled, so this check does not stop an empty list.
        if (points == null) {
            return;
        }
        // The bounds are built from the first and last track points only, not from every point.
        LatLngBounds boundsLL = new LatLngBounds(points.get(0), points.get(points.size() - 1));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsLL, 350, 350, 350, 350));
        // On the first call the driver marker is created through showInfoWindow and wrapped for
        // smooth movement; later calls reuse the wrapper.
        if (smoothDriverMarker == null) {
            showInfoWindow("", latLng);
            smoothDriverMarker = new MovingPointOverlay(aMap, driverPositionMarker);
        }
        LatLng firstLatLng = points.get(0);
        // Finds the track point nearest to the first point, sets the first point at that index and
        // animates from there to the end of the track.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, firstLatLng);
        points.set(pair.first, firstLatLng);
        List<LatLng> latLngs = points.subList(pair.first, points.size());
        smoothDriverMarker.setPoints(latLngs);
        smoothDriverMarker.setTotalDuration(8);
        smoothDriverMarker.startSmoothMove();

    }

    /**
     * Centres both circles on the pickup point and resets their radius to mapScanLevel, 19 metres,
     * before a new pulse starts from that radius.
     */
    private void addLocationMarker() {
        LatLng markPos = new LatLng(startPositionLatitude, startPositionLongitude);
        if (outerCircle != null && innerCircle != null) {
            outerCircle.setCenter(markPos);
            outerCircle.setRadius(mapScanLevel);
            innerCircle.setCenter(markPos);
            innerCircle.setRadius(mapScanLevel);
        } else {
            outerCircle = aMap.addCircle(new CircleOptions()
                    .center(markPos)
                    .fillColor(FILL_COLOR_1)
                    .radius(mapScanLevel)
                    .strokeColor(STROKE_COLOR)
                    .strokeWidth(5));
            innerCircle = aMap.addCircle(new CircleOptions()
                    .center(markPos)
                    .fillColor(FILL_COLOR_2)
                    .radius(mapScanLevel)
                    .strokeColor(STROKE_COLOR)
                    .strokeWidth(0));

        }

        Scalecircle(innerCircle);

    }

    /**
     * Restarts the pulse clock and runs the pulse task at once and then every 30 ms with a 1000 ms
     * period.
     */
    public void Scalecircle(Circle circle) {
        start = SystemClock.uptimeMillis();
        mTimerTask = new circleTask(circle, 1000);
        mTimer.schedule(mTimerTask, 0, 30);
    }


    /**
     * Grows a circle linearly from the radius it had when the task was built, read once in the
     * constructor.
     */
    private class circleTask extends TimerTask {

        private double radius;
        private Circle circle;
        private long duration = 1000;

        public circleTask(Circle circle, long duration) {
            this.circle = circle;
            this.radius = circle.getRadius();
            // A non-positive duration keeps the default of 1000 ms.
            if (duration > 0) {
                this.duration = duration;
            }
        }

        public void run() {
            // The catch keeps an exception inside one run from ending the shared Timer thread,
            // which would stop every later pulse.
            try {
                Log.v(TAG, "circleTask.RUN()");
                long elapsed = SystemClock.uptimeMillis() - start;
                float input = (float) elapsed / duration;
                float t = interpolator1.getInterpolation(input);
                // Radius is base times (t + 1): with base 19, 500 ms gives 28.5 and 1000 ms gives
                // 38; after two durations it reaches 57 and restarts. During the countdown each
                // tick replaces the task about every second, so the pulse runs from about 19 to
                // 38.
                circle.setRadius(radius * (t + 1));
                // restart the pulse after two durations
                if (input > 2) {
                    start = SystemClock.uptimeMillis();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.unCompletedAppointmentJourneyDetailBack, R.id.unCompletedAppointmentJourneyDetailCancelOrder, R.id.unCompletedAppointmentJourneyDetailCallDriverPhone, R.id.unCompletedAppointmentJourneyDetailLocation, R.id.a_key_alarm})
    public void onClick(View v) {
        switch (v.getId()) {
            // The screen is finished first, and an order still in state OS00001, read from
            // orderInfo, is then also cancelled with a fixed reason. orderId is only ever set
            // while orderInfo exists, so the orderId check also keeps orderInfo non-null.
            case R.id.unCompletedAppointmentJourneyDetailBack: {
                finish();
                Log.v(TAG, "unCompletedAppointmentJourneyDetailBack");
                if (orderId != null) {
                    if ("OS00001".equals(orderInfo.getOrderState())) {
                        ApiService.getCoustomerCancelOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, "我不需要用车了", UnCompletedAppointmentJourneyDetailActivity.this);
                        showToast("取消订单");
                    }
                }
                break;
            }
            case R.id.unCompletedAppointmentJourneyDetailCancelOrder: {
                // With an id, the pre-cancel request decides whether a tip dialog or the reason
                // screen follows; without one the screen just closes.
                if (orderId != null) {
                    ApiService.getPreCancelOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, orderState, orderType, UnCompletedAppointmentJourneyDetailActivity.this);
                } else {
                    showToast("取消订单");
                    finish();
                }
                break;
            }
            // ACTION_DIAL opens the dialer with the number filled in; any failure to start it
            // shows a toast instead.
            case R.id.unCompletedAppointmentJourneyDetailCallDriverPhone: {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + driverPhoneNumber));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
            }

            case R.id.unCompletedAppointmentJourneyDetailLocation: {
                // In states OS00004 and OS00005 the button centres on the driver; in all other
                // states it centres on the pickup point when that is known.
                if ("OS00005".equals(orderState) || "OS00004".equals(orderState)) {
                    if (driverPositionLongitude != 0 && driverPositionLatitude != 0) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(driverPositionLatitude, driverPositionLongitude), mapScanLevel);
                        aMap.animateCamera(cameraUpdate);
                    } else {
                        showToast("未找到司机");
                    }
                } else {
                    if (startPositionLatitude != 0 && startPositionLongitude != 0) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(startPositionLatitude, startPositionLongitude), mapScanLevel);
                        aMap.animateCamera(cameraUpdate);
                    }
                }
                break;
            }
            // The alarm screen receives the pickup coordinates and the detailed pickup address.
            case R.id.a_key_alarm: {
                Intent intent = new Intent();
                intent.putExtra("startLatitude", startPositionLatitude);
                intent.putExtra("startLongitude", startPositionLongitude);
                intent.putExtra("startPositionDetail", startPositionDetail);
                intent.setClass(UnCompletedAppointmentJourneyDetailActivity.this, TheKeyAlarmActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The map view has to receive each of these lifecycle calls from its activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Stops the countdown and circle pulse, removes both markers, cancels the two tracked requests
     * and then the Timer thread, and unbinds the views.
     */
    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy()");
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        cancelDownTimer();
        cancelCircleTimer();
        removeStartPositionMarker();
        if (JourneyDetailRequest != null) {
            JourneyDetailRequest.cancel();
        }
        if (driverPositionRequest != null) {
            driverPositionRequest.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ButterKnife.unbind(this);
    }

    /**
     * The back key reaches the activity only once isPickOrderSuccessed is true; before that the
     * event is not handled here and the screen stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPickOrderSuccessed) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * The session is ended locally and the login screen replaces this one.
     */
    @Override
    public void onReLogin(String msg) {
        showToast(errorCodeToString(msg));
        ExitLoginSuccess(UnCompletedAppointmentJourneyDetailActivity.this);
        startActivity(new Intent(UnCompletedAppointmentJourneyDetailActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onDispatchOrderSuccess(Boolean aBoolean) {

        showToast("下单成功，请耐心等待");

    }

    /**
     * An empty or null list is ignored and the old options stay. Otherwise the list is replaced
     * and its first option becomes the current choice until the user taps another.
     */
    @Override
    public void onChargeUpFeeInfoRequestSuccess(List<ChargeUpFeeInfo> chargeUpFeeInfos) {
        if (chargeUpFeeInfos == null || chargeUpFeeInfos.isEmpty()) {
            return;
        }
        chargeUpFeeInfoList.clear();
        chargeUpFeeInfoList.addAll(chargeUpFeeInfos);
        chargeUpFeeAdapter.notifyDataSetChanged();
        markupDispatchScopeId = chargeUpFeeInfoList.get(0).getMarkupDispatchScopeId();
        chargeUpFee = chargeUpFeeInfoList.get(0).getChargeUpFee();
    }

    @Override
    public void onChargeUpFeeInfoRequestFailure(String message) {
        showToast(message);
    }

    /**
     * Sets the cancel tip line and builds the dialog text. Each later non-zero field overrides the
     * earlier text, so a non-zero real time wins over real pay, which wins over cost total.
     */
    @Override
    public void onPreCancelOrderSuccess(final CancelOrderReasonInfo reasonInfo) {
        Log.v(TAG, "onPreCancelOrderSuccess()");
        if (reasonInfo.getExceedTime() != 0) {
            String str = String.format(getResources().getString(R.string.cancel_order_tip2), String.valueOf(reasonInfo.getExceedTime()));
            mCancelTip.setText(Html.fromHtml(str));
        } else {
            mCancelTip.setText(getResources().getString(R.string.cancel_order_tip1));
        }
        final CommonDialog cancelTipDialog = new CommonDialog(this);
        String info = "";
        if (reasonInfo.getCostTotal() != 0) {
            info = String.format(getResources().getString(R.string.cancel_dialog_info1), String.valueOf(reasonInfo.getExceedTime()), String.valueOf(reasonInfo.getCostTotal()));
        }
        if (reasonInfo.getRealPay() != 0) {
            info = String.format(getResources().getString(R.string.cancel_dialog_info2), getChargeTypeDesc(chargeType), String.valueOf(reasonInfo.getRealPay()));
        }
        if (reasonInfo.getRealTime() != 0) {
            info = String.format(getResources().getString(R.string.cancel_dialog_info3), String.valueOf(reasonInfo.getRealTime()), getChargeTypeDesc(chargeType), String.valueOf(reasonInfo.getRealPay()));
        }
        Spanned spanned = Html.fromHtml(info);
        cancelTipDialog
                .setTitleLayVisiable(false)
                .setContentSpannable((SpannableStringBuilder) spanned)
                .setDisagree(getResources().getString(R.string.cancel_dialog_btn_01))
                .setAgree(getResources().getString(R.string.cancel_dialog_btn_02));
        Log.v("PreCancelOrder", "show()");
        // When isFrame is true the dialog is shown and the user decides; otherwise the reason
        // screen opens straight away with the same extras as the dialog's disagree button.
        if (reasonInfo.isFrame()) {
            Log.v("PreCancelOrder", "show()");
            cancelTipDialog.show();
        } else {
            if (cancelTipDialog.isShowing()) {
                cancelTipDialog.dismiss();
            }

            Intent intent = new Intent(UnCompletedAppointmentJourneyDetailActivity.this, CancelOrderReasonActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("reasonInfo", reasonInfo);
            intent.putExtra("chargeType", chargeType);
            startActivity(intent);
        }
        // Disagree closes the dialog and opens the cancel reason screen; agree only closes the
        // dialog and keeps the order.
        cancelTipDialog.setOnDisagreeClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelTipDialog != null && cancelTipDialog.isShowing()) {
                    cancelTipDialog.dismiss();
                }
                Intent intent = new Intent(UnCompletedAppointmentJourneyDetailActivity.this, CancelOrderReasonActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("reasonInfo", reasonInfo);
                intent.putExtra("chargeType", chargeType);
                startActivity(intent);
            }
        });
        cancelTipDialog.setOnAgreeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelTipDialog != null && cancelTipDialog.isShowing()) {
                    cancelTipDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onPreCancelOrderFailure() {
        showToast("未获取到取消原因");
    }

    /**
     * Only the returned id is used: it is written into both the held order and orderId so that
     * countdown ticks and the back button can use it. An empty id changes nothing.
     */
    @Override
    public void onSubmitOrderSuccess(String OrderId, OrderDetailInfo orderInfo) {
        if (!TextUtils.isEmpty(OrderId)) {
            this.orderInfo.setOrderId(OrderId);
            this.orderId = OrderId;
        }

    }

    /**
     * Code err60145 closes this screen and opens waiting-pay for the order in the result; the
     * three wallet codes open the wallet screen for this order's wallet account.
     */
    @Override
    public void onSubmitOrderFailure(QueryResult<OrderDetailInfo> result) {
        showToast(result.getExceptionMessage());
        if ("err60145".equals(result.getExceptionCode())) {
            finish();
            Intent intent = new Intent(UnCompletedAppointmentJourneyDetailActivity.this, WaitingPayJourneyDetailActivity.class);
            intent.putExtra("orderId", result.getResult().getOrderId());
            startActivity(intent);
        }
        if ("err60061".equals(result.getExceptionCode()) || "err_wallet_order_type".equals(result.getExceptionCode()) || "err_wallet_diff_amount".equals(result.getExceptionCode())) {
            Intent intent = new Intent(UnCompletedAppointmentJourneyDetailActivity.this, WalletActivity.class);
            intent.putExtra("walletAccountId", orderInfo.getWalletAccountId());
            startActivity(intent);
            finish();
        }

    }

    /**
     * The server's order replaces the held one entirely, and the state, id and type fields are
     * copied from it before refreshViewData acts on them.
     */
    @Override
    public void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo orderDetailInfo) {
        Log.v(TAG, "onUnCompleteOrderDetailRequestSuccess()");
        orderInfo = orderDetailInfo;
        orderState = orderInfo.getOrderState();
        orderId = orderInfo.getOrderId();
        orderType = orderInfo.getOrderType();
        setActivityTitle(orderInfo.getOrderType(), orderInfo.getOrderState());
        refreshViewData(orderInfo);

    }

    @Override
    public void onUnCompleteOrderDetailRequestFailure() {

    }


    /**
     * A non-empty track rebuilds points, takes the driver position from its first entry and
     * animates the marker. Otherwise the current position, when present, only moves the marker.
     */
    @Override
    public void onFindDriverSuccess(DriverPositionInfo2 info) {
        Log.v(TAG, "onFindDriverSuccess()info=" + info);
        if (info == null) {
            return;
        }
        if (info.getTrackList() != null) {
            if (info.getTrackList().size() > 0) {
                points.clear();
                for (DriverPositionInfo2.TrackInfo trackInfo : info.getTrackList()) {
                    LatLng latLng = new LatLng(trackInfo.getLat(), trackInfo.getLon());
                    points.add(latLng);
                }
                driverPositionLatitude = info.getTrackList().get(0).getLat();
                driverPositionLongitude = info.getTrackList().get(0).getLon();
                LatLng pt = new LatLng(driverPositionLatitude, driverPositionLongitude);
                startMove(pt);
            } else if (info.getCurrentMessage() != null) {
                driverPositionLatitude = info.getCurrentMessage().getLat();
                driverPositionLongitude = info.getCurrentMessage().getLon();
                LatLng pt2 = new LatLng(driverPositionLatitude, driverPositionLongitude);
                showInfoWindow("", pt2);
            }
        } else {
            if (info.getCurrentMessage() != null) {
                driverPositionLatitude = info.getCurrentMessage().getLat();
                driverPositionLongitude = info.getCurrentMessage().getLon();
                LatLng pt = new LatLng(driverPositionLatitude, driverPositionLongitude);
                showInfoWindow("", pt);
            }
        }
        // The start message supplies the route origin that searchRouteResult needs before it can
        // plan.
        if (info.getStartMessage() != null) {
            mStartPoint = new LatLonPoint(info.getStartMessage().getLat(), info.getStartMessage().getLon());
        }
        if (isSearch) {
            searchRouteResult(ROUTE_TYPE_DRIVE, mode);
        }
        // In states OS00002 and OS00003 the popup shows the driver's distance text and the track
        // duration divided by 60 as minutes, at the position just taken from this response.
        if (info.getTrackMessage() != null && ("OS00002".equals(orderState) || "OS00003".equals(orderState))) {
            String msgInfo = "司机距您约<font color='#FCD68D'>" + info.getTrackMessage().getDistanceText() + "</font>," +
                    "预计<font color='#FCD68D'>" + info.getTrackMessage().getDuration() / 60 + "分钟</font>到达";

            showInfoWindow(Html.fromHtml(msgInfo).toString(), new LatLng(driverPositionLatitude, driverPositionLongitude));
        }

    }

    @Override
    public void onFindDriverFailure(String errorCode) {
        Log.v(TAG, "onFindDriverFailure()");
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestError(String errorCode) {

    }

    /**
     * A confirmed cancellation closes the screen, whether it came from the back button or the
     * resend dialog.
     */
    @Override
    public void onCancelOrderSuccess() {
        finish();
    }

    @Override
    public void onCancelOrderFailure() {
        showToast("取消订单失败");
    }

    /**
     * Charge type 0 maps to the starting-price wording; every other value maps to the
     * package-price wording.
     */
    private String getChargeTypeDesc(int i) {
        if (i == 0) {
            return "起步价";
        } else {
            return "套餐价";
        }
    }
}
