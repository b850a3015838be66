/*
 * Drives the booking screen for a nanny car and a list of the customer's existing orders of that
 * kind. Once the view exists and the inherited visibility flag is set, initData sets up the
 * agreement link and sends three asynchronous ApiService requests, with this fragment as the
 * callback for each: car types, the business wallet account and unfinished orders. Their callbacks
 * fill shared fields such as carTypeInfos, mWalletAccount, avaliableBalance and ordersList, while
 * onActivityResult fills the route, passenger, date and driver fields from other screens.
 * signNannyCarOrder reads that state, validates it, and then either submits the order or shows a
 * balance dialog.
 */
package cn.syvitra.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.HistoryJourneyDetailActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.activities.WebViewActivity;
import cn.syvitra.user.adapter.NannyOrderAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.ChoiceCarTypeDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.SignNannyInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ChoiceCarTypePresenter;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.NannyOrderPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 保姆车叫车主页面
 */
public class NannyCarCarCallFragment extends BaseFragment implements ChoiceCarTypePresenter, ServiceCarInfoPresenter, ExpectCostPresenter,
        SubmitOrderPresenter, WalletAccountPresenter, NannyOrderPresenter, AdapterView.OnItemClickListener
{
    /**
     * initEvent sets this to "OT00010". signNannyCarOrder skips its start-time check only when the
     * value equals "OT00001".
     */
    public String orderType;

    /**
     * This view is not in the click list. Its text is the agreement link built by initEvent, and
     * LinkMovementMethod makes that link tappable.
     */
    @Bind(R.id.protocol)
    TextView mProtocol;
    @Bind(R.id.nanny_protocol)
    TextView nProtocol;
    /**
     * Also reused as a tab label: onGetNannyOrderSuccess renames this view and goAndBack once
     * orders exist.
     */
    @Bind(R.id.one_way)
    TextView oneWay;        // 单程
    @Bind(R.id.go_and_back)
    TextView goAndBack;     // 往返
    @Bind(R.id.start_position)
    TextView startPositionView;     // 起点位置
    @Bind(R.id.end_position)
    TextView endPositionView;       // 终点位置
    @Bind(R.id.start_time)
    TextView startTimeView;     // 预约乘车开始时间
    @Bind(R.id.end_time)
    TextView endTimeView;       // 预约乘车结束时间
    @Bind (R. id.end_time_split_line)
    TextView endTimeSplitLine;  // 预约时间分割线
    @Bind(R.id.user_car_date)
    TextView userCarDateView;
    @Bind(R.id.passenger_message)
    TextView passengerMessageView;   // 乘车人信息
    @Bind(R.id.car_type)
    TextView carTypeView;       // 车辆型号
    @Bind(R.id.one_way_price)
    TextView oneWayPrice;       // 单程预估费用
    @Bind(R.id.appoint_driver)  // 指定司机
    TextView mAppointDriver;
    @Bind(R.id.nannyOrderListView)
    ListView mNannyOrderListView;
    @Bind(R.id.first_layout)
    LinearLayout mFirstLayout;

    /**
     * Set in onViewCreated. initData returns early until it is true, so a lazyLoad call before the
     * view exists does nothing.
     */
    private boolean isInited = false;// 标记位:用于判定视图是否加载完毕
    private boolean isDataLoaded = false;// 标记位:用于判定当前fragment的数据是否已加载
    /**
     * Copied from the first wallet account, and signNannyCarOrder compares it with totalPrice. It
     * starts at 0, so before the wallet callback any positive price routes to showTipDialog, which
     * then returns because mWalletAccount is still null.
     */
    private float avaliableBalance;     // 账户可用余额
    private boolean isAutoSlide = false;    // 是否自动左滑
    private boolean isFirstLoc = true;
    private double mLatitude;		// 当前纬度
    private double mLongitude;		// 当前经度
    /**
     * When car types arrive, the contents are replaced but the list object stays the same.
     * onChoiceCarType indexes into it by the position the dialog reports.
     */
    private List<CarTypeInfo> carTypeInfos = new ArrayList<CarTypeInfo>();  // 车辆型号信息集合
    private CarTypeInfo serviceCarInfo; // 选择的车辆信息
    private String startPosition;   // 起点位置
    private String startPositionDetail; // 起点详细位置
    /**
     * Start and end coordinates are kept in degrees and default to -1 when a returned Intent lacks
     * them. Before every API call they are multiplied by 10^6 and cast to int, so 30.5 becomes
     * 30500000.
     */
    private double startPositionLatitude;   // 起点位置纬度
    private double startPositionLongitude;  // 起点位置经度
    private String arrivePosition;  // 终点位置
    private String arrivePositionDetail;    // 终点位置详细描述
    private double arrivePositionLatitude;  // 终点位置纬度
    private double arrivePositionLongitude; // 终点位置经度
    private String contactsName;    // 乘车人名字
    private String contactsPhone;   // 乘车人电话
    private String startTime;       // 开始时间
    private String endTime;         // 结束时间
    /**
     * Replaced as a whole by the list returned from the date screen. Its entries are sent as the
     * use-car dates on submit.
     */
    private ArrayList<String> choiceDates = new ArrayList<String>();
    private String choiceCarTypeId; // 当前选择的车辆型号id
    private String appointDriverId; // 指定司机id
    private String appointDriverName;   // 指定司机名字
    private String chooseCarTypeName;   // 选择的车辆型号名称
    private WalletAccount mWalletAccount;
    /**
     * Holds the date mode returned along with choiceDates; getChoiceDateType maps the values 0 to
     * 3 to labels.
     */
    private int dateType;
    /**
     * Besides being sent to the server as the travel type, this value decides which detail screen
     * onItemClick opens and whether onGetNannyOrderFail hides the list.
     */
    private int oneOrDoubleWay = 0;     // 最初取值0，代表单程，1代表往返
    /**
     * Both prices hold whole units truncated from the estimate. A value of 0 means no estimate has
     * arrived, and signNannyCarOrder refuses to submit in that state.
     */
    private int totalPrice = 0;
    private int packageCost = 0;
    private OrderDetailInfo mDetailInfo;
    /**
     * These flags only pick the dialog text in showTipDialog, so the two values must stay
     * distinct.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;    // 余额不足
    private int FLAG_BALANCE_NEGATIVE = 1;      // 余额为负
    private LoadingDialog dialog;
    private CustomDatePicker mTimerPicker;
    private ChoiceCarTypeDialog choiceCarTypeDialog;
    private int distance;// 预估距离
    private int duration;// 预估时间

    // 保姆车"未完成"与"已完成"的订单
    private NannyOrderAdapter mAdapter;
    /**
     * Starts as the list wrapped by the first adapter. onGetNannyOrderSuccess replaces the
     * reference with the callback's list, which onItemClick then indexes.
     */
    private List<OrderDetailInfo> ordersList = new ArrayList<>();
    // 是否有"未完成"的保姆车订单
    private boolean isHashNannyOrder = false;

    // 单例模式
    private static volatile NannyCarCarCallFragment mSingleInstance = null;
    /**
     * Double-checked locking on the volatile field. The unlocked check avoids synchronizing once
     * the instance exists, and the second check inside the lock stops two threads that both saw
     * null from creating two instances. Every caller gets the same fragment object.
     */
    public static NannyCarCarCallFragment getInstance()
    {
        if(mSingleInstance == null)
        {
            synchronized (NannyCarCarCallFragment.class)
            {
                if(mSingleInstance == null)
                {
                    mSingleInstance = new NannyCarCarCallFragment();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * Creates the loading dialog only if none exists yet; initEvent later replaces it with a new
     * one each time it runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(dialog == null)
        {
            dialog = new LoadingDialog(getContext());
        }
    }

    /**
     * Inflates without attaching, since the framework adds a fragment's view itself. ButterKnife
     * then fills the bound fields and click listeners, so those fields are usable only after this
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nanny_car_call, container, false);
        // 初始化注解
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Delegates to initData, whose guards decide whether anything is loaded on this call.
     */
    @Override
    protected void lazyLoad()
    {
        initData();
    }

    /**
     * isInited must be set before initData runs, or its guard returns at once. initListView then
     * gives the list its adapter and item listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInited = true;
        initData();
        initListView();
    }

    // 初始化保姆车的"未完成"与"已完成"的订单列表
    private void initListView()
    {
        // The adapter wraps ordersList itself, which lets onGetNannyOrderFail clear that list and
        // call notifyDataSetChanged on this adapter.
        mAdapter = new NannyOrderAdapter(mContext, ordersList);
        mNannyOrderListView.setAdapter(mAdapter);
        mNannyOrderListView.setOnItemClickListener(this);
    }

    /**
     * After ButterKnife.unbind, the bound view fields stay null until onCreateView binds a new
     * view.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Log.v("NannyCarCarCallFragment", "onDestroyView");
        // 解注解
        ButterKnife.unbind(this);
    }

    /**
     * All thirteen bound ids route here. The method ignores which view was tapped and shows the
     * same toast for each.
     */
    @OnClick({R.id.nanny_protocol, R.id.one_way, R.id.go_and_back, R.id.start_position, R.id.end_position, R.id.start_time, R.id.end_time,
            R.id.user_car_date, R.id.passenger_message, R.id.thrid_layout, R.id.choice_car_type, R.id.choice_driver, R.id.submit_nanny_order})
    public void onClick(View v)
    {
        showToast("暂未开通");
    }

    // 保姆提交订单
    private void signNannyCarOrder()
    {
        // The stored customer JSON is parsed only to supply the passenger name and phone when none
        // were chosen on the contacts screen. If it parses to null, those fields keep the chosen
        // values, even when they are empty.
        String customerJson = SharedPreferenceUtil.readObject(mContext, "CustomerInfo");
        CustomerInfo customerInfo =  new Gson().fromJson(customerJson, new TypeToken<CustomerInfo>() {}.getType());

        // The end point comes from the view's text, not from arrivePosition, so any text shown
        // there counts as a destination.
        String endPosition = endPositionView.getText().toString();
        if(TextUtils.isEmpty(endPosition)) {
            showToast("下车地点不能为空");
            return;
        }

        // Each remaining check stops at its first failure, in this order: car and estimate
        // present, then a price for the charge type (chargeType 0 needs totalPrice, 1 needs
        // packageCost), then the start time, then totalPrice once more.
        if(serviceCarInfo == null || mDetailInfo == null) {
            showToast("未获取到计费规则信息");
            return;
        }

        if(mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
            showToast("正在计算预估价,请稍后...");
            return;
        }else if(mDetailInfo.getChargeType() == 1 && packageCost == 0) {
            showToast("未获取到套餐价");
            return;
        }

        // initEvent sets orderType to "OT00010", so on this screen a start time is required.
        if(!"OT00001".equals(orderType))
        {
            if(TextUtils.isEmpty(startTime))
            {
                showToast("预约时间不能为空");
                return;
            }
        }

        // This check applies whatever the charge type is, so a package-priced order still needs a
        // nonzero totalPrice from the estimate.
        if(totalPrice == 0)
        {
            showToast("正在计算预估价,请稍后...");
            return;
        }

        // Each setter returns the builder, so the whole order is one chained expression.
        // Coordinates use the same 10^6 integer scaling as the estimate request, and an empty date
        // list becomes an empty array.
        SignNannyInfo signInfo = new SignNannyInfo();
        signInfo
                .setPassengerName(TextUtils.isEmpty(contactsName) && customerInfo!=null?customerInfo.getCustomerName():contactsName)   // 乘车人名称
                .setPassengerPhone(TextUtils.isEmpty(contactsPhone) && customerInfo!=null? customerInfo.getCustomerPhone():contactsPhone)   // 乘车人电话
                .setCustomerId(getCustomerId(mContext))    // 客户id
                .setOrderBeginAddressLongitude((int)(startPositionLongitude * Math.pow(10, 6)))   // 用车起点位置经度（*10^6）
                .setOrderBeginAddressLatitude((int) (startPositionLatitude * Math.pow(10, 6)))    // 用车起点位置纬度（*10^6）
                .setOrderBeginAddress(startPosition)                 // 用车起点位置名(描述信息)
                .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * Math.pow(10, 6))) // 用车终点位置经度（*10^6）
                .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * Math.pow(10, 6)))  // 用车终点位置纬度（*10^6）
                .setOrderTargetAddress(endPosition)           // 用车终点位置名(描述信息)
                .setDepartureTime(startTime)             // 预约乘车开始时间
                .setReturnTime(endTime)                   // 预约乘车结束时间
                .setCarTypeId(choiceCarTypeId)               // 用车车型
                .setDriverId(appointDriverId)                     // 指定司机id
                .setTotalReceivableAmount(totalPrice)      // 总应收金额
                .setTravelType(String.valueOf(oneOrDoubleWay))                 // 行程类型 0单程 1往返
                .setTimeSelectType("1")                // 用车时间选择类型
                .setUseCarDate(choiceDates.toArray(new String[choiceDates.size()])) // 用车日期
        ;

        // A balance below zero shows the negative-balance dialog, and a balance below the price
        // shows the insufficient one. Otherwise the order is submitted, and the answer arrives in
        // onSubmitOrderSuccess or onSubmitOrderFailure. With a balance of 50 and a price of 80,
        // the second branch runs.
        if(avaliableBalance < 0)    // 负值
        {
            showTipDialog(FLAG_BALANCE_NEGATIVE, signInfo);
        }else if(avaliableBalance < totalPrice) // 余额不足
        {
            showTipDialog(FLAG_BALANCE_NOT_ENOUGH, signInfo);
        }
        else    // 提交订单
        {
            ApiService.getSubmitNannyOrderAction(getCookieInfo(mContext), signInfo, this);
        }
    }

    // 账户余额及类型判定
    private void showTipDialog(int flag, SignNannyInfo info)
    {
        // Returns silently until the wallet callback has run. Only account type "WAT0001" gets the
        // recharge dialog; any other type gets a toast instead.
        if(mWalletAccount == null)
            return;
        if(!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }

        // A negative balance hides the driver-recharge option, while the insufficient case shows
        // it. The listeners are attached after show, which works because they only act on later
        // clicks.
        SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
        if(flag == FLAG_BALANCE_NEGATIVE)   // 余额为负
        {
            dialog.setDriverRechargeVisible(false);
            dialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
        }else
        {
            dialog.setDriverRechargeVisible(true);
            dialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
        }
        dialog.show();

        dialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

            }
        });
        // Opens the wallet screen for the same account whose balance was checked, passing its id.
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到账户页面充值
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
            }
        });
    }

    // 预约时间选择
    private void openChooseBeginTimeView(final TextView tv, final int flag)
    {
        // The picker's range runs from today at 00:00 to the date getSevendate returns, also at
        // 00:00, and it opens at the start of today. On selection, the same formatted string goes
        // into the given view and, depending on flag, into startTime (0) or endTime (any other
        // value).
        String nowTimeStr = DateFormatUtils.long2Str(System.currentTimeMillis(), false) + " 00:00";
        String endTimeStr = DateFormatUtils.getSevendate() + " 00:00";

        // 通过日期字符串初始化日期控件
        mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv.setText(DateFormatUtils.long2Str(timestamp));
                if(flag == 0)
                {
                    startTime = DateFormatUtils.long2Str(timestamp);
                }else
                {
                    endTime = DateFormatUtils.long2Str(timestamp);
                }
            }
        }, nowTimeStr, endTimeStr);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
        // 显示控件
        mTimerPicker.show(nowTimeStr );
    }

    /**
     * Formats as 24-hour hour and minute, for example 14:05. A new SimpleDateFormat per call
     * avoids sharing that class, which is not thread-safe.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {//可根据需要自行截取数据显示mm
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    // 设置窗口透明度
    private void setWindowAlpha(float alpha) {
        // A changed alpha takes effect only once setAttributes passes the parameters back to the
        // window. getActivity must be non-null, so the fragment has to be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    // 单程亮起
    private void initOneWay()
    {
        // Mode 0 highlights the one-way label, resets the round-trip label, and hides the end time
        // together with its separator.
        oneOrDoubleWay = 0;

        oneWay.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        oneWay.setTextColor(getContext().getResources().getColor(R.color.white));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.white));
        goAndBack.setTextColor(getContext().getResources().getColor(R.color.black_content_text_color));
        endTimeView.setVisibility(View.GONE);    // 预约乘车结束时间
        endTimeSplitLine.setVisibility(View.GONE);
    }

    // 往返亮起
    private void initGoAndBack()
    {
        // Mode 1 mirrors initOneWay and also forces the end position to be visible.
        oneOrDoubleWay = 1;

        oneWay.setBackgroundColor(getResources().getColor(R.color.white));
        oneWay.setTextColor(getContext().getResources().getColor(R.color.black_content_text_color));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        goAndBack.setTextColor(getContext().getResources().getColor(R.color.white));
        endPositionView.setVisibility(View.VISIBLE);
        endTimeView.setVisibility(View.VISIBLE);    // 预约乘车结束时间
        endTimeSplitLine.setVisibility(View.VISIBLE);
    }

    // 此方法用于初始化该页面的内容
    private void initData()
    {
        // There are three guards: the inherited visibility flag, a created view, and no earlier
        // load. Failing any one makes the call a no-op, so both onViewCreated and lazyLoad can
        // call this freely.
        if(!this.isVisible)  // 判定该fragment是否可见
            return;
        if(!isInited)   // 判定视图是否初始化完毕
            return;
        if(isDataLoaded) // 同一fragment，判定当前fragment是否已加载数据
            return;

        // The agreement link and orderType are set up before any request is sent, so they are
        // ready by the time results arrive.
        initEvent();    // 初始化一些事件

        // Car types need an open-city id and are skipped with a toast when it is empty. The
        // account and unfinished-order requests are sent regardless.
        if(TextUtils.isEmpty(MainActivity.openCityId)) {
            Toast.makeText(mContext, "开通区域编号为空，请手动选择开通区域", Toast.LENGTH_SHORT).show();
        }else {
            ApiService.getServiceCarInfoAction(getCookieInfo(mContext), MainActivity.openCityId, MainActivity.serviceTypeId, NannyCarCarCallFragment.this);
        }
        // 获取企业账户信息
        ApiService.getBusinessAccountAction(getCookieInfo(getContext()), BaseActivity.getCustomerId(getContext()), this);
        // 获取保姆车"未完成"的订单
        ApiService.getUnCompletedNannyCarAction(getCookieInfo(getContext()), BaseActivity.getCustomerId(getContext()), this);
    }

    // 初始化一些事件
    private void initEvent()
    {
        // Runs on every initData pass that gets past the guards, resetting orderType and replacing
        // the loading dialog.
        orderType = "OT00010";
        dialog = new LoadingDialog(getContext());
        // Both spans cover the same range, so the colored text is exactly the part that opens the
        // agreement page through MyURLSpan.
        SpannableStringBuilder ssb = new SpannableStringBuilder("《"+ getResources().getString(R.string.app_name)+"服务协议》");
        ssb.setSpan(new MyURLSpan(Api.userItem), 2, ssb.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 2, ssb.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Guarded because this reads a bound field, which is null whenever no view is bound.
        if(null != mProtocol) {
            mProtocol.setText(ssb);
            mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onChoiceCarType(int postion) {
        // postion must be a valid index into carTypeInfos; the name, the id and the whole entry
        // are all taken from that one element.
        carTypeView.setText(carTypeInfos.get(postion).getCarTypeName());
        choiceCarTypeId = carTypeInfos.get(postion).getCarTypeId();      // 当前选择的车辆型号id
        chooseCarTypeName = carTypeInfos.get(postion).getCarTypeName();

        // serviceCarInfo is set only here, so signNannyCarOrder refuses to submit until a car type
        // has been picked. The estimate request that follows uses the current route, travel mode
        // and times, and its result lands in onExpectCostRequestSuccess.
        serviceCarInfo = carTypeInfos.get(postion);

        // 获取预估费用
        ApiService.getExpectCostAction(getCookieInfo(mContext), (int)(startPositionLatitude * Math.pow(10, 6)),
                (int) (startPositionLongitude * Math.pow(10, 6)), (int)(arrivePositionLatitude * Math.pow(10, 6)),
                (int) (arrivePositionLongitude * Math.pow(10, 6)), "OT00010", choiceCarTypeId, MainActivity.serviceTypeId,
                String.valueOf(oneOrDoubleWay), startTime, endTime, MainActivity.openCityId, this);

        // Marks only the picked entry as selected, then hands the updated list to the dialog so
        // its highlight follows the choice.
        for(int i = 0; i < carTypeInfos.size(); i++)
        {
            if(i == postion)
            {
                carTypeInfos.get(i).setSelected(true);
            }else
            {
                carTypeInfos.get(i).setSelected(false);
            }
        }
        choiceCarTypeDialog.setNotificationAdapterChange(carTypeInfos);
    }

    /**
     * All three request hooks share one loading dialog across every request made by this fragment.
     */
    @Override
    public void onRequestStart() {
        if(dialog != null)
            dialog.show();
    }

    @Override
    public void onRequestError(String errorMessage) {
        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onRequestFinish() {
        if(dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> entityList) {
        // A null or empty result keeps the previous list. Otherwise the list is refilled and the
        // first type's id becomes the default, while serviceCarInfo stays unset until
        // onChoiceCarType runs.
        if(entityList == null || entityList.size() == 0) {
            showToast("车辆类型获得失败");
            return;
        }
        carTypeInfos.clear();
        carTypeInfos.addAll(entityList);
        choiceCarTypeId = entityList.get(0).getCarTypeId();
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorMessage) {
        showToast("车辆类型获得失败");
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo mDetailInfo)
    {
        // The parameter shadows the field, which is why the left side needs this.
        this.mDetailInfo = mDetailInfo;

        // Both amounts are cast to int, so a fractional estimate such as 58.9 would be stored and
        // shown as 58. chargeType 0 displays totalPrice, and any other value displays packageCost.
        packageCost = (int) mDetailInfo.getPackageFixPrice();
        totalPrice = (int) mDetailInfo.getExpectCost();
        // 判定显示金额
        if(this.mDetailInfo.getChargeType() == 0)   // 计价规则
        {
            oneWayPrice.setText(" ¥ " + totalPrice);
        }else   // 套餐计费规则
        {
            oneWayPrice.setText(" ¥ " + packageCost);
        }
        distance = (int) mDetailInfo.getExpectDistance();
        duration = mDetailInfo.getExpectDurationTime();
    }

    @Override
    public void onExpectCostRequestFailure() {
        showToast("预估价获取失败");
    }

    /**
     * Only shows a toast; the form fields keep their values.
     */
    @Override
    public void onSubmitOrderSuccess(String message, OrderDetailInfo mDetailInfo)
    {
        showToast("保姆单签约成功");
    }

    @Override
    public void onSubmitOrderFailure(String message){
    }

    @Override
    public void onReLogin(String relogin){
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccountList)
    {
        // Only the first account in the list is used, both for the type check in showTipDialog and
        // for the balance.
        if(walletAccountList == null || walletAccountList.size() == 0)
        {
            showToast("未获取到账户信息");
            return;
        }
        mWalletAccount = walletAccountList.get(0);
        avaliableBalance = walletAccountList.get(0).getWalletAccountAvaliableBalance();
    }

    @Override
    public void onWalletAccountRequestFailure(){
    }

    // 获取保姆车订单信息
    @Override
    public void onGetNannyOrderSuccess(List<OrderDetailInfo> info)
    {
        // With no orders, the list is hidden and mFirstLayout is shown instead; isHashNannyOrder
        // and the labels keep their earlier values.
        if(info == null || info.isEmpty())
        {
            mNannyOrderListView.setVisibility(View.GONE);
            mFirstLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // Once set, the one-way and round-trip buttons are relabelled as unfinished and
            // finished orders. The new adapter wraps info, which onItemClick reads as ordersList.
            isHashNannyOrder = true;
            ordersList = info;
            mNannyOrderListView.setVisibility(View.VISIBLE);
            mFirstLayout.setVisibility(View.GONE);
            oneWay.setText("未完成");
            goAndBack.setText("已完成");
            mAdapter = new NannyOrderAdapter(mContext, info);
            mNannyOrderListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onGetNannyOrderFail(String msg)
    {
        // The list is hidden only in mode 0. The clear acts on whatever ordersList refers to,
        // which after a success is the list that callback received. mAdapter wraps that same list,
        // so the refresh shows it empty.
        if(oneOrDoubleWay == 0)
        {
            mNannyOrderListView.setVisibility(View.GONE);
            mFirstLayout.setVisibility(View.VISIBLE);
        }
        ordersList.clear();
        mAdapter.notifyDataSetChanged();
    }

    // 保姆车订单的查看
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Mode 1 opens the history screen by order id. Mode 0 opens the unfinished-appointment
        // screen with the whole order object as an extra, which requires OrderDetailInfo to be
        // Serializable or Parcelable.
        if(oneOrDoubleWay == 1)
        {
            Intent intent = new Intent(mContext, HistoryJourneyDetailActivity.class);
            // The list has no header row, so position is the index into ordersList.
            intent.putExtra("orderId", ordersList.get(position).getOrderId());
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
            intent.putExtra("orderInfo", ordersList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: ArrivePositionRequestCode end point, StartPositionRequestCode start point, ChooseContactsRequestCode passenger, plus the date and driver codes
        // from AppConstants. With no returned data the previous values are kept.
        if(requestCode == AppConstants.ArrivePositionRequestCode)    // 终点
        {
            if(data != null)
            {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                // -1 marks a missing coordinate, and it is scaled like any other value when sent.
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                endPositionView.setText(arrivePosition);
            }
        }
        else if(AppConstants.StartPositionRequestCode == requestCode)   // 起点
        {
            if(data != null)
            {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                startPositionView.setText(startPosition);
            }
        }
        else if(AppConstants.ChooseContactsRequestCode == requestCode)   // 乘车人信息
        {
            if(data != null)
            {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                // The view shows name and phone separated by three spaces. A missing extra appears
                // as the text null.
                passengerMessageView.setText(contactsName + "   " + contactsPhone);
            }
        }
        else if(AppConstants.ChooseDateListRequestCode == requestCode)  // 用车日期
        {
            if(data != null)
            {
                choiceDates = data.getStringArrayListExtra("choiceDates");
                dateType = data.getIntExtra("dateType", 0);
                // The text is the mode label, three spaces, then the dates joined by commas;
                // dateType 2 with dates a and b gives the type-2 label followed by a,b.
                userCarDateView.setText(getChoiceDateType(dateType) + "   " + getChoiceDateStr(choiceDates));
                Log.v("choiceDate", "kkk==" + getChoiceDateType(dateType) + "==" + getChoiceDateStr(choiceDates));
            }
        }
        else if(AppConstants.ChooseAppointDriverRequestCode == requestCode)  // 指定司机
        {
            if (data != null)
            {
                // Only the id is sent on submit; the name is just displayed.
                appointDriverId= data.getStringExtra("driverId");
                appointDriverName= data.getStringExtra("driverName");
                mAppointDriver.setText(appointDriverName);
            }
        }
    }

    /**
     * Joins the entries with commas and no trailing comma, so ["a","b","c"] gives a,b,c. An empty
     * list gives placeholder text instead of an empty string. The list must not be null.
     */
    private String getChoiceDateStr(ArrayList<String> arrayList)
    {
        String result = null;
        if(arrayList.size() > 0)
        {
            result = "";
            for(int i = 0; i < arrayList.size(); i++)
            {
                if(i == arrayList.size()-1)
                {
                    result += arrayList.get(i);
                }
                else
                {
                    result += arrayList.get(i) + ",";
                }
            }
        }
        else
        {
            result = "用车日期为空";
        }
        return result;
    }

    /**
     * Maps dateType 0 to 3 to four labels. Any other value returns null, which the string
     * concatenation in onActivityResult shows as null.
     */
    private String getChoiceDateType(int dateType)
    {
        String dateTypeStr = null;
        switch(dateType)
        {
            case 0:
                dateTypeStr = "每天用车";
                break;
            case 1:
                dateTypeStr = "自选时间用车";
                break;
            case 2:
                dateTypeStr = "双休制用车";
                break;
            case 3:
                dateTypeStr = "单休制用车";
                break;
            default:
                break;
        }
        return dateTypeStr;
    }

    /**
     * Overrides URLSpan's click so the agreement opens in the app's WebViewActivity with the URL
     * and a title, instead of through the default view intent. getContext, getString and
     * startActivity belong to the enclosing fragment, so it must be attached when the link is
     * tapped.
     */
    @SuppressLint("ParcelCreator")
    private class MyURLSpan extends URLSpan
    {
        String mUrl;
        public MyURLSpan(String url) {
            super(url);
            this.mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.setAction("LoginProtocolAction");
            intent.putExtra("LoginProtocolUrl", mUrl);
            intent.putExtra("LoginProtocolTitle", getString(R.string.app_name)+"服务协议");
            startActivity(intent);
        }
    }
}
