/*
 * Screen where a logged-in customer fills in and submits a nanny-car contract order. `onCreate`
 * binds views and starts two async requests: one for the car types of the current city and
 * service, and one for the wallet account. Results come back through the presenter callbacks this
 * class implements. Positions, contact, date list and driver are picked in other activities and
 * returned through `onActivityResult`. Choosing a car type, or changing a position once a type is
 * chosen, calls `requestExpectCost`, which zeroes `totalPrice` and `packageCost` until
 * `onExpectCostRequestSuccess` fills them again. `signNannyCarOrder` depends on that state: it
 * refuses to submit until a car type, an estimate and the needed fields are present, then checks
 * the balance before calling the submit API.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.ChoiceCarTypeDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.OpenServiceTypeInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.SignNannyInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ChoiceCarTypePresenter;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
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
 * 保姆车签约下单界面
 */
public class NannyContractActivity extends BaseActivity implements ChoiceCarTypePresenter, ServiceCarInfoPresenter,
        ExpectCostPresenter, SubmitOrderPresenter, WalletAccountPresenter {


    /**
     * Bound by the generated view binder. These fields are null before `ButterKnife.bind` and
     * again after `unbind` in `onDestroy`.
     */
    @Bind(R.id.protocol)
    TextView mProtocol;
    @Bind(R.id.nanny_protocol)
    TextView nProtocol;
    @Bind(R.id.one_way)
    TextView oneWay;
    @Bind(R.id.go_and_back)
    TextView goAndBack;
    @Bind(R.id.start_position)
    TextView startPositionView;
    @Bind(R.id.end_position)
    TextView endPositionView;
    @Bind(R.id.start_time)
    TextView startTimeView;
    @Bind(R.id.end_time)
    TextView endTimeView;
    @Bind(R.id.end_time_split_line)
    TextView endTimeSplitLine;
    @Bind(R.id.user_car_date)
    TextView userCarDateView;
    @Bind(R.id.passenger_message)
    TextView passengerMessageView;
    @Bind(R.id.car_type)
    TextView carTypeView;
    @Bind(R.id.one_way_price)
    TextView oneWayPrice;
    @Bind(R.id.appoint_driver)
    TextView mAppointDriver;
    private boolean isAutoSlide = false;
    private boolean isFirstLoc = true;

    private ChoiceCarTypeDialog choiceCarTypeDialog;


    /**
     * The same list object is handed to `ChoiceCarTypeDialog`, and
     * `onServiceCarInfoRequestSuccess` refills it in place, so the dialog and `onChoiceCarType`
     * index into identical contents.
     */
    private List<CarTypeInfo> carTypeInfos = new ArrayList<>();
    private String startPosition;
    private String arrivePosition;
    private String arrivePositionDetail;
    private String chooseCarTypeName;
    private String startPositionDetail;
    private String choiceCarTypeId;
    private String appointDriverId;
    private String appointDriverName;
    /**
     * Coordinates are held in degrees. They stay 0 until a position is chosen, and become -1 when
     * the result intent lacks the extra. They are scaled to E6 integers only when sent.
     */
    private double startPositionLongitude;
    private double startPositionLatitude;
    private double arrivePositionLongitude;
    private double arrivePositionLatitude;

    /**
     * Set to "OT00010" in `initEvent`. Because it differs from "OT00001", `signNannyCarOrder`
     * always requires a `startTime`.
     */
    public String orderType;
    private String startTime;
    private String endTime;

    //判断是单程还是往返
    private int oneOrDoubleWay = 0;


    private LoadingDialog dialog;
    private CustomDatePicker mTimerPicker;

    private String contactsName;
    private String contactsPhone;
    private int dateType;
    /**
     * Replaced wholesale by the list returned from the date picker screen, then sent as the
     * use-car date array.
     */
    private ArrayList<String> choiceDates = new ArrayList<>();

    /**
     * Stays null until the user explicitly picks a car type. While null, position changes do not
     * trigger an estimate and submission is refused.
     */
    private CarTypeInfo serviceCarInfo;
    /**
     * Both prices are whole units truncated from the server's estimate. 0 means "no estimate yet",
     * which the submit checks rely on.
     */
    private int totalPrice = 0;
    private int packageCost = 0;
    private int distance;
    private int duration;
    private double mLatitude;
    private double mLongitude;
    private OrderDetailInfo mDetailInfo;
    /**
     * Stays 0 until the wallet account arrives, so before that any nonzero `totalPrice` takes the
     * insufficient-balance path.
     */
    private float avaliableBalance;
    private WalletAccount mWalletAccount;
    /**
     * Selects the wording of `showTipDialog`. The negative-balance case is checked first in
     * `signNannyCarOrder`, so it takes precedence.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;


    /**
     * The layout must be set before `ButterKnife.bind`, and binding must finish before `initData`,
     * because `initEvent` writes to `mProtocol`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_contract);
        ButterKnife.bind(this);
        // The back icon is looked up directly because it is bound only for clicks and has no
        // field.
        ImageView back = (ImageView) findViewById(R.id.nannyOrderBack);
        ImageViewTintUtil.setImageViewTint(back);
        if (dialog == null) {
            dialog = new LoadingDialog(NannyContractActivity.this);
        }
        initData();
    }

    /**
     * `unbind` nulls the bound views, so late network callbacks that touch views after this point
     * would find them null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * One handler serves every clickable id. The ids that start another activity for a result use
     * request codes that `onActivityResult` matches.
     */
    @OnClick({R.id.go_and_back, R.id.one_way, R.id.nanny_protocol, R.id.start_position, R.id.end_position, R.id
            .start_time, R.id.end_time, R.id
            .user_car_date, R.id.passenger_message, R.id.choice_car_type, R.id.choice_driver, R.id.thrid_layout,
            R.id.submit_nanny_order, R.id.nannyOrderBack, R.id.nanny_contact_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nanny_contact_history:
                Intent history = new Intent(NannyContractActivity.this, NannyContactHistoryActivity.class);
                startActivity(history);
                break;
            case R.id.nannyOrderBack:
                finish();
                break;
            case R.id.nanny_protocol:
                Intent nannyIntent = new Intent(this, WebViewActivity.class);
                nannyIntent.setAction("NannyRegularProtocolAction");
                nannyIntent.putExtra("nannyRegularUrl", Api.regular);
                nannyIntent.putExtra("nannyRegularTitle", "保姆车计费规则");
                startActivity(nannyIntent);
                break;
            // The two toggles set `oneOrDoubleWay`, which both the estimate request and the order
            // send as `travelType`.
            case R.id.one_way:
                initOneWay();
                break;
            case R.id.go_and_back:
                initGoAndBack();
                break;
            // The fade animation must be applied immediately after `startActivityForResult` to
            // affect this transition.
            case R.id.start_position:
                Intent startIntent = new Intent(this, ChoosePositionActivity.class);
                startIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(startIntent, AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_position:
                Intent intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction("ChooseArrivePositionAction");
                startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Flag 0 makes the picker write `startTime`, and flag 1 makes it write `endTime`.
            case R.id.start_time:
                openChooseTimeView(startTimeView, 0);
                break;
            case R.id.end_time:
                openChooseTimeView(endTimeView, 1);
                break;
            case R.id.user_car_date:
                Intent carDate = new Intent(NannyContractActivity.this, UserCarDateActivity.class);
                startActivityForResult(carDate, AppConstants.ChooseDateListRequestCode);
                break;
            case R.id.thrid_layout:
                Intent contact = new Intent(NannyContractActivity.this, ChooseContactsActivity.class);
                startActivityForResult(contact, AppConstants.ChooseContactsRequestCode);
                break;
            // A fresh dialog is built on each tap from the current `carTypeInfos`, and this
            // activity is the callback that receives `onChoiceCarType`.
            case R.id.choice_car_type:
                choiceCarTypeDialog = new ChoiceCarTypeDialog(NannyContractActivity.this, carTypeInfos, this);
                choiceCarTypeDialog.show();
                break;
            case R.id.choice_driver:
                Intent i = new Intent(NannyContractActivity.this, AppointDriverActivity.class);
                startActivityForResult(i, AppConstants.ChooseAppointDriverRequestCode);
                break;
            // Users who are not logged in are sent to the login screen, and nothing is submitted.
            case R.id.submit_nanny_order:
                if (isLogin(this))
                    signNannyCarOrder();
                else
                    startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }


    /**
     * 签约保姆车订单
     */
    private void signNannyCarOrder() {
        // The cached customer JSON supplies a fallback passenger name and phone when no contact
        // was picked. A null result leaves `mCustomerInfo` null, and then the contact fields are
        // used as they are.
        String customerInfo = SharedPreferenceUtil.readObject(this, "CustomerInfo");
        CustomerInfo mCustomerInfo = new Gson().fromJson(customerInfo, new TypeToken<CustomerInfo>() {
        }.getType());
        // This local shadows the `arrivePosition` field. The order sends the text currently shown
        // in the view, not the value from the picker result.
        String arrivePosition = endPositionView.getText().toString();
        if (TextUtils.isEmpty(arrivePosition)) {
            showToast("下车地点不能为空");
            return;
        }
        if (serviceCarInfo == null || mDetailInfo == null) {
            showToast("未获取到计费规则信息");
            return;
        }
        // With charge type 1 the package price must be known, and with charge type 0 the estimate
        // must be. Other charge types pass straight on to the later checks.
        if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
            showToast("未获取到套餐价");
            return;
        } else if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
            showToast("正在计算预估价,请稍后...");
            return;
        }

        if (!"OT00001".equals(orderType) && TextUtils.isEmpty(startTime)) {
            showToast("预约时间不能为空");
            return;
        }

        // `totalPrice` is the amount sent as `totalReceivableAmount`, so every charge type needs
        // it nonzero here.
        if (totalPrice == 0) {
            showToast("正在计算预估价,请稍后...");
            return;
        }

        SignNannyInfo signNannyInfo = new SignNannyInfo();
        signNannyInfo
                .setPassengerName(TextUtils.isEmpty(contactsName) && mCustomerInfo != null ? mCustomerInfo
                        .getCustomerName() : contactsName)
                .setPassengerPhone(TextUtils.isEmpty(contactsPhone) && mCustomerInfo != null ? mCustomerInfo
                        .getCustomerPhone() : contactsPhone)
                .setCustomerId(getCustomerId(this))
                .setOrderBeginAddressLongitude((int) (1e6 * startPositionLongitude))
                .setOrderBeginAddressLatitude((int) (1e6 * startPositionLatitude))
                .setOrderBeginAddress(startPosition)
                .setOrderTargetAddressLongitude((int) (1e6 * arrivePositionLongitude))
                .setOrderTargetAddressLatitude((int) (1e6 * arrivePositionLatitude))
                .setOrderTargetAddress(arrivePosition)
                .setDepartureTime(startTime)
                .setReturnTime(endTime)
                .setCarTypeId(choiceCarTypeId)
                .setDriverId(appointDriverId)
                .setTotalReceivableAmount(totalPrice)
                .setTravelType(String.valueOf(oneOrDoubleWay))
                .setTimeSelectType("1")
                .setUseCarDate(choiceDates.toArray(new String[choiceDates.size()]));
        // Example: a balance of -5 opens the negative-balance dialog. A balance of 80 against a
        // `totalPrice` of 100 opens the not-enough dialog. A balance of 100 or more submits.
        if (avaliableBalance < 0) {
            showTipDialog(FLAG_BALANCE_NEGATIVE, signNannyInfo);
            return;
        }
        if (avaliableBalance < totalPrice) {
            showTipDialog(FLAG_BALANCE_NOT_ENOUGH, signNannyInfo);
            return;
        }

        ApiService.getSubmitNannyOrderAction(getCookieInfo(this), signNannyInfo, this);
    }

    /**
     * Does nothing if the wallet account has not loaded. Only the "WAT0001" account type gets the
     * recharge dialog; any other type gets a toast saying the enterprise balance is too low.
     * Either way, the order is not submitted from here.
     */
    private void showTipDialog(int flag, SignNannyInfo signNannyInfo) {
        if (mWalletAccount == null) {
            return;
        }
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        SubmitOrderDialog orderDialog = new SubmitOrderDialog(NannyContractActivity.this);
        // In the negative-balance case the driver-recharge option is hidden, and only the recharge
        // button stays.
        if (flag == FLAG_BALANCE_NEGATIVE) {
            orderDialog.setDriverRechargeVisible(false);
            orderDialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
        } else {
            orderDialog.setDriverRechargeVisible(true);
            orderDialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
        }

        orderDialog.show();
        orderDialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The recharge button opens the wallet screen for this account's id. The order is not
        // resubmitted automatically afterwards.
        orderDialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到钱包充值模块
                Intent intent = new Intent(NannyContractActivity.this, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new picker on each call. Its range runs from today at 00:00 to
     * `DateFormatUtils.getSevendate()` at 00:00. The chosen time is written both to the tapped
     * view and to `startTime` or `endTime`. The estimate uses these values only the next time
     * `requestExpectCost` runs.
     */
    private void openChooseTimeView(final TextView tv, final int flag) {
        String nowDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false) + " 00:00";
        String afterDate = DateFormatUtils.getSevendate() + " 00:00";
        // 通过日期字符串初始化日期格式
        mTimerPicker = new CustomDatePicker(NannyContractActivity.this,
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        tv.setText(DateFormatUtils.long2Str(timestamp));
                        if (flag == 0) {
                            startTime = DateFormatUtils.long2Str(timestamp);
                        } else {
                            endTime = DateFormatUtils.long2Str(timestamp);
                        }

                    }
                }, nowDate, afterDate);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
        // Opening at `nowDate` places the initial selection at the start of the allowed range.
        mTimerPicker.show(nowDate);
    }

    /**
     * Formats a date as 24-hour "HH:mm", for example 14:05. A new formatter is made per call.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * One-way mode hides the end-time row and its split line and highlights the one-way toggle. It
     * leaves `endTime` as it was.
     */
    private void initOneWay() {
        oneOrDoubleWay = 0;
        oneWay.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        oneWay.setTextColor(getResources().getColor(R.color.white));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.white));
        goAndBack.setTextColor(getResources().getColor(R.color.black_content_text_color));
        endTimeView.setVisibility(View.GONE);
        endTimeSplitLine.setVisibility(View.GONE);
    }

    /**
     * Round-trip mode shows the end position, the end time and the split line, and highlights the
     * round-trip toggle.
     */
    private void initGoAndBack() {
        oneOrDoubleWay = 1;
        oneWay.setBackgroundColor(getResources().getColor(R.color.white));
        oneWay.setTextColor(getResources().getColor(R.color.black_content_text_color));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        goAndBack.setTextColor(getResources().getColor(R.color.white));
        endPositionView.setVisibility(View.VISIBLE);
        endTimeView.setVisibility(View.VISIBLE);
        endTimeSplitLine.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        //事件处理
        initEvent();


        // An empty city id only produces a warning toast. The car-type request is still sent with
        // it.
        if (TextUtils.isEmpty(MainActivity.openCityId)) {

            Toast.makeText(this, "开通区域编号为空，请手动选择开通区域", Toast.LENGTH_SHORT).show();
        }
        //查询服务对应车型信息
        ApiService.getServiceCarInfoAction(getCookieInfo(this), MainActivity.openCityId, MainActivity.serviceTypeId,
                this);
        //获取账户信息
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        orderType = "OT00010";
        dialog = new LoadingDialog(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("《" + getResources().getString(R
                .string.app_name) + "服务协议》");
        spannableStringBuilder.setSpan(new MyURLSpan(Api.userItem), 2,
                spannableStringBuilder.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 2,
                spannableStringBuilder.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProtocol.setText(spannableStringBuilder);
        // Without `LinkMovementMethod`, taps on the `TextView` would not reach the `URLSpan`.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Overrides `URLSpan`'s default click, which would hand the URL to an external viewer. Instead
     * it opens the in-app `WebViewActivity` with the agreement URL and title.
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
            Intent intent = new Intent(NannyContractActivity.this, WebViewActivity.class);
            intent.setAction("LoginProtocolAction");
            intent.putExtra("LoginProtocolUrl", mUrl);
            intent.putExtra("LoginProtocolTitle", getString(R.string.app_name) + "服务协议");
            startActivity(intent);
        }
    }


    /**
     * Called by the car-type dialog with the index of the tapped item in `carTypeInfos`. Records
     * the type's id, name and info, requests a new estimate, then marks exactly that item selected
     * and refreshes the dialog's list.
     */
    @Override
    public void onChoiceCarType(int position) {
        carTypeView.setText(carTypeInfos.get(position).getCarTypeName());
        //选择车型
        choiceCarTypeId = carTypeInfos.get(position).getCarTypeId();
        chooseCarTypeName = carTypeInfos.get(position).getCarTypeName();
        serviceCarInfo = carTypeInfos.get(position);
        requestExpectCost();
        for (int i = 0; i < carTypeInfos.size(); i++) {
            if (i == position) {
                carTypeInfos.get(i).setSelected(true);
            } else {
                carTypeInfos.get(i).setSelected(false);
            }
        }
        choiceCarTypeDialog.setNotificationAdapterChange(carTypeInfos);
    }

    /**
     * Zeroes both prices first, so submission is blocked until the new estimate arrives. One
     * request is sent for each `MainActivity.TITLES` entry named "保姆车", using that entry's service
     * type id.
     */
    private void requestExpectCost() {
        totalPrice = 0;
        packageCost = 0;
        for (OpenServiceTypeInfo openServiceType : MainActivity.TITLES) {
            if ("保姆车".equals(openServiceType.getCarServiceTypeName())) {
                // Coordinates are sent in millionths of a degree (E6, truncated); the request gets
                // start lat/lon then arrive lat/lon.
                int startLatitudeE6 = (int) (1e06 * startPositionLatitude);
                int startLongitudeE6 = (int) (1e06 * startPositionLongitude);
                int arriveLatitudeE6 = (int) (1e06 * arrivePositionLatitude);
                int arriveLongitudeE6 = (int) (1e06 * arrivePositionLongitude);
                ApiService.getExpectCostAction(getCookieInfo(this), startLatitudeE6, startLongitudeE6, arriveLatitudeE6,
                        arriveLongitudeE6, "OT00010", choiceCarTypeId, openServiceType.getCarServiceTypeId(),
                        String.valueOf(oneOrDoubleWay),
                        startTime,
                        endTime,
                        MainActivity.openCityId,
                        this);
            }
        }
    }

    /**
     * All presenters share this loading dialog, so it opens for each request and closes in
     * `onRequestFinish`.
     */
    @Override
    public void onRequestStart() {
        dialog.show();
    }

    @Override
    public void onRequestError(String error) {
        showToast("网络请求错误!");
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    /**
     * An empty or null result leaves the previous list in place. Otherwise the shared list is
     * refilled and the first type's id is preset. `serviceCarInfo` stays null until the user picks
     * a type.
     */
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carTypeInfo) {
        if (carTypeInfo == null || carTypeInfo.size() == 0) {
            showToast("车辆类型获得失败");
            return;
        }
        carTypeInfos.clear();
        carTypeInfos.addAll(carTypeInfo);
        choiceCarTypeId = carTypeInfo.get(0).getCarTypeId();
    }

    @Override
    public void onServiceCarInfoRequestFailure(String msg) {
        showToast("车辆类型获得失败");
    }

    /**
     * Fractional amounts are truncated, so an estimate of 99.8 becomes 99. Charge type 0 shows the
     * estimate; any other type shows the package price.
     */
    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo expectCostInfo) {
        mDetailInfo = expectCostInfo;
        packageCost = (int) expectCostInfo.getPackageFixPrice();
        totalPrice = (int) expectCostInfo.getExpectCost();
        if (mDetailInfo.getChargeType() == 0) {
            oneWayPrice.setText(" ¥ " + totalPrice);
        } else {
            oneWayPrice.setText(" ¥ " + packageCost);
        }
        distance = (int) expectCostInfo.getExpectDistance();
        duration = expectCostInfo.getExpectDurationTime();
    }

    @Override
    public void onExpectCostRequestFailure() {
        showToast("预估价获取失败");
    }

    @Override
    public void onReLogin(String msg) {

    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderDetailInfo) {
        showToast("保姆单签约成功");

    }

    /**
     * Shows the server's message when there is one, otherwise a generic failure text.
     */
    @Override
    public void onSubmitOrderFailure(String msg) {
        showToast(TextUtils.isEmpty(msg) ? "下单失败" : msg);
    }


    /**
     * Only the first returned account is used, both for the balance check and for the recharge
     * target.
     */
    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccounts) {
        if (walletAccounts == null || walletAccounts.size() == 0) {
            showToast("未获取到账户信息");
            return;
        }
        mWalletAccount = walletAccounts.get(0);
        avaliableBalance = walletAccounts.get(0).getWalletAccountAvaliableBalance();
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: ArrivePositionRequestCode arrival point, StartPositionRequestCode start point, ChooseContactsRequestCode passenger contact, plus the date-list
        // and driver codes.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            // `data` is null when the picker closes without a result, and then the current values
            // are kept.
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                // Missing coordinate extras fall back to -1.
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                endPositionView.setText(arrivePosition);
                // A new estimate is requested only once a car type has been chosen.
                if (serviceCarInfo != null) {
                    requestExpectCost();
                }
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                startPositionView.setText(startPosition);
                if (serviceCarInfo != null) {
                    requestExpectCost();
                }
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                // Name and phone are shown separated by three spaces, and are also used as the
                // passenger in the order.
                passengerMessageView.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseDateListRequestCode == requestCode) {
            if (data != null) {
                // Replaces the list object, so the order's use-car dates come from this result.
                choiceDates = data.getStringArrayListExtra("choiceDates");
                dateType = data.getIntExtra("dateType", 0);
                // The label is the date-type text, three spaces, then the joined dates.
                String date = getChoiceDateType(dateType) + "   " + getChoiceDateStr(choiceDates);
                userCarDateView.setText(date);
                Log.v("choiceDate", "kkk==" + getChoiceDateType(dateType) + "==" + getChoiceDateStr(choiceDates));
            }
        } else if (AppConstants.ChooseAppointDriverRequestCode == requestCode) {
            if (data != null) {
                appointDriverId = data.getStringExtra("driverId");
                appointDriverName = data.getStringExtra("driverName");
                mAppointDriver.setText(appointDriverName);
            }
        }
    }

    /**
     * Joins the dates with commas and no trailing comma. For example, ["a","b","c"] becomes
     * "a,b,c". An empty list returns a placeholder text instead.
     */
    private String getChoiceDateStr(ArrayList<String> choiceDate) {
        String dateSrt = "";
        if (choiceDate.size() > 0) {
            for (int i = 0; i < choiceDate.size(); i++) {
                if (i == choiceDate.size() - 1) {
                    dateSrt += choiceDate.get(i);
                } else {
                    dateSrt += choiceDate.get(i) + ",";
                }
            }

        } else dateSrt = "用车日期为空";
        return dateSrt;
    }

    /**
     * Maps date types 0 to 3 to display labels. Any other value returns null.
     */
    private String getChoiceDateType(int type) {
        switch (type) {
            case 0:
                return "每天用车";
            case 1:
                return "自选时间用车";
            case 2:
                return "双休制用车";
            case 3:
                return "单休制用车";
        }
        return null;
    }
}
