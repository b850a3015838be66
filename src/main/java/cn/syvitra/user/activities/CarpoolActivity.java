/*
 * Lets a passenger fill in and publish a carpool trip: start and arrival points, start time,
 * passenger count, message, thank fee, wallet account and whether the ride may be shared. onCreate
 * binds the views, reads the start point from the launching Intent, builds the pickers and starts
 * the account and unfinished-order requests. Every network result comes back to this activity
 * through the presenter interfaces it implements. Choosing a passenger count or changing either
 * position requests a fare estimate, and publishing is allowed only after an estimate has filled
 * totalPrice and mDetailInfo. Sub-screens return their choices through onActivityResult, keyed by
 * request code.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import cn.syvitra.user.dialog.CancelOrSureDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.widget.AddThankFreePicker;
import cn.syvitra.user.views.widget.ChoicePersonNumberPicker;
import cn.syvitra.user.views.widget.LeaveMessagePicker;
import cn.syvitra.user.views.widget.OtherThankFreePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CarpoolActivity extends BaseActivity implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter, PublishCarPoolOrderPresenter, ExpectCostPresenter, UsableCouponListPresenter, WalletAccountPresenter, SubmitOrderPresenter2 {

    @Bind(R.id.immediatelyCallCarForOther)
    TextView mImmediatelyCallCarForOther;

    @Bind(R.id.immediatelyCallCarStartPosition)
    TextView mImmediatelyCallCarStartPosition;

    @Bind(R.id.immediatelyCallCarArrivePosition)
    TextView mImmediatelyCallCarArrivePosition;

    @Bind(R.id.immediatelyCallCarTypeListView)
    RecyclerView mImmediatelyCallCarTypeListView;
    @Bind(R.id.immediatelyCallCarServiceCarDesc)
    TextView mImmediatelyCallCarServiceCarDesc;
    @Bind(R.id.immediatelyCallCarWithUserAccount)
    TextView mImmediatelyCallCarWithUserAccount;
    @Bind(R.id.immediatelyCallCarWithUserAccountLayout)
    LinearLayout mImmediatelyCallCarWithUserAccountLayout;
    @Bind(R.id.immediatelyCallCarWithUserAccountLayoutRoot)
    LinearLayout mImmediatelyCallCarWithUserAccountLayoutRoot;

    @Bind(R.id.begin_service_time)
    TextView beginServiceTime;

    @Bind(R.id.person_number)
    TextView personNumber;
    @Bind(R.id.leave_a_message)
    TextView leaveAMmessage;
    @Bind(R.id.add_thank_fee)
    TextView addThankFee;
    @Bind(R.id.thank_fee)
    TextView thankFee;
    @Bind(R.id.allow_car_pool)
    CheckBox allowCarPool;

    @Bind(R.id.carpooled_cost_title)
    TextView carpooledCostTitle;
    @Bind(R.id.carpooled_cost)
    TextView carpooledCost;
    @Bind(R.id.carpooled_dan_wei)
    TextView carpooledDanWei;
    @Bind(R.id.uncarpooled_cost_title)
    TextView uncarpooledCostTitle;
    @Bind(R.id.uncarpooled_cost)
    TextView uncarpooledCost;
    @Bind(R.id.uncarpooled_cost_dan_wei)
    TextView uncarpooledCostDanWei;

    /**
     * Pickers are built once during onCreate and reused for every show. Each hands its choice to a
     * ResultHandler that writes into the matching text view.
     */
    private AddThankFreePicker addThankFreePicker;
    private OtherThankFreePicker otherThankFreePicker;
    private ChoicePersonNumberPicker personNumberPicker;
    private LeaveMessagePicker leaveMessagePicker;
    private CustomDatePicker earlyDatePicker;
    private CustomDatePicker lateDatePicker;

    /**
     * Positions are held in degrees. Each request converts them to integer millionths by
     * multiplying by 1000000 and truncating, so 30.5 becomes 30500000. A missing extra leaves -1,
     * which becomes -1000000.
     */
    private double startPositionLongitude;
    private double startPositionLatitude;
    private String startPosition;
    private String startPositionDetail;
    private double arrivePositionLongitude;
    private double arrivePositionLatitude;
    private String arrivePosition;
    private String arrivePositionDetail;
    /**
     * mList is the same list object handed to the adapter in initData. It is refilled in place
     * with clear and addAll rather than replaced, so the adapter keeps seeing it.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();
    private ServiceCarRecyclerAdapter mAdapter;
    /**
     * The car type defaults to the first item of the service car list and changes when an item is
     * tapped.
     */
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    private CarTypeInfo serviceCarInfo;
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    /**
     * couponId and couponName are set only from the coupon request-code result. couponId goes into
     * the published order and stays null when no coupon was chosen.
     */
    private String couponId;
    private String couponName;
    /**
     * A null mWalletAccount means no account has arrived yet. Publishing is refused and
     * showTipDialog returns early until it is set.
     */
    private WalletAccount mWalletAccount;
    /**
     * Contact details stay null unless ChooseContactsActivity returns them, and they are copied
     * into the order's passenger fields.
     */
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    /**
     * Both hold yyyy-MM-dd HH:mm text and both start as the current minute. earlyTime follows the
     * start-time picker, and both are sent with the published order.
     */
    private String earlyTime;
    private String lateTime;
    /**
     * One loading dialog is shared by every request: onRequestStart shows it and onRequestFinish
     * dismisses it.
     */
    private LoadingDialog dialog;

    /**
     * relationCustomerId comes from the current wallet account and is passed to the coupon-list
     * request.
     */
    private String relationCustomerId;

    /**
     * mOrderType stays null until the passenger-count picker reports, and resetExpectCost makes no
     * request before then. mOrderTypeNumber is sent as text with the published order.
     */
    private String mOrderType;
    private int mOrderTypeNumber;
    private int distance;
    private int duration;
    /**
     * A totalPrice of 0 means no estimate is available, and onClick refuses to publish in that
     * state. It is zeroed again whenever a position changes or an estimate fails.
     */
    private float totalPrice = 0f;
    private float packageCost = 0f;
    private OrderDetailInfo mDetailInfo;
    private float carpoolingExpectCost;
    /**
     * avaliableBalance is copied from the current wallet account and is compared with 0 and with
     * totalPrice before publishing.
     */
    private float avaliableBalance;
    /**
     * The two flags tell showTipDialog which prompt to build; only their equality is tested.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;//余额不足
    private int FLAG_BALANCE_NEGATIVE = 1;//余额为负

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool);
        // Binding must come before the init calls below, because they write into bound views such
        // as the start-position and start-time labels.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.carPoolBack));
        dialog = new LoadingDialog(CarpoolActivity.this);
        initData();
        initDatePicker();
        intPersonNumberPicker();
        initLeaveMessagePicker();
        // This may run before initOtherThankFreePicker because its handler reads
        // otherThankFreePicker only when the user later picks 其他.
        initAddThankFreePicker();
        initOtherThankFreePicker();

        // Toggling only recolours the two price rows. It does not request a new estimate, although
        // the checkbox state is sent with each estimate request and with the published order.
        allowCarPool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the carpooled labels take not_normal_text_color_3 and the
                // uncarpooled labels take black_content_text_color; unchecked swaps the two
                // colours.
                if (isChecked) {
                    carpooledCostTitle.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                    carpooledCost.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                    carpooledDanWei.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                    uncarpooledCostTitle.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                    uncarpooledCost.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                    uncarpooledCostDanWei.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                } else {
                    carpooledCostTitle.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                    carpooledCost.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                    carpooledDanWei.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.black_content_text_color));
                    uncarpooledCostTitle.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                    uncarpooledCost.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                    uncarpooledCostDanWei.setTextColor(ContextCompat.getColor(CarpoolActivity.this, R.color.not_normal_text_color_3));
                }
            }
        });
    }

    private void initAddThankFreePicker() {
        addThankFreePicker = new AddThankFreePicker(CarpoolActivity.this, new AddThankFreePicker.ResultHandler() {
            @Override
            public void handle(String fee) {
                // Choosing 其他 opens the free-amount picker, whose handler writes to the same
                // thankFee view; any other choice is written at once. The view's trimmed text is
                // what gets published.
                if ("其他".equals(fee)) {
                    otherThankFreePicker.show();
                } else {
                    thankFee.setText(fee);
                }
            }
        });

        SpannableString stringBuilder = new SpannableString("感谢费");
        addThankFreePicker.setTimeDialogTitle(stringBuilder);
    }

    private void initLeaveMessagePicker() {
        leaveMessagePicker = new LeaveMessagePicker(CarpoolActivity.this, new LeaveMessagePicker.ResultHandler() {
            @Override
            public void handle(String message) {
                // The view is the only store of the message; onClick reads it back, trimmed, when
                // publishing.
                leaveAMmessage.setText(message);
            }
        });

        SpannableString stringBuilder = new SpannableString("留言");
        leaveMessagePicker.setTimeDialogTitle(stringBuilder);
    }

    private void intPersonNumberPicker() {
        personNumberPicker = new ChoicePersonNumberPicker(CarpoolActivity.this, new ChoicePersonNumberPicker.ResultHandler() {

            @Override
            public void handle(String personNumberText, String orderType, int orderTypeNumber) {
                personNumber.setText(personNumberText);
                // orderType is kept for later estimates and for the order itself, and
                // orderTypeNumber is sent as text on publish.
                mOrderType = orderType;
                mOrderTypeNumber = orderTypeNumber;

                // The estimate needs both addresses. Before an arrival is chosen only the type is
                // stored, and resetExpectCost requests the estimate once the arrival arrives.
                if (!TextUtils.isEmpty(arrivePosition) && !TextUtils.isEmpty(startPosition)) {
                    // Unlike resetExpectCost, this does not zero the previous estimate first, so
                    // the old totalPrice stays in place until the new result comes back.
                    ApiService.getCarPoolExpectCostAction(getCookieInfo(CarpoolActivity.this), (int) (startPositionLatitude * 1000000), (int) (startPositionLongitude * 1000000),
                            (int) (arrivePositionLatitude * 1000000), (int) (arrivePositionLongitude * 1000000), orderType, allowCarPool.isChecked(), CarpoolActivity.this);
                }
            }
        });
        SpannableString stringBuilder = new SpannableString("请选择出行人数");
        personNumberPicker.setTimeDialogTitle(stringBuilder);
    }

    private void initOtherThankFreePicker() {
        otherThankFreePicker = new OtherThankFreePicker(CarpoolActivity.this, new OtherThankFreePicker.ResultHandler() {
            @Override
            public void handle(String fee) {
                thankFee.setText(fee);
            }
        });
    }

    /**
     * Sets the shown start time, earlyTime and lateTime to the current minute, then builds the
     * start-time picker with bounds formatted by the same pattern.
     */
    private void initDatePicker() {
        // sdf is captured by the picker callback, so a picked timestamp is formatted to the same
        // minute precision as the initial text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        beginServiceTime.setText(now);
        earlyTime = now;
        lateTime = now;


        // cal and cal2 are the start-time picker's range, from now to one year ahead.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));//设置年份
        //最大时间
        Calendar cal2 = Calendar.getInstance();
        // cal2 is taken as now plus one year and becomes the picker's upper bound after sdf
        // formats it.
        cal2.set(Calendar.YEAR, cal2.get(Calendar.YEAR) + 1);
        earlyDatePicker = new CustomDatePicker(CarpoolActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only earlyTime and the label change here; lateTime keeps its initial value.
                earlyTime = sdf.format(new Date(timestamp));
                beginServiceTime.setText(earlyTime);
            }
        }, sdf.format(cal.getTime()), sdf.format(cal2.getTime()));
        earlyDatePicker.setCanShowPreciseTime(true);
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras leave -1 degrees. A null startPosition is shown as empty text by setText.
        startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
        startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
        startPosition = intent.getStringExtra("startPosition");
        startPositionDetail = intent.getStringExtra("startPositionDetail");
        mImmediatelyCallCarStartPosition.setText(startPosition);

        // The adapter wraps mList, so later changes to the list need notifyDataSetChanged to show.
        mAdapter = new ServiceCarRecyclerAdapter(this, mList);
        mImmediatelyCallCarTypeListView.setAdapter(mAdapter);
        mImmediatelyCallCarTypeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Item taps come back to onItemClick on this activity.
        mAdapter.setOnItemClickListener(this);
        // Both requests use this activity as callback and report through the presenter methods
        // below, along with onRequestStart and onRequestFinish for the loading dialog.
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(CarpoolActivity.this), this);
        ApiService.getUnCommeleteCarPoolOrder(getCookieInfo(CarpoolActivity.this), getCustomerId(CarpoolActivity.this), this);
    }

    @OnClick({R.id.carPoolBack, R.id.carPoolPublishOrder, R.id.immediatelyCallCarArrivePosition, R.id.immediatelyCallCarWithUserAccountLayout, R.id.leave_a_message, R.id.person_number, R.id.immediatelyCallCarStartPosition, R.id.immediatelyCallCarForOtherLayout, R.id.add_thank_fee, R.id.begin_service_time})
    public void onClick(View view) {
        // Dispatches by view id. The ids must match both the @OnClick list and the listeners
        // attached by the view binder.
        switch (view.getId()) {
            case R.id.carPoolBack:
                finish();
                break;
            case R.id.carPoolPublishOrder:
                //发布拼车订单
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }

                if (TextUtils.isEmpty(mImmediatelyCallCarArrivePosition.getText().toString())) {
                    showToast("下车地点不能为空");
                    return;
                }

                // For example, right after a new arrival is chosen, resetExpectCost sets
                // totalPrice to 0, so a tap before the estimate returns shows the wait toast.
                if (totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }

                OrderDetailInfo info = new OrderDetailInfo();
                // mDetailInfo is non-null here. totalPrice becomes non-zero only in
                // onExpectCostRequestSuccess, which sets mDetailInfo in the same call, and each
                // path that clears mDetailInfo also zeroes totalPrice.
                info.setOrderType(mOrderType).setOrderBeginAddress(startPosition).setOrderBeginAddressDetail(startPositionDetail).setOrderBeginAddressLatitude((int) (startPositionLatitude * 1000000)).setOrderBeginAddressLongitude((int) (startPositionLongitude * 1000000))
                        .setOrderTargetAddress(arrivePosition).setOrderTargetAddressDetail(arrivePositionDetail).setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1000000)).setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1000000))
                        .setOrderCarTypeId(chooseCarTypeId).setOrderCarTypeName(chooseCarTypeName).setExpectDistance(distance).setExpectDurationTime(duration).setExpectCost(totalPrice).setCarpoolingExpectCost(packageCost)
                        .setPassengerName(contactsName).setPassengerPhone(contactsPhone).setPassengerMessage(contactMessage).setCouponId(couponId).setCustomerId(getCustomerId(this))
                        .setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType());//将后台返回的支付方式传给后台。

                // The negative check runs first and passes no order, since that prompt hides
                // driver recharge. A balance of -5 shows it whatever totalPrice is.
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                    return;
                }

                // With a balance of 30 and a totalPrice of 45.5, the not-enough prompt receives
                // the built order so that its driver-recharge button can submit it.
                if (avaliableBalance < totalPrice) {
                    showTipDialog(FLAG_BALANCE_NOT_ENOUGH, info);
                    return;
                }
                // The carpool flag is sent as "1" or "0", and the thank fee as the user picked it
                // (empty when none). Its result arrives in
                // onPublishCarPoolOrderSuccess or onPublishCarPoolOrderFailure.
                ApiService.carPoolPubLishOrder(getCookieInfo(this), info, this, earlyTime, lateTime, allowCarPool.isChecked() ? "1" : "0", String.valueOf(mOrderTypeNumber), thankFee.getText().toString().trim(), leaveAMmessage.getText().toString().trim());
                break;
            // Request code ArrivePositionRequestCode is arrival, StartPositionRequestCode is start and ChooseContactsRequestCode is contact. These codes must match the
            // branches in onActivityResult.
            case R.id.immediatelyCallCarArrivePosition:
                // The action string tells ChoosePositionActivity which position it is choosing,
                // and the fade animations replace the default transition.
                Intent intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction("ChooseArrivePositionAction");
                startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.immediatelyCallCarStartPosition:
                Intent intent1 = new Intent(this, ChoosePositionActivity.class);
                intent1.setAction("ChooseStartPositionAction");
                startActivityForResult(intent1, AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.immediatelyCallCarWithUserAccountLayout:
                // The already loaded account list is passed to the chooser, which returns the
                // chosen account in the walletAccount extra.
                Intent walletAccountIntent = new Intent(this, ChooseWalletAccountActivity.class);
                walletAccountIntent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(walletAccountIntent, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.immediatelyCallCarForOtherLayout:
                Intent intent2 = new Intent(this, ChooseContactsActivity.class);
                startActivityForResult(intent2, AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.begin_service_time:
                // The picker opens at the time currently shown.
                earlyDatePicker.show(beginServiceTime.getText().toString());
                break;
            case R.id.person_number:
                personNumberPicker.show();
                break;
            case R.id.leave_a_message:
                leaveMessagePicker.show();
                break;
            case R.id.add_thank_fee:
                addThankFreePicker.show();
                break;
        }
    }

    //余额不足或为负时弹出充值提示
    private void showTipDialog(final int flag, final OrderDetailInfo orderInfo) {
        // Called from onClick and from the account results. Without an account there is nothing to
        // recharge, so it returns.
        if (mWalletAccount == null) {
            return;
        }

        // Only accounts whose type equals WAT0001 get the recharge dialog; any other type gets a
        // toast and no dialog.
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        final SubmitOrderDialog dialog = new SubmitOrderDialog(CarpoolActivity.this);
        // The negative prompt hides driver recharge, while the not-enough prompt shows it. Both
        // offer 充值.
        if (flag == FLAG_BALANCE_NEGATIVE) {
            dialog.setDriverRechargeVisible(false);
            dialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
        } else {
            dialog.setDriverRechargeVisible(true);
            dialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
        }

        dialog.show();
        // The driver-recharge button submits orderInfo through getSubmitOrderAction with this
        // activity as callback. That button is visible only in the not-enough case, where
        // orderInfo is the built order.
        dialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用司机代充接口
                ApiService.getSubmitOrderAction(getCookieInfo(CarpoolActivity.this), orderInfo, CarpoolActivity.this);
            }
        });
        // Recharging opens the wallet screen for the current account and finishes this one, so the
        // trip form has to be filled in again afterwards.
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去充值，并结束当前activity
                Intent intent = new Intent(CarpoolActivity.this, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    public void onItemClick(TextView textView, ImageView imageView, int position) {
        // All four reads use the same position. For example, position 2 sets the id, name, info
        // and description from mList.get(2).
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        mImmediatelyCallCarServiceCarDesc.setText(mList.get(position).getCarTypeDesc());

        // Clearing runs before the tapped item is highlighted; otherwise the loop would reset that
        // item too.
        clearAllViewBackground();
        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
    }

    // 显示的清空所有的recyclerView已显示的View
    protected void clearAllViewBackground() {
        // Only holders that are currently laid out can be reached.
        // findViewHolderForAdapterPosition returns null for the others, and those are skipped.
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder holder = mImmediatelyCallCarTypeListView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                ((TextView) holder.itemView.findViewById(R.id.itemServiceCarName)).setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ((ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected)).setImageResource(0);
            }
        }
    }

    /**
     * Branches on requestCode only and ignores resultCode. A null data Intent leaves all state as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                // -1 stands in for a missing extra, as in initData.
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                mImmediatelyCallCarArrivePosition.setText(arrivePosition);
                // The old estimate is dropped before the date picker opens, so a stale price
                // cannot be published while the new one is pending.
                resetExpectCost();
                earlyDatePicker.show(beginServiceTime.getText().toString());
            }
            // 修改上车地点
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                mImmediatelyCallCarStartPosition.setText(startPosition);
                // A new start point also invalidates the estimate, just as a new arrival does.
                resetExpectCost();
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
//           选择联系人
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactsMessage");
                // Name and phone are shown with three spaces between them. The message becomes the
                // order's passenger message.
                mImmediatelyCallCarForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
//           选择优惠券
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                TextUtils.isEmpty(couponName);
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                // This replaces the default first account. The label shows 个人账户 when the account
                // has no group customer name.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mImmediatelyCallCarWithUserAccount.setText("个人账户");
                } else {
                    mImmediatelyCallCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                // The coupon list is requested only once an estimate exists, because totalPrice is
                // passed as the amount.
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(this), relationCustomerId, totalPrice, this);
                }

                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                // Only a negative balance prompts here. An insufficient balance is checked again
                // when publishing.
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    /**
     * Drops the estimate for the previous route and, once a passenger count is known, requests a
     * new one for the current start and arrival.
     */
    private void resetExpectCost() {
        mDetailInfo = null;
        totalPrice = 0;
        packageCost = 0;
        distance = 0;
        duration = 0;
        // If no passenger count has been chosen, mOrderType is null: the fields are still zeroed
        // but nothing is requested. The passenger picker's handler then requests the estimate
        // later.
        if (mOrderType != null && !TextUtils.isEmpty(arrivePosition) && !TextUtils.isEmpty(startPosition)) {
            ApiService.getCarPoolExpectCostAction(getCookieInfo(CarpoolActivity.this), (int) (startPositionLatitude * 1000000), (int) (startPositionLongitude * 1000000),
                    (int) (arrivePositionLatitude * 1000000), (int) (arrivePositionLongitude * 1000000), mOrderType, allowCarPool.isChecked(), CarpoolActivity.this);
        }
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo info) {
        // The whole info is kept because publishing reads its charge type. The carpool and
        // non-carpool costs fill the two price rows, and the distance is truncated to an int.
        mDetailInfo = info;
        packageCost = info.getCarpoolExpectCost();
        totalPrice = info.getExpectCost();
        carpooledCost.setText(String.valueOf(info.getCarpoolExpectCost()));
        uncarpooledCost.setText(String.valueOf(info.getExpectCost()));
        distance = (int) info.getExpectDistance();
        duration = info.getExpectDurationTime();
    }

    @Override
    public void onExpectCostRequestFailure() {
        // The loading dialog is dismissed and the same fields are zeroed as in resetExpectCost, so
        // publishing stays blocked until a later estimate succeeds.
        dialog.dismiss();
        mDetailInfo = null;
        totalPrice = 0;
        packageCost = 0;
        distance = 0;
        duration = 0;
        showToast("预估价估算失败");
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carTypeInfoList) {
        // The list is refilled in place so that the adapter's reference stays valid.
        mList.clear();
        mList.addAll(carTypeInfoList);
        if (mList != null && mList.size() > 0) {
            // The first type is preselected and its description shown, so an order can be
            // published without tapping any item.
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mImmediatelyCallCarServiceCarDesc.setText(mList.get(0).getCarTypeDesc());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void onServiceCarInfoRequestFailure(String reason) {
        showToast(errorCodeToString(reason));
    }

    @Override
    public void onSubmitOrderFailure(QueryResult result) {
        // The server's exception message is shown as is.
        showToast(result.getExceptionMessage());
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccounts) {
        // clear empties the old list, then the field points at the returned list, which is later
        // passed to ChooseWalletAccountActivity.
        mWalletAccountList.clear();
        mWalletAccountList = walletAccounts;
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        // The first account is the default and is labelled 个人账户.
        mWalletAccount = mWalletAccountList.get(0);
        mImmediatelyCallCarWithUserAccount.setText("个人账户");
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        // With one account the chooser row is hidden, and a negative balance prompts at once after
        // the loading dialog is dismissed. With several accounts the row is shown and no balance
        // check runs here.
        if (mWalletAccountList.size() == 1) {
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            //查看余额
            if (avaliableBalance < 0) {
                dialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure mWalletAccount stays null, so publishing shows 未获取到账户信息.
     */
    @Override
    public void onWalletAccountRequestFailure() {

    }

    /**
     * Shows the loading dialog; onRequestFinish dismisses the same dialog field.
     */
    @Override
    public void onRequestStart() {
        dialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // Every request error shows the same generic server-connection string; the error text
        // itself is not shown.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorMsg) {
        // Shows the reason, clears the login state through ExitLoginSuccess, opens the login
        // screen and closes this one.
        showToast(errorCodeToString(errorMsg));
        ExitLoginSuccess(CarpoolActivity.this);
        startActivity(new Intent(CarpoolActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onPublishCarPoolOrderFailure(String result) {
        showToast(result);
    }

    @Override
    public void onPublishCarPoolOrderSuccess(String result, Boolean isSuc) {
        // Success opens the publish-success screen, finishes this one and shows a toast; result
        // and isSuc are not read.
        startActivity(new Intent(CarpoolActivity.this, CarPoolPublishSuccessActivity.class));
        finish();
        Toast.makeText(CarpoolActivity.this, "行程发布成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * This and the other empty callbacks below belong to the implemented presenter interfaces and
     * do nothing on this screen.
     */
    @Override
    public void addThankFreeCostSuc(Boolean isSuc) {

    }

    @Override
    public void carPoolBoarded(Boolean isSuc) {

    }

    @Override
    public void getNearCarPoolOrderSuccess(List<HitchhikeOrder> hitchhikeOrders) {

    }

    @Override
    public void carPoolArriveDestination(Boolean isSuc) {

    }

    @Override
    public void cancelCarPoolOrderSuc(Boolean isSuc) {

    }

    @Override
    public void onSubmitOrderSuccess(String result, OrderDetailInfo orderInfo) {

    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> couponInfoArrayList) {

    }

    @Override
    public void onUsableCouponRequestFailure() {

    }

    /**
     * Any unfinished order in orders prompts the user, and choosing
     * "进入" calls onSureEnterMyOrderActivity.
     */
    @Override
    public void getUnCommeleteCarPoolOrderSuccess(ArrayList<HitchhikeOrder> orders) {
        if(orders!= null && orders.size() > 0){
            // The local dialog hides the loading dialog field only inside this method, so the
            // loading dialog is left as it was.
            CancelOrSureDialog dialog = new CancelOrSureDialog(CarpoolActivity.this);
            dialog.show();
            dialog.setDialogTitle("您还有未完成的订单，是否进入?", "取消", "进入");
            dialog.setOnDialogSureListener(this);
        }
    }

    @Override
    public void onSureEnterMyOrderActivity() {
        // Opens the same destination as a successful publish and finishes this screen.
        startActivity(new Intent(this, CarPoolPublishSuccessActivity.class));
        finish();
    }

}
