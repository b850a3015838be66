/*
 * Drives a screen for booking a car: the user picks a car type, a time, start and destination, an
 * optional passenger, a coupon and a paying wallet account, and the fragment then submits the
 * order. It is the callback for five presenter interfaces, and ApiService results flow back
 * through them into shared fields. The car-type list sets a default selection, a known destination
 * triggers a cost estimate, each estimate triggers a coupon lookup priced by it, and the wallet
 * response sets the account and balance. Picker activities return through onActivityResult, keyed
 * by request code. Placing an order in onClick reads all of these fields, so it is refused until
 * the account, the selected type and a nonzero estimate are present.
 */
package cn.syvitra.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CanUseCouponActivity;
import cn.syvitra.user.activities.ChooseContactsActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.ChooseWalletAccountActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.ProjectionCostDetailActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.adapter.ServiceCarRecyclerAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.CostRulerDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用途：送机界面
 */
public class SendPlaneFragment extends BaseFragment implements ServiceCarRecyclerAdapter.ItemClickListener, WalletAccountPresenter, ServiceCarInfoPresenter, SubmitOrderPresenter2, ExpectCostPresenter, UsableCouponListPresenter {
    /**
     * The fourteen view fields are filled by the generated binder once onCreateView inflates the
     * layout and are nulled again in onDestroyView, so they hold views only between those two
     * calls.
     */
    @Bind(R.id.sendPlaneForOther)
    TextView mSendPlaneForOther;
    @Bind(R.id.sendPlaneChooseTime)
    TextView mSendPlaneChooseTime;
    @Bind(R.id.sendPlaneStartPosition)
    TextView mSendPlaneStartPosition;
    @Bind(R.id.sendPlaneArrivePosition)
    TextView mSendPlaneArrivePosition;
    @Bind(R.id.sendPlaneTypeListView)
    RecyclerView mSendPlaneTypeListView;
    @Bind(R.id.sendPlaneCoupon)
    TextView mSendPlaneCoupon;
    @Bind(R.id.sendPlaneCouponLayout)
    LinearLayout mSendPlaneCouponLayout;
    @Bind(R.id.sendPlaneAppointmentMoney)
    TextView mSendPlaneAppointmentMoney;
    @Bind(R.id.sendPlaneDesc)
    TextView mSendPlaneDesc;
    @Bind(R.id.sendPlaneWithUserAccount)
    TextView mSendPlaneWithUserAccount;
    @Bind(R.id.sendPlaneWithUserAccountLayout)
    LinearLayout mSendPlaneWithUserAccountLayout;
    @Bind(R.id.sendPlaneWithUserAccountLayoutRoot)
    LinearLayout mSendPlaneWithUserAccountLayoutRoot;
    @Bind(R.id.sendPlaneProjectionDetail)
    TextView mSendPlaneProjectionDetail;
    @Bind(R.id.sendPlaneChargeTypeTip)
    TextView mSendPlaneChargeTypeTip;
    /**
     * Selected car type: the first loaded type by default, replaced on each item tap; onClick
     * needs it non-null to show pricing or to place an order.
     */
    private CarTypeInfo serviceCarInfo;
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    /**
     * Set only by openChooseTimeView in getTime's yyyy-MM-dd HH:mm:ss form; it stays null until
     * the time view is tapped, and ordering is refused while it is empty.
     */
    private String appointmentTime;
    private ServiceCarRecyclerAdapter mAdapter;
    private String arrivePosition;
    private String arrivePositionDetail;
    /**
     * Coordinates are kept in degrees and multiplied by 10^6, then truncated to int, whenever they
     * are sent, so 31.2304162 goes out as 31230416. A picker result that lacks a coordinate stores
     * -1, which is sent as -1000000.
     */
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    private String startPosition;
    private String startPositionDetail;
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    private String couponName;
    private String couponId;
    /**
     * isInited means the view exists. isDataLoaded turns true only after a non-empty car-type list
     * arrives, and while it is false initData rebuilds the adapter and fetches the list again.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;
    /**
     * One loading dialog serves every request: onRequestStart shows it and onRequestFinish
     * dismisses it.
     */
    private LoadingDialog mDialog;
    private List<CarTypeInfo> mList = new ArrayList<>();
    /**
     * Replaced as a whole by each coupon response; while it is empty, tapping the coupon row shows
     * a toast instead of opening the picker.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    private WalletAccount mWalletAccount;
    /**
     * Last successful estimate response; it is null before the first estimate and after a failed
     * one, and either case blocks ordering and the pricing detail view.
     */
    private OrderDetailInfo mDetailInfo;
    private String relationCustomerId;
    /**
     * Passed to showTipDialog as balanceState; only the negative value hides the driver-recharge
     * action.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;
    /**
     * Balance of the selected wallet account, compared with totalPrice when ordering.
     */
    private float avaliableBalance;
    private float distance;
    private int duration;
    /**
     * Truncated amounts taken from the latest estimate; 0 means no usable value, and ordering is
     * refused while the value required by the charge type is 0.
     */
    private int totalPrice = 0;
    private int packageCost = 0;

