/*
 * Shows the confirm step for a help order: a driving route between two chosen contact addresses on
 * an AMap view, a horizontal list of vehicle types, the estimated price, the coupon, the wallet
 * account and a submit button. Start-up fires two server requests, one for wallet accounts and one
 * for vehicle types. The vehicle-type reply picks the first type and requests a cost estimate, and
 * the estimate reply stores the pricing rule and requests usable coupons for that price. Results
 * land in shared fields (mDetailInfo, totalPrice, packageCost, mWalletAccount, couponId) that the
 * submit handler checks before it builds an OrderDetailInfo and hands it to the journey detail
 * screen. The route is searched in onStart and drawn when the asynchronous search calls back.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ServiceCarRecyclerAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.CostRulerDialog;
import cn.syvitra.user.dialog.GoodsTypeDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.GoodsTypeInfo;
import cn.syvitra.user.entity.HistoryHelpContactsInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.gaodeUtils.DrivingRouteOverlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//地址确认页面
public class HelpConfirmOrderActivity extends BaseActivity implements ExpectCostPresenter, ServiceCarInfoPresenter,
        WalletAccountPresenter, UsableCouponListPresenter, SubmitOrderPresenter, GoodsTypeDialog.GoodsTypeListener,
        ServiceCarRecyclerAdapter.ItemClickListener, RouteSearch.OnRouteSearchListener {

    public static final String TAG = "HelpConfirmOrderActivity";

    /**
     * Milliseconds within which a second submit tap is ignored; the check is in the submit branch
     * of onClick.
     */
    private static final int FAST_CLICK_DELAY_TIME = 5000;// 快速点击的时间间隔

    @Bind(R.id.appointmentCallCarSubmitOrder)
    TextView appointmentCallCarSubmitOrder;         // 提交订单

    @Bind(R.id.bottom_next_layout)
    LinearLayout bottomNextLayout;                  // 底部布局

    @Bind(R.id.mapView)
    TextureMapView mMapView;                        // 地图控件

    @Bind(R.id.change_goods_type)
    TextView changeGoodsType;                       // 更改物品类型

    @Bind(R.id.call_car_cost)
    TextView callCarCost;                           // 预估费用

    @Bind(R.id.discount_call_car_cost)
    TextView discountCallCarCost;                   // 折扣预估费用

    @Bind(R.id.appointment_call_carCoupon)
    TextView appointmentCallCarCoupon;              // 优惠券

    @Bind(R.id.choice_payment_account)
    TextView choicePaymentAccount;                  // 钱包账户

    @Bind(R.id.is_allow_protocol)
    CheckBox isAllowProtocol;                       // 是否勾选服务协议

    @Bind(R.id.protocol)
    TextView mProtocol;                             // 服务协议

    @Bind(R.id.call_car_type_list_view)
    RecyclerView callCarTypeListView;               //服务类型列表

    private ServiceCarRecyclerAdapter mAdapter;

    private UiSettings mUiSettings;                 // 定义一个UiSettings对象

    private AMap aMap;

    private double startPositionLatitude;           // 起点纬度
    private double startPositionLongitude;          // 起点经度

    private double arrivePositionLatitude;          // 终点纬度
    private double arrivePositionLongitude;         // 终点经度

    public String orderType;                        // 订单类型

    private String serviceTypeId;                   // 业务类型id

    private String serviceTypeName;                 // 业务类型名

    /**
     * The same list object is handed to the adapter in initData, so it is refilled in place with
     * clear and addAll instead of being replaced.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();

    private LoadingDialog dialog;

    private HistoryHelpContactsInfo startHelpContactsInfo;

    private HistoryHelpContactsInfo arriveHelpContactsInfo;

    private LatLonPoint mStartPoint;                // 起点

    private LatLonPoint mEndPoint;                  // 终点

    /**
     * Passed unchanged as the drive mode of the route query started in onStart.
     */
    private int mode = 10;                          // 驾车路径规划策略

    private RouteSearch mRouteSearch;               //路径规划搜索接口

    /**
     * Only this route type makes searchRouteResult issue a query.
     */
    private int ROUTE_TYPE_DRIVE = 2;               // 驾车路线规划

    /**
     * Sent to the coupon picker. The coupon callbacks keep it non-null so the size check in
     * onClick can always run.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();

    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();

    /**
     * Distance and duration are copied from the cost estimate reply and sent with the order.
     */
    private int distance;                           // 两点之间的距离

    private int duration;                           // 行车时间

    /**
     * Stays 0 until a cost estimate arrives; the submit handler treats 0 as not yet computed.
     */
    private int totalPrice = 0;                     // 预估费用

    private int packageCost = 0;                    // 套餐价格

    private long lastClickTime = 0;                 // 上次点击时间

    /**
     * Read from the first wallet account. A negative value triggers the balance tip dialog when
     * that is the only account.
     */
    private float avaliableBalance;                 // 账户可用余额

    /**
     * These flags select the message shown by showTipDialog.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;        // 余额不足

    private int FLAG_BALANCE_NEGATIVE = 1;          // 余额为负

    private String openCityId;                      // 城市编码id

    private String chooseCarTypeId;                 // 选择的车辆类型

    private String chooseCarTypeName;               // 选择的车辆名称

    private String couponId;                        // 优惠券id

    private String couponName;                      // 优惠券名称

    private String planeNumber;                     // 飞机航班号
    private CustomerInfo customerInfo;

    private float mapScanLevel = 18;

    private CarTypeInfo serviceCarInfo;             //用户选择的车辆信息

    private GoodsTypeDialog goodsTypeDialog;        // 物品类型

    private GoodsTypeInfo mGoodsTypeInfo;           //选择的物品类型

    private List<GoodsTypeInfo> mGoodsInfos;

    private int mGoodsPos;                          // 物品类型选择的位置

    private WalletAccount mWalletAccount;           // 选择的钱包账户

    /**
     * Set by the wallet callback and passed to the coupon request. It is still null if the cost
     * estimate returns before the wallet accounts do.
     */
    private String relationCustomerId;              // 关联客户id

    /**
     * Pricing reply for the selected vehicle. Its charge type chooses between the estimated price
     * (0) and the package price (1) for display and for the submit checks.
     */
    private OrderDetailInfo mDetailInfo;            // 订单详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate()执行了");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_confirm_order);
        ButterKnife.bind(this);
        // mMapView is null until the bind above, and the map view needs onCreate with the saved
        // state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
        // initData runs after initMap, and both finish before onStart starts the route search that
        // needs mStartPoint, mEndPoint and mRouteSearch.
        initData();
    }

    // 初始化数据
    private void initData() {
        Log.v(TAG, "initData()执行了");

        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry these extras: the two contacts and the goods type are
        // dereferenced below without null checks. A missing goodsPosition defaults to 0.
        startHelpContactsInfo = bundle.getParcelable("startHelpContactsInfo");
        arriveHelpContactsInfo = bundle.getParcelable("arriveHelpContactsInfo");
        mGoodsTypeInfo = bundle.getParcelable("goodsTypeInfo");
        mGoodsInfos = bundle.getParcelableArrayList("goodsInfoList");
        mGoodsPos = intent.getIntExtra("goodsPosition", 0);
        openCityId = intent.getStringExtra("openCityId");
        serviceTypeId = intent.getStringExtra("serviceTypeId");
        Log.v("HelpCarCallFragment", "serviceTypeId:" + serviceTypeId);
        orderType = intent.getStringExtra("orderType");
        serviceTypeName = intent.getStringExtra("serviceTypeName");

        startPositionLatitude = startHelpContactsInfo.getLatitude();

        startPositionLongitude = startHelpContactsInfo.getLongitude();

        arrivePositionLatitude = arriveHelpContactsInfo.getLatitude();

        arrivePositionLongitude = arriveHelpContactsInfo.getLongitude();

        changeGoodsType.setText(mGoodsTypeInfo.getGoodsTypeName());
        // 从本地读取用户信息
        String string = SharedPreferenceUtil.readObject(HelpConfirmOrderActivity.this, "CustomerInfo");
        // Customer name and phone for the order come from this JSON stored in shared preferences.
        customerInfo = new Gson().fromJson(string, new TypeToken<CustomerInfo>() {
        }.getType());

        // 起点坐标为空时使用当前定位
        if (startPositionLatitude == 0 || startPositionLongitude == 0) {
            // Either coordinate being exactly 0 counts as missing. For example, a contact saved
            // with latitude 0 takes both values from MainActivity.mLatitude and mLongitude.
            startPositionLatitude = MainActivity.mLatitude;
            startPositionLongitude = MainActivity.mLongitude;
        }
        // The end point gets no such fallback; both points feed the route search in onStart.
        mStartPoint = new LatLonPoint(startPositionLatitude, startPositionLongitude);

        mEndPoint = new LatLonPoint(arrivePositionLatitude, arrivePositionLongitude);

        // 获取账户信息
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);

        // 初始化Adapter
        mAdapter = new ServiceCarRecyclerAdapter(this, mList);
        callCarTypeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        callCarTypeListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Only warns. The service car request below still goes out, and it uses the openCityId
        // from the intent rather than this field.
        if (TextUtils.isEmpty(MainActivity.openCityId)) {
            Toast.makeText(this, "开通区域编号为空，请手动选择开通区域", Toast.LENGTH_SHORT).show();
        }

        // 获取服务车辆信息
        ApiService.getServiceCarInfoAction(getCookieInfo(this), openCityId, serviceTypeId, this);

        // 添加删除线
        discountCallCarCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 协议文字添加链接
        SpannableStringBuilder style = new SpannableStringBuilder("《" + getResources().getString(R.string.app_name) + "帮忙服务协议》");
        //设置协议网址
        style.setSpan(new MyURLSpan(Api.userItem), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the whole text, so a tap anywhere on it goes to MyURLSpan.onClick and
        // all of it takes the colour.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mProtocol != null) {
            mProtocol.setText(style);
            // LinkMovementMethod is what dispatches taps to the span; without it the text shows
            // but clicks do nothing.
            mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initMap() {
        Log.v(TAG, "initMap()");
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        mUiSettings = aMap.getUiSettings();
        // 设置是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        // 设置是否显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);

        // The listener is this activity, so onDriveRouteSearched receives the asynchronous results
        // of searchRouteResult.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Both points are set in initData. If either is missing, the call returns without
        // searching or telling the user.
        if (mStartPoint == null) {
            return;
        }
        if (mEndPoint == null) {
            return;
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        // Any routeType other than ROUTE_TYPE_DRIVE (2) does nothing.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.v(TAG, "onDriveRouteSearched()");
        // Only result code 1000 is handled. Any other code, a null result or a null path list
        // leaves the map unchanged and shows no message.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path returned is drawn.
                    DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this,
                            aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(),
                            null);
                    // Marker titles keep at most seven characters plus an ellipsis. A
                    // ten-character position becomes its first seven characters followed by "...",
                    // while a seven-character one is shown whole.
                    if (startHelpContactsInfo.getPosition().length() > 7) {
                        drivingRouteOverlay.setStartMarkerTitle(startHelpContactsInfo.getPosition().substring(0, 7) + "...");
                    } else {
                        drivingRouteOverlay.setStartMarkerTitle(startHelpContactsInfo.getPosition());
                    }

                    if (arriveHelpContactsInfo.getPosition().length() > 7) {
                        drivingRouteOverlay.setEndMarkerTitle(arriveHelpContactsInfo.getPosition().substring(0, 7) + "...");
                    } else {
                        drivingRouteOverlay.setEndMarkerTitle(arriveHelpContactsInfo.getPosition());
                    }
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.removeFromMap();

                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
                // The success toast also shows when the path list is empty and nothing was drawn.
                showToast("驾车路线规划成功");
            }
        }
    }

    /**
     * Required by OnRouteSearchListener; searchRouteResult only issues driving queries, so these
     * three stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {


    }

    /**
     * 处理所有单击操作
     */
    @OnClick({R.id.couponLayout, R.id.appointmentCallCarSubmitOrder, R.id.confirmOrderBack,
            R.id.appointmentCallCarProjectionDetail, R.id.choice_payment_account, R.id.change_goods_type})
    public void onClick(View view) {
        // One handler serves all six clickable views. The binder forwards each debounced click
        // here, and the case is chosen by view id.
        switch (view.getId()) {
            // The dialog gets the goods list, the current choice and its index, and reports a new
            // choice back through onGoodsTypeInfo.
            case R.id.change_goods_type:
                // 更改物品选择类型
                //将数据传递出去
                goodsTypeDialog = new GoodsTypeDialog(this, mGoodsInfos, this, mGoodsTypeInfo, mGoodsPos);
                goodsTypeDialog.setCancelable(true);
                goodsTypeDialog.showAtLocation(Gravity.BOTTOM,
                        0, 0);
                goodsTypeDialog.show();

                break;
            case R.id.choice_payment_account:
                // 选择钱包账户支付
                Intent intent = new Intent(this, ChooseWalletAccountActivity.class);
                intent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                // The picker's reply comes back in onActivityResult under
                // ChooseWalletAccountRequestCode.
                startActivityForResult(intent, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.appointmentCallCarProjectionDetail:
                // Both the selected vehicle and its pricing reply are needed; they arrive from the
                // vehicle list callback and the cost estimate callback.
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                Log.v(TAG, "计费规则mDetailInfo@" + mDetailInfo.toString());
                // Charge type 0 opens the full cost detail screen. Any other value shows the rule
                // dialog built from the same pricing reply.
                if (mDetailInfo.getChargeType() == 0) {
                    // 计费详情
                    Intent mIntent = new Intent(this, ProjectionCostDetailActivity.class);
                    mIntent.putExtra("serviceCarInfo", serviceCarInfo);
                    mIntent.putExtra("detailInfo", mDetailInfo);
                    mIntent.putExtra("serviceTypeName", serviceTypeName);
                    startActivity(mIntent);
                } else {
                    CostRulerDialog costRulerDialog = new CostRulerDialog(this);
                    costRulerDialog.setCostData(mDetailInfo);
                    costRulerDialog.show();
                }
                break;
            // An empty coupon list, including the one left after a failed coupon request, only
            // shows a toast.
            case R.id.couponLayout:
                // 我的现金券
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                Intent couponIntent = new Intent(this, CanUseCouponActivity.class);
                couponIntent.setAction("ChooseUsableCouponAction");
                couponIntent.putExtra("couponList", mCouponInfos);
                startActivityForResult(couponIntent, AppConstants.ChooseCouponRequestCode);
                break;
            case R.id.appointmentCallCarSubmitOrder:
                // A user who is not logged in is sent to login, and this screen stays open.
                if (isLogin(this)) {

                    // The wallet, pricing, price and protocol checks run only when the service
                    // type name equals this literal. Other service types go straight to the
                    // address check.
                    if ("帮帮忙".equals(serviceTypeName)) {
                        if (mWalletAccount == null) {
                            showToast("未获取到账户信息");
                            return;
                        }

                        if (serviceCarInfo == null) {
                            showToast("未获取到计费规则信息");
                            return;
                        }

                        if (mDetailInfo == null) {
                            showToast("未获取到计费规则信息");
                            return;
                        }

                        // With charge type 0 the estimate must be nonzero, and with type 1 the
                        // package price must be nonzero. The later totalPrice check then applies
                        // to every type, so a package order with a zero estimate is also held
                        // back.
                        if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                            showToast("正在计算预估价,请稍后...");
                            return;
                        }

                        if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
                            showToast("未获取到套餐价");
                            return;
                        }

                        if (totalPrice == 0) {
                            showToast("正在计算预估价,请稍后...");
                            return;
                        }

                        // The order is refused until the service agreement box is ticked.
                        if (!isAllowProtocol.isChecked()) {

                            showToast(getResources().getString(R.string.help_service_protocol));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(arriveHelpContactsInfo.getPosition())) {
                        showToast("下车地点不能为空");
                        return;
                    }

                    // Taps within FAST_CLICK_DELAY_TIME of the last accepted one are dropped
                    // silently. With lastClickTime at 10000 ms, a tap at 13000 ms is ignored and
                    // one at 15000 ms goes through. The time is recorded only after all validation
                    // passes, so rejected taps do not start the window.
                    if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME)
                        return;
                    lastClickTime = System.currentTimeMillis();

                    // 提交预约帮忙订单
                    OrderDetailInfo mInfo = new OrderDetailInfo();
                    // Coordinates go in as degrees times one million cast to int, so 30.5 becomes
                    // 30500000 and digits past the sixth decimal are truncated. The city id comes
                    // from MainActivity, not from the intent.
                    mInfo.setOrderType(orderType)
                            .setGoodsRemark(mGoodsTypeInfo.getGoodsRemark())
                            .setGoodsTypeId(mGoodsTypeInfo.getGoodsTypeId())
                            .setPassengerName(customerInfo.getCustomerName())
                            .setPassengerPhone(customerInfo.getCustomerPhone())
                            .setWalletAccountId(mWalletAccount.getWalletAccountId())
                            .setOrderType(orderType)
                            .setCustomerId(getCustomerId(HelpConfirmOrderActivity.this))
                            .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1E6))
                            .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1E6))
                            .setOrderBeginAddress(startHelpContactsInfo.getPosition())
                            .setOrderBeginAddressDetail(startHelpContactsInfo.getPositionDetail())
                            .setOrderTargetAddress(arriveHelpContactsInfo.getPosition())
                            .setOrderTargetAddressDetail(arriveHelpContactsInfo.getPositionDetail())
                            .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1E6))
                            .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1E6))
                            .setPickGoodsHouseNumber(startHelpContactsInfo.getHouseNumber())
                            .setPickGoodsContactsName(startHelpContactsInfo.getContactName())
                            .setPickGoodsContactsPhone(startHelpContactsInfo.getContactPhone())
                            .setDeliveryGoodsHouseNumber(arriveHelpContactsInfo.getHouseNumber())
                            .setDeliveryGoodsContactsName(arriveHelpContactsInfo.getContactName())
                            .setDeliveryGoodsContactsPhone(arriveHelpContactsInfo.getContactPhone())
                            .setExpectDistance(distance)
                            .setExpectDurationTime(duration)
                            .setExpectCost(totalPrice)
                            .setCityId(MainActivity.openCityId)
                            .setOrderCarTypeId(chooseCarTypeId)
                            .setOrderCarTypeName(chooseCarTypeName)
                            .setCarServiceTypeId(serviceTypeId);

                    // No server call is made here. The built order goes to the journey detail
                    // screen under the AppointmentCallCarAction action, and this screen closes.
                    Intent sIntent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
                    sIntent.setAction("AppointmentCallCarAction");
                    sIntent.putExtra("orderInfo", mInfo);
                    startActivity(sIntent);
                    finish();
                    Log.v(TAG, "HelpConfirmOrderInfo:" + mInfo);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.confirmOrderBack:
                finish();
                break;
        }
    }

    /**
     * Shown only for an account whose type equals WAT0001; any other account type gets a toast and
     * no dialog. A null wallet account does nothing.
     */
    private void showTipDialog(int tipDialogFlag, OrderDetailInfo mInfo) {
        if (mWalletAccount == null)
            return;
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        // FLAG_BALANCE_NEGATIVE hides the driver recharge button. Every other flag shows that
        // button, with a different title and left button text.
        SubmitOrderDialog balanceTipDialog = new SubmitOrderDialog(this);

        // 余额不足
        if (tipDialogFlag == FLAG_BALANCE_NEGATIVE) {
            balanceTipDialog.setDriverRechargeVisible(false);
            balanceTipDialog.setDialogTitle("您的可用余额为负,请前去充值", "我知道了", "充值");
            balanceTipDialog.setDriverRechargeVisible(false);
        } else {
            balanceTipDialog.setDriverRechargeVisible(true);
            balanceTipDialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
            balanceTipDialog.setDriverRechargeVisible(true);
        }

        balanceTipDialog.show();

        // 司机代充按钮
        balanceTipDialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Recharge opens the wallet screen for the selected account id, and this screen stays on
        // the back stack.
        balanceTipDialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rechargeIntent = new Intent(HelpConfirmOrderActivity.this, WalletActivity.class);
                rechargeIntent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(rechargeIntent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ChooseCouponRequestCode is the coupon picker. An empty coupon name clears the coupon field, and
        // if no data comes back the current selection is kept.
        if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                if (TextUtils.isEmpty(couponName))
                    appointmentCallCarCoupon.setText("");
                else
                    appointmentCallCarCoupon.setText(couponName);
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {

        }
    }


    /**
     * 处理车辆信息的点击事件
     *
     * @param mTextView
     * @param mImageView
     * @param position
     */
    @Override
    public void onItemClick(TextView mTextView, ImageView mImageView, int position) {

        //选择车辆，获取车辆id
        chooseCarTypeId = mList.get(position).getCarTypeId();
        // The id and name chosen here are the ones later written into the submitted order.
        chooseCarTypeName = mList.get(position).getCarTypeName();

        // serviceCarInfo now points at the tapped item, which the cost detail screen and the
        // submit checks use. The previous mDetailInfo stays until the new estimate arrives.
        serviceCarInfo = mList.get(position);

        //选择车辆，刷新对应车辆的预估费用
        ApiService.getExpectCostAction(getCookieInfo(this),
                (int) (startPositionLatitude * 1E6), (int) (startPositionLongitude * 1E6),
                (int) (arrivePositionLatitude * 1E6), (int) (arrivePositionLongitude * 1E6),
                orderType, chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null,
                MainActivity.openCityId, this);

        // All visible items are reset before the tapped item's text colour and tick are set, so
        // only one item stays highlighted.
        clearAllViewBackground();
        mTextView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        mImageView.setImageResource(R.drawable.icon_car_selected);
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 清除车辆所选图标
     */
    protected void clearAllViewBackground() {
        for (int j = 0; j < mList.size(); j++) {
            // findViewHolderForAdapterPosition returns null for items not currently laid out, so
            // only on-screen items are reset; off-screen ones keep whatever look their holder had.
            RecyclerView.ViewHolder holder = callCarTypeListView.findViewHolderForAdapterPosition(j);
            Log.v("info", "holder = " + holder);
            if (holder != null) {
                TextView serviceCarName = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                serviceCarName.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ImageView serviceCarSelected = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                serviceCarSelected.setImageResource(0);

                serviceCarSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {
        // The loading dialog is dismissed after every request, whether it succeeds or not.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onReLogin(String code) {
        // A re-login code clears the stored login, opens the login screen and closes this one.
        showToast(errorCodeToString(code));
        BaseActivity.ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRequestError(String code) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 获取预估费用
     *
     * @param cost
     */
    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo cost) {
        Log.v(TAG, "获取预估价和计费规则信息");
        // Overwrites the previous pricing reply, so whichever estimate arrives last is the one
        // kept.
        mDetailInfo = cost;
        // Both prices are truncated to whole units, so 23.8 becomes 23. A price below 1 becomes 0
        // and is then treated as missing by the submit checks.
        packageCost = (int) cost.getPackageFixPrice();
        totalPrice = (int) cost.getExpectCost();
        // Charge type 0 shows the estimate; any other type shows the package price.
        if (mDetailInfo.getChargeType() == 0)
            callCarCost.setText("¥" + totalPrice);
        else
            callCarCost.setText("¥" + packageCost);
        distance = (int) cost.getExpectDistance();
        duration = cost.getExpectDurationTime();

        // 获取可用优惠券
        ApiService.getUsableCouponInfoListAction(getCookieInfo(HelpConfirmOrderActivity.this),
                relationCustomerId, totalPrice, HelpConfirmOrderActivity.this);

    }

    @Override
    public void onExpectCostRequestFailure() {
        // 预估费用获取失败
        showToast("预估价获取失败");
    }

    // 获取服务车辆信息
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> list) {
        this.mList.clear();
        this.mList.addAll(list);
        // After a successful load, the first type becomes the selection and its estimate is
        // requested at once. An empty list leaves the selection and prices unset and shows a
        // toast.
        if (this.mList != null && this.mList.size() > 0) {
            // 默认选中第一个车辆类型
            chooseCarTypeId = this.mList.get(0).getCarTypeId();
            chooseCarTypeName = this.mList.get(0).getCarTypeName();
            serviceCarInfo = this.mList.get(0);
            Log.v(TAG, "获取车辆类型信息");
            ApiService.getExpectCostAction(getCookieInfo(this),
                    (int) (startPositionLatitude * 1E6), (int) (startPositionLongitude * 1E6),
                    (int) (arrivePositionLatitude * 1E6), (int) (arrivePositionLongitude * 1E6),
                    orderType, chooseCarTypeId, serviceTypeId, "0", null, null,
                    MainActivity.openCityId, this);
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        // 服务车辆信息获取失败
        showToast(errorCodeToString(errorCode));
    }

    // 获取钱包账户信息的回调
    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccountList) {
        Log.v(TAG, "获取钱包账户信息");
        // 设置默认的钱包账户
        mWalletAccountList.clear();
        // The old list is cleared and the reference is then replaced by the reply's list, which is
        // what the account picker later receives.
        mWalletAccountList = walletAccountList;
        if (mWalletAccountList.isEmpty())
            return;
        // The first account becomes the default and supplies the relation customer id for coupon
        // requests and the available balance.
        mWalletAccount = mWalletAccountList.get(0);
        choicePaymentAccount.setText("个人账户");
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();

        // With one account there is nothing to choose, so the picker row is hidden; a negative
        // balance then closes the loading dialog and shows the negative-balance tip. With several
        // accounts, no balance check is made here.
        if (mWalletAccountList.size() == 1) {
            choicePaymentAccount.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            choicePaymentAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo info) {
        // The server's order id is set on the returned info before it goes to the journey detail
        // screen, which replaces this one.
        info.setOrderId(orderId);
        Intent sIntent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
        sIntent.setAction("AppointmentCallCarAction");
        sIntent.putExtra("orderInfo", info);
        startActivity(sIntent);
        finish();
    }

    @Override
    public void onSubmitOrderFailure(String string) {
        showToast(string);
    }

    /**
     * 获取可用的优惠券
     *
     * @param couponInfoList
     */
    @Override
    public void onUsableCouponRequestSuccess(final ArrayList<CouponInfo> couponInfoList) {
        // The first coupon is preselected. An empty or null reply clears the field, shows the
        // unused hint and leaves mCouponInfos as an empty list rather than null.
        mCouponInfos = couponInfoList;
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            appointmentCallCarCoupon.setText(couponName);
        } else {
            appointmentCallCarCoupon.setText("");
            appointmentCallCarCoupon.setHint("未使用");
            if (mCouponInfos == null)
                mCouponInfos = new ArrayList<>();
            else
                mCouponInfos.clear();
            couponId = null;
        }
    }

    @Override
    public void onUsableCouponRequestFailure() {
        // 获取可用优惠券失败
        appointmentCallCarCoupon.setText("");
        appointmentCallCarCoupon.setHint("未使用");
        // Failure resets the same state as an empty reply.
        mCouponInfos.clear();
        couponId = null;

    }

    // 从对话框获取物品信息
    @Override
    public void onGoodsTypeInfo(int mPostion, GoodsTypeInfo mInfo) {
        Log.v(TAG, "onGoodsTypeInfo()执行了");
        // The dialog's choice replaces the stored goods type and index, which the next dialog
        // opening and the submitted order use. A null choice still overwrites the stored one but
        // leaves the label unchanged.
        mGoodsTypeInfo = mInfo;
        mGoodsPos = mPostion;
        if (mGoodsTypeInfo != null) {
            changeGoodsType.setText(mGoodsTypeInfo.getGoodsTypeName());
            Log.v(TAG, "onGoodsTypeInfo()@" + mGoodsTypeInfo.toString());
        }
    }

    /**
     * Overrides the default link action. A tap opens the in-app web view with the agreement URL
     * and a title built from the app name, instead of handing the URL to another app.
     */
    @SuppressLint("ParcelCreator")
    private class MyURLSpan extends URLSpan {

        String mUrl;

        public MyURLSpan(String url) {
            super(url);
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // getBaseContext is used as the intent context, while startActivity is still called on
            // the outer activity.
            Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
            intent.setAction("LoginProtocolAction");
            intent.putExtra("LoginProtocolUrl", mUrl);
            intent.putExtra("LoginProtocolTitle", getString(R.string.app_name) + "帮忙服务协议");
            startActivity(intent);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so the route is searched again after
        // returning from the coupon, wallet or detail screens.
        searchRouteResult(ROUTE_TYPE_DRIVE, mode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each lifecycle callback is forwarded to the map view, which needs them to save state,
        // pause and resume rendering and release its resources. The null checks skip the call when
        // the field is not bound.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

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
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Unbinding comes after the map view is destroyed, since it sets mMapView to null.
        ButterKnife.unbind(this);
    }
}
