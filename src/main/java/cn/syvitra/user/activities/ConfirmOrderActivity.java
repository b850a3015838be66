/*
 * Shows a trip-confirmation screen: it draws a driving route between pickup and drop-off on an
 * AMap view and lists the car types for the chosen service. It also fetches a fare estimate, a
 * coupon, wallet accounts and optional surcharge options, and on submit packs everything into an
 * OrderDetailInfo for the journey-detail screen. Work is chained through asynchronous callbacks.
 * onCreate starts the wallet and car-type requests, the car-type reply picks the first car and
 * asks for an estimate, and the estimate reply stores the prices and then asks for coupons. The
 * submit handler checks the fields these callbacks fill before it builds the order.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ChargeUpFeeAdapter;
import cn.syvitra.user.adapter.ServiceCarRecyclerAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.CostRulerDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.ChargeUpFeeInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ChargeUpFeeInfoPresenter;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.MathUtils;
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

/**
 * Acts as the listener for every presenter reply and for route search, so each result lands in a
 * field of this one instance and the UI is updated from those fields.
 */
public class ConfirmOrderActivity extends BaseActivity implements ServiceCarRecyclerAdapter.ItemClickListener, ExpectCostPresenter, UsableCouponListPresenter, ServiceCarInfoPresenter, WalletAccountPresenter, SubmitOrderPresenter,ChargeUpFeeInfoPresenter,RouteSearch.OnRouteSearchListener {
    @Bind(R.id.mapView)
    TextureMapView mMapView;
    @Bind(R.id.appointmentCallCarSubmitOrder)
    TextView appointmentCallCarSubmitOrder;
    @Bind(R.id.bottom_next_layout)
    LinearLayout bottomNextLayout;
    @Bind(R.id.change_the_passenger)
    TextView changeThePassenger;
    @Bind(R.id.call_car_type_list_view)
    RecyclerView callCarTypeListView;
    @Bind(R.id.call_car_cost)
    TextView callCarCost;
    @Bind(R.id.discount_call_car_cost)
    TextView discountCallCarCost;
    @Bind(R.id.appointment_call_carCoupon)
    TextView appointmentCallCarCoupon;
    @Bind(R.id.choice_payment_account)
    TextView choicePaymentAccount;
    @Bind(R.id.taxi_call_car_layout)
    LinearLayout taxiCallCarLayout;
    @Bind(R.id.special_call_car_layout)
    LinearLayout specialCallCarLayout;
    @Bind(R.id.is_agree_chargeUpFee)
    CheckBox mIsAgreeChargeUpFee;
    @Bind(R.id.chargeUpFeeGridView)
    GridView mChargeUpFeeGridView;
    /**
     * Latest fare-estimate reply; it stays null until the first estimate arrives. Its charge type
     * selects the per-trip estimate path (0) or the package-price path (anything else).
     */
    private OrderDetailInfo mDetailInfo;
    /**
     * Shared with mAdapter and refilled in place, so the adapter keeps seeing the same list
     * object.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();
    private ServiceCarRecyclerAdapter mAdapter;
    private AMap aMap;
    private UiSettings mUiSettings;
    private RouteSearch mRouteSearch;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private String startPosition;
    private String startPositionDetail;
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String arrivePosition;
    private String arrivePositionDetail;
    private double arrivePositionLatitude;
    private String contactsName;
    private String contactsPhone;
    private String contactsMessage;
    private String openCityId;
    private String serviceTypeId;
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    private double arrivePositionLongitude;
    private CarTypeInfo serviceCarInfo;
    /**
     * distance through packageCost are copied from the estimate reply. A price still at 0 is what
     * the submit handler treats as "no estimate yet".
     */
    private float distance;
    private int duration;
    private int totalPrice;
    private int packageCost;
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private String couponName;
    private String couponId;
    private String relationCustomerId;
    private WalletAccount mWalletAccount;
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    private float avaliableBalance;
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;
    private LoadingDialog dialog;
    public String orderType;
    private String departureTime;
    private String planeNumber;
    /**
     * Shared with ChargeUpFeeAdapter and refilled in place by the surcharge reply.
     */
    private List<ChargeUpFeeInfo>  chargeUpFeeInfoList = new ArrayList<>();
    private ChargeUpFeeAdapter chargeUpFeeAdapter;
    /**
     * Selected surcharge. It is reset to an empty id and 0 when the surcharge box is unchecked,
     * and the submit handler turns an empty id into null.
     */
    private String markupDispatchScopeId;
    private float chargeUpFee;
    public static final String TAG = "ConfirmOrderActivity";
    /**
     * Time of the last accepted submit. Starting at 0 lets the first tap through, because the
     * current time is far past 0.
     */
    private long lastClickTime = 0L;
    /**
     * Window in milliseconds. After an accepted submit at t=1000, a second tap at t=4000 gives
     * 3000 < 5000 and is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 5000;
    private String serviceTypeName;
    private int ROUTE_TYPE_DRIVE = 2;
    private int mode = 10;// 驾车模式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // The map view gets onCreate before initMap calls getMap on it. The other lifecycle
        // overrides forward the matching events the same way.
        mMapView.onCreate(savedInstanceState);
        initMap();
        initData();
    }

    private void initData() {
        if(dialog==null) {
            dialog = new LoadingDialog(ConfirmOrderActivity.this);
        }
        Intent intent = getIntent();
        // Expects a CustomerInfo JSON to be stored already. Gson returns null for null input, so
        // the getters below rely on that entry being present.
        String customerInfo = SharedPreferenceUtil.readObject(this, "CustomerInfo");
        CustomerInfo mCustomerInfo = new Gson().fromJson(customerInfo, new TypeToken<CustomerInfo>() {
        }.getType());
        contactsName = mCustomerInfo.getCustomerName();
        contactsPhone = mCustomerInfo.getCustomerPhone();
        changeThePassenger.setText(contactsName + "   " + contactsPhone);
        startPosition = intent.getStringExtra("startPosition");
        startPositionDetail = intent.getStringExtra("startPositionDetail");
        // Coordinates missing from the intent default to 0.0.
        startPositionLatitude = intent.getDoubleExtra("startPositionLatitude", 0.0);
        startPositionLongitude = intent.getDoubleExtra("startPositionLongitude", 0.0);
        arrivePosition = intent.getStringExtra("arrivePosition");
        arrivePositionDetail = intent.getStringExtra("arrivePositionDetail");
        arrivePositionLatitude = intent.getDoubleExtra("arrivePositionLatitude", 0.0);
        arrivePositionLongitude = intent.getDoubleExtra("arrivePositionLongitude", 0.0);
        openCityId = intent.getStringExtra("openCityId");
        serviceTypeId = intent.getStringExtra("serviceTypeId");
        orderType = intent.getStringExtra("orderType");
        departureTime = intent.getStringExtra("departureTime");
        planeNumber = intent.getStringExtra("planeNumber");
        serviceTypeName = intent.getStringExtra("serviceTypeName");
        // One specific service-type name shows the special-car layout; any other name, including
        // null, shows the taxi layout.
        if ("专车".equals(serviceTypeName)) {
            taxiCallCarLayout.setVisibility(View.GONE);
            specialCallCarLayout.setVisibility(View.VISIBLE);
        } else {
            taxiCallCarLayout.setVisibility(View.VISIBLE);
            specialCallCarLayout.setVisibility(View.GONE);
        }
        // Checking the box shows the grid and requests surcharge options. Unchecking hides it and
        // clears the chosen surcharge.
        mIsAgreeChargeUpFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsAgreeChargeUpFee.isChecked()) {
                    mChargeUpFeeGridView.setVisibility(View.VISIBLE);
                    // A new adapter is built over the same shared list on every check. The reply
                    // refreshes it through chargeUpFeeAdapter, which is created here before the
                    // request is made.
                    chargeUpFeeAdapter = new ChargeUpFeeAdapter(ConfirmOrderActivity.this, chargeUpFeeInfoList);
                    mChargeUpFeeGridView.setAdapter(chargeUpFeeAdapter);
                    chargeUpFeeAdapter.notifyDataSetChanged();
                    ApiService.getChargeUpFeeAction(getCookieInfo(ConfirmOrderActivity.this),ConfirmOrderActivity.this);
                } else {
                    markupDispatchScopeId = "";
                    chargeUpFee = 0.00f;
                    mChargeUpFeeGridView.setVisibility(View.GONE);
                }
            }
        });
        mChargeUpFeeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only child views currently on screen exist, so the loop walks those and maps
                // each to its adapter position. The id and fee are taken from the tapped
                // position on every pass, so the loop writes the same values each time.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    TextView tv = (TextView) parent.getChildAt(i);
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
        // The route endpoints are built here in onCreate, so they are already set when onStart
        // runs searchRouteResult.
        mStartPoint = new LatLonPoint(startPositionLatitude,startPositionLongitude);
        mEndPoint = new LatLonPoint(arrivePositionLatitude,arrivePositionLongitude);
        // The wallet reply supplies mWalletAccount and relationCustomerId, both of which later
        // steps read.
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);
        mAdapter = new ServiceCarRecyclerAdapter(this, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(false);
        callCarTypeListView.setLayoutManager(linearLayoutManager);
        callCarTypeListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
            // Only warns; the car-type request below still goes out with the openCityId taken from
            // the intent.
            if(TextUtils.isEmpty(MainActivity.openCityId)){
                Toast.makeText(this,"开通区域编号为空，请手动选择开通区域",Toast.LENGTH_SHORT).show();
            }
        // Starts the chain: car types, then the estimate for the first car, then coupons.
        ApiService.getServiceCarInfoAction(getCookieInfo(this), openCityId, serviceTypeId, this);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        discountCallCarCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置删除线

    }

    private void initMap() {
        Log.v(TAG,"initMap()");
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        // This activity receives every route-search result; the drive result arrives in
        // onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Also called by the binder's debouncing listeners for the same five ids. The switch picks the
     * action from the tapped view's id.
     */
    @OnClick({R.id.confirmOrderBack, R.id.appointmentCallCarProjectionDetail, R.id.appointmentCallCarSubmitOrder, R.id.change_the_passenger, R.id.choice_payment_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmOrderBack:
                finish();
                break;
            case R.id.appointmentCallCarProjectionDetail:
                Log.v(TAG,"serviceCarInfo="+serviceCarInfo+",mDetailInfo="+mDetailInfo);
                // Cost details need both a selected car and an estimate. Charge type 0 opens the
                // detail screen; any other type shows a cost-rule dialog.
                if (serviceCarInfo == null||mDetailInfo==null) {
                    showToast("未获取到计费规则信息");
                } else {
                    if(mDetailInfo.getChargeType()==0){
                        Intent intent = new Intent(this, ProjectionCostDetailActivity.class);
                        intent.putExtra("serviceCarInfo", serviceCarInfo);
                        intent.putExtra("detailInfo", mDetailInfo);
                        startActivity(intent);
                    }else {
                        CostRulerDialog dialog = new CostRulerDialog(this);
                        dialog.setCostData(mDetailInfo);
                        dialog.show();
                    }
                }
                break;

            case R.id.appointmentCallCarSubmitOrder:
                // Submit runs its guards in order: login, wallet account, car and estimate, price
                // present, drop-off address, then departure time. The first failing guard shows a
                // toast and stops.
                if (isLogin(this)) {
                    if(mWalletAccount == null){
                        showToast("未获取到账户信息");
                        return;
                    }
                    if (serviceCarInfo == null||mDetailInfo==null) {
                        showToast("未获取到计费规则信息");
                        return;
                    } else  {
                        // With charge type 0 the estimate must be non-zero; with any other type
                        // the package price must be non-zero. An estimate below 1 truncates to 0
                        // and is also held back here.
                        if((mDetailInfo.getChargeType()==0&&totalPrice==0)){
                            showToast("正在计算预估价,请稍后...");
                            return;
                        }else if(mDetailInfo.getChargeType()==1&&packageCost==0){
                            showToast("未获取到套餐价");
                            return;
                        }
                        if(totalPrice==0){
                            showToast("正在计算预估价,请稍后...");
                            return;
                        }
                        if (TextUtils.isEmpty(arrivePosition)) {
                            showToast("下车地点不能为空");
                        } else if (!"OT00001".equals(orderType) && TextUtils.isEmpty(departureTime)) {
                            showToast("预约时间不能为空");
                        } else {
                            // Throttles repeat submits within FAST_CLICK_DELAY_TIME. The timestamp
                            // is recorded only once every guard above has passed.
                            if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                                Log.v("repeatSubmit", "重复提交");
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            // The order is assembled locally; the coordinates go through
                            // MathUtils.transDoubleToInt with 6 as its second argument.
                            OrderDetailInfo confirmOrderInfo = new OrderDetailInfo();
                            confirmOrderInfo.setOrderType(orderType)
                                    .setOrderState("OS00001")
                                    .setUseCarTime(departureTime)
                                    .setOrderBeginAddress(startPosition)
                                    .setOrderBeginAddressDetail(startPositionDetail)
                                    .setOrderBeginAddressLatitude(MathUtils.transDoubleToInt(startPositionLatitude, 6))
                                    .setOrderBeginAddressLongitude(MathUtils.transDoubleToInt(startPositionLongitude, 6))
                                    .setOrderTargetAddress(arrivePosition)
                                    .setOrderTargetAddressDetail(arrivePositionDetail)
                                    .setOrderTargetAddressLatitude(MathUtils.transDoubleToInt(arrivePositionLatitude, 6))
                                    .setOrderTargetAddressLongitude(MathUtils.transDoubleToInt(arrivePositionLongitude, 6))
                                    .setOrderCarTypeId(chooseCarTypeId)
                                    .setOrderCarTypeName(chooseCarTypeName)
                                    .setExpectDistance(distance)
                                    .setExpectDurationTime(duration)
                                    .setExpectCost(totalPrice)
                                    .setPassengerName(contactsName)
                                    .setPassengerPhone(contactsPhone)
                                    .setPassengerMessage(contactsMessage)
                                    .setCouponId(couponId)
                                    .setCustomerId(getCustomerId(this))
                                    .setWalletAccountId(mWalletAccount.getWalletAccountId())
                            .setChargeType(mDetailInfo!=null?mDetailInfo.getChargeType():0)
                             .setCityId(MainActivity.openCityId)
                            .setCarServiceTypeId(MainActivity.serviceTypeId)
                            .setFlightNumber(planeNumber)
                            .setMarkupDispatchScopeId(TextUtils.isEmpty(markupDispatchScopeId)?null:markupDispatchScopeId)
                            .setChargeUpFee(chargeUpFee);
                            // This screen makes no submit call of its own. It hands the assembled
                            // order to the journey-detail screen and finishes, so Back does not
                            // return here.
                            Intent intent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
                            intent.setAction("AppointmentCallCarAction");
                            intent.putExtra("orderInfo", confirmOrderInfo);
                            startActivity(intent);
                            finish();
                            Log.v(TAG, "confirmOrderInfo:" + confirmOrderInfo);
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.change_the_passenger:
                Intent chooseContactsIntent = new Intent(this, ChooseContactsActivity.class);
                chooseContactsIntent.putExtra("contactsName", contactsName);
                chooseContactsIntent.putExtra("contactsPhone", contactsPhone);
                chooseContactsIntent.putExtra("contactsMessage", contactsMessage);
                // The reply comes back through onActivityResult under the same request code.
                startActivityForResult(chooseContactsIntent, AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.choice_payment_account:
                Intent chooseWalletAccountIntent = new Intent(this, ChooseWalletAccountActivity.class);
                chooseWalletAccountIntent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(chooseWalletAccountIntent, AppConstants.ChooseWalletAccountRequestCode);
                break;
        }
    }

    /**
     * Resets the name color and hides the check mark on each car item that currently has a
     * ViewHolder. Positions without a laid-out holder return null and are skipped.
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            //获取 ViewHolder 对象
            RecyclerView.ViewHolder holder = callCarTypeListView.findViewHolderForAdapterPosition(i);
            Log.v("info", "holder = " + holder);
            if (holder != null) {
                TextView itemServiceCarName = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                itemServiceCarName.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ImageView itemServiceCarSelected = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                itemServiceCarSelected.setImageResource(0);
                itemServiceCarSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ChooseContactsRequestCode matches the passenger picker started in onClick. A cancelled picker
        // returns null data and keeps the current passenger.
        if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactsMessage = data.getStringExtra("contactsMessage");
                changeThePassenger.setText(contactsName + "   " + contactsPhone);
            }
        }
        if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {
        // Hides the loading dialog only if it is showing, so calling this when the dialog was
        // never shown does nothing.
        if(dialog!=null &&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestError(String error) {
        if(dialog!=null &&dialog.isShowing()){
            dialog.dismiss();
        }
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onReLogin(String errCode) {
        showToast(errorCodeToString(errCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void onItemClick(TextView itemServiceCarName, ImageView itemServiceCarSelected, int position) {
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        // Coordinates are sent as integer micro-degrees truncated toward zero, for example 30.5 ×
        // 1E6 becomes 30500000 and -0.5 becomes -500000.
        ApiService.getExpectCostAction(getCookieInfo(this), (int) (startPositionLatitude * 1E6), (int) (startPositionLongitude * 1E6), (int) (arrivePositionLatitude * 1E6), (int) (arrivePositionLongitude * 1E6), orderType, chooseCarTypeId,MainActivity.serviceTypeId,"0",null,null,MainActivity.openCityId, this);
        // Clearing every item first, and then styling the tapped one, leaves only the tapped car
        // highlighted.
        clearAllViewBackground();
        itemServiceCarName.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        itemServiceCarSelected.setImageResource(R.drawable.icon_car_selected);
        itemServiceCarSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo expectCostInfo) {
        // The (int) casts drop fractions, so an expected cost of 35.8 is stored and shown as 35.
        mDetailInfo = expectCostInfo;
        packageCost = (int) mDetailInfo.getPackageFixPrice();
        totalPrice = (int) mDetailInfo.getExpectCost();
        // The displayed price follows the charge type, in the same way the submit guards do.
        if(mDetailInfo.getChargeType()==0){
            callCarCost.setText("¥" + totalPrice);
            }else {
            callCarCost.setText("¥" + packageCost);
        }
        distance = mDetailInfo.getExpectDistance();
        duration = mDetailInfo.getExpectDurationTime();
        // Uses the relationCustomerId set by the wallet reply, which is still null if that reply
        // has not arrived yet.
        ApiService.getUsableCouponInfoListAction(getCookieInfo(this), relationCustomerId, totalPrice, this);
    }

    @Override
    public void onExpectCostRequestFailure() {
        showToast("预估价获取失败");
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {
        mList.clear();
        mList.addAll(carInfoList);
        // An empty car list shows a toast and stops here, so no estimate is requested and the
        // submit guards keep failing.
        if (mList != null && mList.size() > 0) {
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("暂无数据");
            return;
        }
        ApiService.getExpectCostAction(getCookieInfo(this), (int) (startPositionLatitude * 1E6), (int) (startPositionLongitude * 1E6), (int) (arrivePositionLatitude * 1E6), (int) (arrivePositionLongitude * 1E6), orderType, chooseCarTypeId,MainActivity.serviceTypeId,"0",null,null,MainActivity.openCityId, this);
    }

    @Override
    public void onServiceCarInfoRequestFailure(String error) {
        showToast(error);
    }


    @Override
    public void onChargeUpFeeInfoRequestSuccess(List<ChargeUpFeeInfo> chargeUpFeeInfoList) {
        // A null or empty reply leaves the previous options and selection untouched.
        if(chargeUpFeeInfoList!=null && !chargeUpFeeInfoList.isEmpty()){
            this.chargeUpFeeInfoList.clear();
            this.chargeUpFeeInfoList.addAll(chargeUpFeeInfoList);
            chargeUpFeeAdapter.notifyDataSetChanged();
            // The first option is preselected, matching a highlight-free grid until the user taps
            // an item.
            markupDispatchScopeId = this.chargeUpFeeInfoList.get(0).getMarkupDispatchScopeId();
            chargeUpFee = this.chargeUpFeeInfoList.get(0).getChargeUpFee();
        }
    }

    @Override
    public void onChargeUpFeeInfoRequestFailure(String error) {
        showToast(error);
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccountList) {
        mWalletAccountList.clear();
        // Replaces the list reference with the one from the callback, which makes the clear above
        // have no effect. An empty list sets no account.
        this.mWalletAccountList = walletAccountList;
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        // The first account becomes the payment account, and its relation id is used by later
        // coupon requests.
        mWalletAccount = mWalletAccountList.get(0);
        choicePaymentAccount.setText("个人账户");
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        // With exactly one account the chooser is hidden; with two or more it stays visible.
        if (mWalletAccountList.size() == 1) {
            choicePaymentAccount.setVisibility(View.GONE);
            // A negative balance on a single account only dismisses the loading dialog, if it is
            // showing.
            if (avaliableBalance < 0) {
                if(dialog!=null &&dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        } else {
            choicePaymentAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderDetailInfo) {
        // Attaches the server-issued id to the detail before it is passed on, then closes this
        // screen.
        orderDetailInfo.setOrderId(orderId);
        Intent intent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", orderDetailInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSubmitOrderFailure(String err) {
        showToast(err);
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> couponInfos) {
        mCouponInfos = couponInfos;
        // The first usable coupon is applied automatically, and its id goes into the submitted
        // order.
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            appointmentCallCarCoupon.setText(couponName);
        } else {
            // No coupons clears the selection. The list is reset to empty so later reads are not
            // null.
            appointmentCallCarCoupon.setText("");
            appointmentCallCarCoupon.setHint("未使用");
            mCouponInfos = new ArrayList<>();
            couponId = null;
        }
    }

    @Override
    public void onUsableCouponRequestFailure() {
        appointmentCallCarCoupon.setText("");
        appointmentCallCarCoupon.setHint("未使用");
        // A failed request clears the coupon, so an earlier coupon id is not submitted.
        mCouponInfos.clear();
        couponId = null;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.v(TAG,"onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        // The map view is guarded by a null check because ButterKnife.unbind nulls this field.
        if(mMapView!=null){
        mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        Log.v(TAG,"onStart()");
        super.onStart();
        // Runs on every start, so returning to this screen searches for the route again.
        searchRouteResult(ROUTE_TYPE_DRIVE, mode);
    }

    @Override
    protected void onPause() {
        Log.v(TAG,"onPause()");
        super.onPause();
        if(mMapView!=null){
        mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        Log.v(TAG,"onResume()");
        super.onResume();
        if(mMapView!=null){
        mMapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        Log.v(TAG,"onDestroy()");
        super.onDestroy();
        if(mMapView!=null){
        mMapView.onDestroy();
        }
        // Unbinding after the map is destroyed nulls the view fields, and the null checks above
        // depend on that.
        ButterKnife.unbind(this);
    }
    /**
     * Returns without searching if either endpoint is missing. Only the drive route type issues a
     * query.
     */
    public void searchRouteResult(int routeType, int mode) {
        Log.v(TAG,"mStartPoint="+mStartPoint+","+"mEndPoint="+mEndPoint);
        if (mStartPoint == null) {
            return;
        }
        if (mEndPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
       if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The search is asynchronous; its result arrives in onDriveRouteSearched.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.v(TAG,"onDriveRouteSearched()errorCode="+errorCode);
        // Only result code 1000 draws a route. Any other code is logged and otherwise ignored.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // Marker titles longer than 7 characters keep their first 7 and add "...", so
                    // a 10-character name shows as 7 characters plus the dots.
                    if (startPosition.length()>7) {
                        drivingRouteOverlay.setStartMarkerTitle(startPosition.substring(0, 7) + "...");
                    }else{
                        drivingRouteOverlay.setStartMarkerTitle(startPosition);
                    }
                    if (arrivePosition.length()>7) {
                        drivingRouteOverlay.setEndMarkerTitle(arrivePosition.substring(0, 7) + "...");
                    } else { drivingRouteOverlay.setEndMarkerTitle(arrivePosition);
                    }
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setRouteWidth(75);
                    // removeFromMap is called on the freshly built overlay just before it is
                    // added, zoomed to fit.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
                // The success toast appears whenever a non-null path list arrives, even when that
                // list is empty and nothing was drawn.
                showToast("驾车路线规划成功");
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