    public static SendPlaneFragment newInstance() {
        return new SendPlaneFragment();
    }

    /**
     * The loading dialog is created once per fragment instance, before any request can reach
     * onRequestStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_send_plane, container, false);
        // Binding fills the view fields and click listeners, and it has to come before initData,
        // which reads the RecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isInited is set before initData so that initData's guard lets the first load through
        // when the fragment is already visible.
        isInited = true;

        initData();
    }

    /**
     * Shares initData with onViewCreated; the guard inside makes a call do nothing until the view
     * exists and isVisible is true.
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    /**
     * The wallet-account request goes out on every call that passes the guard, so the account and
     * balance refresh each time, while the car-type list is fetched only until one non-empty list
     * has loaded.
     */
    private void initData() {
        if (isVisible && isInited) {
            ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);

            // A new adapter is also made when the RecyclerView has none, as after the view is
            // recreated while isDataLoaded is already true; the adapter wraps the existing mList,
            // so types loaded earlier show again without a refetch.
            if (!isDataLoaded || mSendPlaneTypeListView.getAdapter() == null) {
                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                mSendPlaneTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mSendPlaneTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
            }
            if (!isDataLoaded) {
                // MainActivity.openCityId is read at call time; the result comes back in
                // onServiceCarInfoRequestSuccess or onServiceCarInfoRequestFailure.
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), MainActivity.openCityId, null, this);
            }
        }
    }

    /**
     * No picker is shown: the displayed text and appointmentTime get the same string, so a tap at
     * 14:00:00 sets a time of 14:05:00 on the same day.
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        // 默认预约时间为五分钟后
        String time = getTime(new Date(System.currentTimeMillis() + 5 * 60 * 1000));
        mSendPlaneChooseTime.setText(time);
        appointmentTime = time;
    }

    /**
     * Does nothing when no account is selected, and an account whose type is not the "WAT0001"
     * literal only gets a toast. Otherwise it opens a dialog whose driver-recharge action submits
     * the given order and whose recharge action opens WalletActivity for the selected account and
     * finishes the host activity. Callers pass a null order only with FLAG_BALANCE_NEGATIVE, where
     * the driver-recharge action is hidden.
     */
    private void showTipDialog(int balanceState, final OrderDetailInfo info) {
        if (mWalletAccount == null) {
            return;
        }
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        final SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
        if (balanceState == FLAG_BALANCE_NEGATIVE) {
            dialog.setDriverRechargeVisible(false);
            dialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
        } else {
            dialog.setDriverRechargeVisible(true);
            dialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
        }
        dialog.show();
        dialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the order that was built when the call-car button was tapped, unchanged,
                // and the result comes back through onSubmitOrderSuccess or onSubmitOrderFailure.
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), info, SendPlaneFragment.this);
            }
        });
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Records the tapped type as the selection, then resets and re-highlights the rows. The
     * estimate depends on the car type, so a new one is requested whenever a destination is
     * already shown; its result arrives in onExpectCostRequestSuccess or
     * onExpectCostRequestFailure.
     */
    @Override
    public void onItemClick(TextView textView, ImageView imageView, int position) {
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        // Clearing has to come before highlighting, or the tapped row would be reset as well.
        clearAllViewBackground();
        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
        // Tests the on-screen destination label rather than the arrivePosition field; coordinates
        // are scaled by 10^6 as for the fields above.
        if (!TextUtils.isEmpty(mSendPlaneArrivePosition.getText().toString().trim())) {
            // 已经有到达目的地，需要获取预估价
            ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * Math.pow(10, 6)),
                    (int) (startPositionLongitude * Math.pow(10, 6)), (int) (arrivePositionLatitude * Math.pow(10, 6)),
                    (int) (arrivePositionLongitude * Math.pow(10, 6)), "OT00004", chooseCarTypeId,
                    MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, SendPlaneFragment.this);
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that have no laid-out holder, so
     * only rows currently on screen are reset.
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder holder = mSendPlaneTypeListView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TextView name = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                name.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ImageView selectedIcon = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                // A resource id of 0 clears the selection icon.
                selectedIcon.setImageResource(0);
            }
        }
    }

    /**
     * One handler serves all eight bound ids and branches on the view id. Picker cases start
     * activities whose results come back through onActivityResult under the matching request code.
     */
    @OnClick({R.id.sendPlaneForOtherLayout, R.id.sendPlaneStartPosition, R.id.sendPlaneArrivePosition,
            R.id.sendPlaneCallCar, R.id.sendPlaneCouponLayout, R.id.sendPlaneChooseTime,
            R.id.sendPlaneWithUserAccountLayout, R.id.sendPlaneProjectionDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendPlaneChooseTime:
                openChooseTimeView();
                break;
            case R.id.sendPlaneProjectionDetail:
                // Needs both a selected type and an estimate. Charge type 0 opens a detail
                // activity carrying both, and any other charge type shows CostRulerDialog built
                // from the estimate alone.
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                if (mDetailInfo.getChargeType() == 0) {
                    Intent intent = new Intent(mContext, ProjectionCostDetailActivity.class);
                    intent.putExtra("serviceCarInfo", serviceCarInfo);
                    intent.putExtra("detailInfo", mDetailInfo);
                    startActivity(intent);
                } else {
                    CostRulerDialog dialog = new CostRulerDialog(mContext);
                    dialog.setCostData(mDetailInfo);
                    dialog.show();
                }
                break;
            case R.id.sendPlaneStartPosition:
                Intent intent = new Intent(mContext, ChoosePositionActivity.class);
                intent.setAction("ChooseStartPositionAction");
                // Request code StartPositionRequestCode returns a start position, and request code ArrivePositionRequestCode below returns a
                // destination. onActivityResult relies on these values.
                startActivityForResult(intent, AppConstants.StartPositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.sendPlaneArrivePosition:
                Intent intent2 = new Intent(mContext, ChoosePositionActivity.class);
                intent2.setAction("ChooseArrivePositionAction");
                startActivityForResult(intent2, AppConstants.ArrivePositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.sendPlaneWithUserAccountLayout:
                // Hands the picker the list from the last wallet response; the chosen account
                // returns under ChooseWalletAccountRequestCode.
                Intent intent1 = new Intent(mContext, ChooseWalletAccountActivity.class);
                intent1.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(intent1, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.sendPlaneCouponLayout:
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                Intent intent3 = new Intent(mContext, CanUseCouponActivity.class);
                intent3.setAction("ChooseUsableCouponAction");
                intent3.putExtra("couponList", mCouponInfos);
                startActivityForResult(intent3, AppConstants.ChooseCouponRequestCode);
                break;
            case R.id.sendPlaneForOtherLayout:
                startActivityForResult(new Intent(mContext, ChooseContactsActivity.class), AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.sendPlaneCallCar:
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                // Checks run in a fixed order: account, pricing info, price ready for the charge
                // type, start, destination, time, then price again. If any check fails, nothing is sent.
                if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                } else if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
                    showToast("未获取到套餐价");
                    return;
                }
                if (TextUtils.isEmpty(startPosition)) {
                    showToast("上车地点不能为空");
                    return;
                }
                // The destination is checked through the label text, while the start is checked
                // through the startPosition field.
                if (TextUtils.isEmpty(mSendPlaneArrivePosition.getText().toString())) {
                    showToast("下车地点不能为空");
                    return;
                }
                if (TextUtils.isEmpty(appointmentTime)) {
                    showToast("预约时间不能为空");
                    return;
                }
                // With charge type 1, a nonzero packageCost passes the check above, but this test
                // still needs a nonzero totalPrice before the order can be sent.
                if (totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }
                // Builds the order from the collected fields. Coordinates are scaled by 10^6, the
                // expected cost is totalPrice whatever the charge type, and couponId is null when
                // no coupon applies.
                OrderDetailInfo info = new OrderDetailInfo();
                info.setOrderType("OT00004").setUseCarTime(appointmentTime)
                        .setOrderBeginAddress(startPosition).setOrderBeginAddressDetail(startPositionDetail)
                        .setOrderBeginAddressLatitude((int) (startPositionLatitude * Math.pow(10, 6)))
                        .setOrderBeginAddressLongitude((int) (startPositionLongitude * Math.pow(10, 6)))
                        .setOrderTargetAddress(arrivePosition).setOrderTargetAddressDetail(arrivePositionDetail)
                        .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * Math.pow(10, 6)))
                        .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * Math.pow(10, 6)))
                        .setOrderCarTypeId(chooseCarTypeId).setOrderCarTypeName(chooseCarTypeName)
                        .setExpectDistance(distance).setExpectDurationTime(duration).setExpectCost(totalPrice)
                        .setPassengerName(contactsName).setPassengerPhone(contactsPhone)
                        .setPassengerMessage(contactMessage).setCouponId(couponId).setCustomerId(BaseActivity.getCustomerId(mContext))
                        .setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType());
                // 出租车不需要判断余额
                if (!"出租车".equals(chooseCarTypeName)) {
                    // Balance check, skipped for the car type name literal above. With a balance
                    // of 30.5 and a totalPrice of 45, the not-enough dialog opens carrying the
                    // order, so driver recharge can submit it. A negative balance opens the dialog
                    // with no order, and a balance of 45 or more falls through to the submit.
                    if (avaliableBalance < 0) {// 余额小于0
                        showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                        return;
                    } else if (avaliableBalance < totalPrice) {// 余额不足
                        showTipDialog(FLAG_BALANCE_NOT_ENOUGH, info);
                        return;
                    }
                }
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), info, SendPlaneFragment.this);
                break;
        }
    }

    /**
     * Changes the host window's transparency; the edited attributes must be set back on the window
     * for the change to take effect.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Creates a new formatter on each call, so no SimpleDateFormat instance is shared between
     * callers; it uses the default time zone, and 2:05 pm becomes "... 14:05:00".
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Dispatches on requestCode only and never checks resultCode. Each branch acts only when data
     * is non-null, so a picker that returns no Intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new destination always requests a fresh estimate, using the current start coordinates
        // and car type as they stand.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                mSendPlaneArrivePosition.setText(arrivePosition);
                ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * Math.pow(10, 6)),
                        (int) (startPositionLongitude * Math.pow(10, 6)), (int) (arrivePositionLatitude * Math.pow(10, 6)),
                        (int) (arrivePositionLongitude * Math.pow(10, 6)), "OT00004", chooseCarTypeId,
                        MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, SendPlaneFragment.this);
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                mSendPlaneStartPosition.setText(startPosition);
                // A new start requests an estimate only when a destination has already been
                // chosen.
                if (!TextUtils.isEmpty(arrivePosition)) {
                    // 已经有到达目的地，需要获取预估价
                    ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * Math.pow(10, 6)),
                            (int) (startPositionLongitude * Math.pow(10, 6)), (int) (arrivePositionLatitude * Math.pow(10, 6)),
                            (int) (arrivePositionLongitude * Math.pow(10, 6)), "OT00004", chooseCarTypeId,
                            MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, SendPlaneFragment.this);
                }
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactsMessage");
                mSendPlaneForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                // An empty couponName clears the label, as when the picker returns no coupon.
                if (TextUtils.isEmpty(couponName)) {
                    mSendPlaneCoupon.setText("");
                } else {
                    mSendPlaneCoupon.setText(couponName);
                }
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                // The chosen account replaces the default one, and an empty group customer name is
                // shown with the personal-account label.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mSendPlaneWithUserAccount.setText("个人账户");
                } else {
                    mSendPlaneWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                // The coupon lookup sends totalPrice, so it is repeated for the new
                // relationCustomerId only when an estimate already exists.
                if (totalPrice != 0) {
                    // 获取代用列券
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, SendPlaneFragment.this);
                }
                // A negative balance on the new account prompts for a recharge right away.
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                if (avaliableBalance < 0) {// 余额为负
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields stay null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * The new estimate becomes the pricing basis, and both costs are truncated to int, so an
     * expected cost of 45.8 shows as ¥45. Charge type 0 displays the estimate and hides the tip,
     * while any other type displays the package price and shows the tip. The coupon lookup that
     * follows sends totalPrice even for package pricing, together with relationCustomerId, which
     * is null until a wallet account has loaded.
     */
    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo detailInfo) {
        mDetailInfo = detailInfo;
        packageCost = (int) mDetailInfo.getPackageFixPrice(); // 套餐价
        totalPrice = (int) mDetailInfo.getExpectCost(); // 预估价

        if (mDetailInfo.getChargeType() == 0) {// 打表 按预估价格显示
            mSendPlaneAppointmentMoney.setText("¥" + totalPrice);
            mSendPlaneChargeTypeTip.setVisibility(View.GONE);
        } else {// 套餐
            mSendPlaneAppointmentMoney.setText("¥" + packageCost);
            mSendPlaneChargeTypeTip.setVisibility(View.VISIBLE);
        }
        mSendPlaneProjectionDetail.setVisibility(View.VISIBLE);
        // distance is a float, but the value passes through an int cast, so 12.7 is stored as
        // 12.0.
        distance = (int) detailInfo.getExpectDistance();
        duration = detailInfo.getExpectDurationTime();

        // 预估价获取完成后获取代用列券
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId,
                totalPrice, SendPlaneFragment.this);
    }

    /**
     * Resets every value that the order checks look at, so ordering is refused until a later
     * estimate succeeds; the loading dialog is also dismissed here directly.
     */
    @Override
    public void onExpectCostRequestFailure() {
        mDetailInfo = null;
        mSendPlaneProjectionDetail.setVisibility(View.GONE);
        mDialog.dismiss();
        duration = 0;
        distance = 0;
        totalPrice = 0;
        packageCost = 0;
        mSendPlaneAppointmentMoney.setText("¥0");
        showToast("预估价估算失败");
    }

    /**
     * Copies into mList in place because the adapter wraps that same list. The first type becomes
     * the default selection, but no estimate is requested here. An empty result leaves
     * isDataLoaded false, so the next initData fetches the list again.
     */
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> list) {
        mList.clear();
        mList.addAll(list);
        if (mList == null || mList.size() <= 0) {
            showToast("暂无数据");
            return;
        }
        chooseCarTypeId = mList.get(0).getCarTypeId();
        chooseCarTypeName = mList.get(0).getCarTypeName();
        serviceCarInfo = mList.get(0);
        mAdapter.notifyDataSetChanged();
        isDataLoaded = true;
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        // The error code is turned into a message by the inherited errorCodeToString.
        showToast(errorCodeToString(errorCode));
    }

    /**
     * The new order id is attached to the returned info before it is passed on, and the host
     * activity is then finished.
     */
    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo info) {
        // 下单成功,跳入预约行程未结束的界面
        info.setOrderId(orderId);
        Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", info);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSubmitOrderFailure(QueryResult result) {
        showToast(result.getExceptionMessage());
    }

    /**
     * A null list is treated as empty. The first coupon is preselected, so its couponId goes with
     * the order unless the user picks a different one.
     */
    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> couponInfoList) {
        // 可用代金券请求成功
        mCouponInfos = couponInfoList != null ? couponInfoList : new ArrayList<CouponInfo>();
        if (mCouponInfos == null || mCouponInfos.size() <= 0) {
            mSendPlaneCoupon.setText("");
            mSendPlaneCoupon.setHint("未使用");
            mCouponInfos.clear();
            couponId = null;
            mSendPlaneCouponLayout.setVisibility(View.VISIBLE);
            return;
        }
        // 代金券列表中第一个为默认选择的使用
        couponName = mCouponInfos.get(0).getCouponName();
        couponId = mCouponInfos.get(0).getCouponId();
        mSendPlaneCoupon.setText(couponName);
        mSendPlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the same state as an empty coupon list: no couponId, and the row still visible.
     */
    @Override
    public void onUsableCouponRequestFailure() {
        // 可用代金券请求失败
        mSendPlaneCoupon.setText("");
        mSendPlaneCoupon.setHint("未使用");
        mCouponInfos.clear();
        couponId = null;
        mSendPlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The response list replaces mWalletAccountList, and an empty list leaves the previous account
     * and balance untouched. relationCustomerId and the balance come from the first account, and
     * only the single-account case prompts at once on a negative balance, dismissing the loading
     * dialog first.
     */
    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> mAccountList) {
        // 钱包账号请求成功
        mWalletAccountList.clear();
        mWalletAccountList = mAccountList;
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        // The first account is shown as the personal account. The account picker is shown only
        // when there is more than one account.
        mWalletAccount = mWalletAccountList.get(0);
        mSendPlaneWithUserAccount.setText("个人账户");
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        if (mWalletAccountList.size() == 1) {
            mSendPlaneWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {// 余额为负
                mDialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mSendPlaneWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    /**
     * Requests that report through this fragment show the shared loading dialog when they start.
     */
    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    /**
     * Every transport error shows the same generic string resource; errorMessage itself is not
     * displayed.
     */
    @Override
    public void onRequestError(String errorMessage) {
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * The session was rejected: the code's message is shown, login state is cleared through
     * BaseActivity, the login screen is opened and the host activity is finished.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    public void onBackPressed() {
    }
}
