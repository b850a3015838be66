/*
 * Implements a fragment for booking a half-day or full-day rental car. It loads car types, wallet
 * accounts, an expected cost and usable coupons through ApiService, gathers the pick-up place,
 * passenger contact, coupon and account from pickers opened with startActivityForResult, and
 * submits an order. The API calls report back through the presenter callbacks this class
 * implements, and each callback writes fields that later steps read: a car type choice triggers
 * the cost query, a cost result triggers the coupon query, and the call-car click checks the
 * gathered fields before submitting. One LoadingDialog is shown and hidden around requests, and a
 * successful submit or a recharge choice finishes the host activity.
 */
package cn.syvitra.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 日租车
 */
public class DailyRentCarFragment extends BaseFragment implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter, SubmitOrderPresenter2, UsableCouponListPresenter, ExpectCostPresenter, WalletAccountPresenter {
    @Bind(R.id.dailyRentCarStartPosition)
    TextView mDailyRentCarStartPosition;
    @Bind(R.id.dailyRentCarChooseTime)
    TextView mDailyRentCarChooseTime;
    @Bind(R.id.dailyRentCarForOther)
    TextView mDailyRentCarForOther;
    @Bind(R.id.dailyRentCarTypeListView)
    RecyclerView mDailyRentCarTypeListView;
    @Bind(R.id.dailyRentCarCoupon)
    TextView mDailyRentCarCoupon;
    @Bind(R.id.dailyRentCarCouponLayout)
    LinearLayout mDailyRentCarCouponLayout;
    @Bind(R.id.dailyRentCarAppointmentMoney)
    TextView mDailyRentCarAppointmentMoney;
    @Bind(R.id.dailyRentCarWithUserAccount)
    TextView mDailyRentCarWithUserAccount;
    @Bind(R.id.dailyRentCarWithUserAccountLayout)
    LinearLayout mDailyRentCarWithUserAccountLayout;
    @Bind(R.id.dailyRentCarWithUserAccountLayoutRoot)
    LinearLayout mDailyRentCarWithUserAccountLayoutRoot;
    @Bind(R.id.dailyRentCarProjectionDetail)
    TextView mDailyRentCarProjectionDetail;
    @Bind(R.id.dailyRentCarChargeTypeTip)
    TextView mDailyRentCarChargeTypeTip;
    /**
     * Created in initData over mList, which onServiceCarInfoRequestSuccess refills in place before
     * calling notifyDataSetChanged.
     */
    private ServiceCarRecyclerAdapter mAdapter;
    /**
     * Created once in onCreate; onRequestStart shows it and onRequestFinish dismisses it.
     */
    private LoadingDialog mDialog;
    /**
     * Filled only from the start-position picker result (request code StartPositionRequestCode); before that the strings
     * are null and the coordinates are 0.
     */
    private String startPosition, startPositionDetail;
    private double startPositionLatitude, startPositionLongitude;
    /**
     * Passenger details from the contact picker; they stay null unless that picker returns data,
     * and they are put into the order as they are.
     */
    private String contactsName, contactsPhone, contactMessage;
    /**
     * isInited becomes true in onViewCreated, once the bound views exist. isDataLoaded becomes
     * true only after a non-empty car type list arrives; until then, each initData call rebuilds
     * the adapter and requests the list again.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;
    private CarTypeInfo serviceCarInfo;
    private String chooseCarTypeId, chooseCarTypeName;
    /**
     * Both prices are ints taken from the expected cost result, and 0 means no cost is known yet.
     * The call-car click refuses to submit while a price it needs is 0.
     */
    private int totalPrice = 0;
    private int packageCost = 0;
    private List<CarTypeInfo> mList = new ArrayList<>();
    private String couponName, couponId;
    private WalletAccount mWalletAccount;
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    /**
     * Available balance of the selected wallet account, compared with totalPrice before
     * submitting.
     */
    private float avaliableBalance;
    private OrderDetailInfo mDetailInfo;
    private String relationCustomerId;
    /**
     * Set only by openChooseTimeView, in yyyy-MM-dd HH:mm:ss form; while it is empty, the call-car
     * click refuses to submit.
     */
    private String appointmentTime;
    /**
     * Flags passed to showTipDialog. FLAG_BALANCE_NEGATIVE hides the driver-recharge option, and
     * no order is attached to it.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;

    /**
     * rentType holds one of these, taken from the position argument. It picks order type OT00005
     * for half-day and OT00006 for daily, both in the cost query and in the submitted order. Any
     * other value sends no cost query and leaves the order type unset.
     */
    private final int HALF_DAILY_RENT_CAR = 1, DAILY_RENT_CAR = 2;
    private int rentType;

    public DailyRentCarFragment() {
        // Required empty public constructor
    }

    /**
     * The position given here is stored as the fragment argument and read back as rentType in
     * onCreate; for example, position 2 yields a daily rental.
     */
    public static DailyRentCarFragment newInstance(int position) {
        DailyRentCarFragment fragment = new DailyRentCarFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, rentType stays 0, which matches neither rent type.
        if (getArguments() != null) {
            rentType = getArguments().getInt("position");
        }

        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    /**
     * Runs only when the view exists (isInited) and the fragment is visible (isVisible, kept by
     * BaseFragment). onViewCreated and lazyLoad both call it, so the work happens on the first
     * call where both hold. The wallet account query runs on every such call, while the car type
     * list is requested only until it has loaded.
     */
    private void initData() {
        if (!isVisible || !isInited) {
            return;
        }
        //查询钱包账户
        ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);

        if (!isDataLoaded) {
            // The adapter is given mList itself, which onServiceCarInfoRequestSuccess refills in
            // place before notifying it.
            mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
            mDailyRentCarTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mDailyRentCarTypeListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            ApiService.getServiceCarInfoAction(getCookieInfo(mContext), MainActivity.openCityId, null, this);
        }


    }

    /**
     * orderInfo is the order to submit if the user picks driver recharge; it is null in the
     * negative-balance case, where that option is hidden. Nothing is shown without a selected
     * account, and an account whose type is not WAT0001 gets a toast instead of the dialog.
     */
    private void showTipDialog(int flag, final OrderDetailInfo orderInfo) {
        if (mWalletAccount == null) {
            return;
        }
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }


        final SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
        if (flag == FLAG_BALANCE_NEGATIVE) {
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
                // Submits the prepared order unchanged despite the low balance; the result comes
                // back to onSubmitOrderSuccess or onSubmitOrderFailure.
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, DailyRentCarFragment.this);
            }
        });
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wallet for the selected account and finishes the host activity, which
                // leaves the booking form.
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Makes the tapped car type the chosen one, clears the highlight on the visible items and
     * highlights the tapped one. It then requests a new expected cost for that type, whose result
     * replaces mDetailInfo and both prices.
     */
    @Override
    public void onItemClick(TextView textView, ImageView imageView, int position) {
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        clearAllViewBackground();
        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);

//        查询预估价接口:后台接口: orderType 订单类型 carTypeId
        if (HALF_DAILY_RENT_CAR == rentType) {
            // The four zeros and the "0" string are sent as fixed values; the answer arrives in
            // onExpectCostRequestSuccess or onExpectCostRequestFailure.
            ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00005", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
        } else if (DAILY_RENT_CAR == rentType) {
            ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00006", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
        }

    }

    /**
     * Only items with a bound view holder are reset, since findViewHolderForAdapterPosition
     * returns null for positions not currently laid out. Image resource 0 removes the selection
     * mark.
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder holder = mDailyRentCarTypeListView.findViewHolderForAdapterPosition(i);
            if (holder != null) {

                TextView textView = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                textView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));

                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                imageView.setImageResource(0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_rent_car, container, false);
        // Fills the @Bind fields through the generated binder; they stay valid until
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initData, which returns early while isInited is false.
        isInited = true;
        initData();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * One handler for all seven clickable views, told apart by id. Each picker is started for a
     * result that onActivityResult applies.
     */
    @OnClick({R.id.dailyRentCarForOtherLayout, R.id.dailyRentCarChooseTime, R.id.dailyRentCarStartPosition, R.id.dailyRentCarCouponLayout, R.id.dailyRentCarWithUserAccountLayout, R.id.dailyRentCarProjectionDetail, R.id.dailyRentCallCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dailyRentCarCouponLayout:
                // The coupon list comes from the latest usable coupon query, so it stays empty
                // until an expected cost has loaded.
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                Intent intent = new Intent(mContext, CanUseCouponActivity.class);
                intent.setAction("ChooseUsableCouponAction");
                intent.putExtra("couponList", mCouponInfos);
                startActivityForResult(intent, AppConstants.ChooseCouponRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.dailyRentCarWithUserAccountLayout:
                Intent intent3 = new Intent(mContext, ChooseWalletAccountActivity.class);
                intent3.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(intent3, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.dailyRentCarProjectionDetail:
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                // Charge type 0 opens the detailed estimate screen; any other charge type shows
                // the rules in a dialog.
                if (mDetailInfo.getChargeType() == 0) {
                    Intent intent1 = new Intent(mContext, ProjectionCostDetailActivity.class);
                    intent1.putExtra("serviceCarInfo", serviceCarInfo);
                    intent1.putExtra("detailInfo", mDetailInfo);
                    startActivity(intent1);
                } else {
                    CostRulerDialog dialog = new CostRulerDialog(mContext);
                    dialog.setCostData(mDetailInfo);
                    dialog.show();
                }

                break;
            case R.id.dailyRentCarForOtherLayout:
                startActivityForResult(new Intent(mContext, ChooseContactsActivity.class), AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.dailyRentCarStartPosition:
                Intent intent2 = new Intent(mContext, ChoosePositionActivity.class);
                intent2.setAction("ChooseStartPositionAction");
                startActivityForResult(intent2, AppConstants.StartPositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // The checks run in this order, and the first failure shows a toast and stops:
            // account, charge info, the price the charge type needs, time, pick-up place, then
            // totalPrice again. The final totalPrice check applies to every charge type, so charge
            // type 1 needs both packageCost and totalPrice to be non-zero.
            case R.id.dailyRentCallCar:
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }

                if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }
                if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
                    showToast("未获取到套餐价");
                    return;
                }
                if (TextUtils.isEmpty(appointmentTime)) {
                    showToast("预约时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startPosition)) {
                    showToast("上车地点不能为空");
                    return;
                }
                if (totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }

                OrderDetailInfo info = new OrderDetailInfo();
                if (rentType == HALF_DAILY_RENT_CAR) {
                    info.setOrderType("OT00005");
                } else if (rentType == DAILY_RENT_CAR) {
                    info.setOrderType("OT00006");
                }

                // Coordinates go out as ints in millionths of a degree, and the cast drops any
                // further fraction: latitude 31.2345678 becomes 31234567. The contact fields and
                // couponId may be null when their pickers were not used.
                info.setUseCarTime(appointmentTime)
                        .setOrderBeginAddress(startPosition)
                        .setOrderBeginAddressDetail(startPositionDetail)
                        .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1000000))
                        .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1000000))
                        .setOrderCarTypeId(chooseCarTypeId)
                        .setOrderCarTypeName(chooseCarTypeName)
                        .setExpectCost(totalPrice)
                        .setPassengerName(contactsName)
                        .setPassengerPhone(contactsPhone)
                        .setPassengerMessage(contactMessage)
                        .setCouponId(couponId)
                        .setCustomerId(BaseActivity.getCustomerId(mContext))
                        .setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType());
                // The balance check is skipped when the chosen car type name is exactly 出租车.
                // Otherwise the float balance is compared with the int price: a balance of 30.5
                // against totalPrice 58 opens the not-enough dialog carrying this order, while a
                // negative balance opens the other dialog without it.
                if (!"出租车".equals(chooseCarTypeName)) {
                    if (avaliableBalance < 0) {
                        showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                        return;
                    } else if (avaliableBalance < totalPrice) {
                        showTipDialog(FLAG_BALANCE_NOT_ENOUGH, info);
                        return;
                    }
                }
                // Reached with enough balance or for that car type; on success,
                // onSubmitOrderSuccess opens the order detail screen.
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), info, this);
                break;
            case R.id.dailyRentCarChooseTime:
                openChooseTimeView();
                break;
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss in the device's default time zone, building a new formatter
     * on each call.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Sets the appointment without showing any picker: a click at 14:03:20 gives 14:08:20 on the
     * matching date, and each later click moves it forward again from the new current time.
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        // 默认预约时间为五分钟后
        String time = getTime(new Date(System.currentTimeMillis() + 5 * 60 * 1000));
        mDailyRentCarChooseTime.setText(time);
        appointmentTime = time;
    }


    /**
     * Each result is applied only when data is non-null, and resultCode is not checked. Request
     * codes are matched against the same AppConstants values used in onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                // A missing extra leaves -1 in the coordinate.
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);

                mDailyRentCarStartPosition.setText(startPosition);

            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactsMessage");

                mDailyRentCarForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                if (TextUtils.isEmpty(couponName)) {
                    mDailyRentCarCoupon.setText("");
                } else {
                    mDailyRentCarCoupon.setText(couponName);
                }
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                // Replacing the account here changes which account id and balance the next submit
                // uses.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mDailyRentCarWithUserAccount.setText("个人账户");
                } else {
                    mDailyRentCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                // Coupons depend on the account's relationCustomerId, so they are queried again,
                // but only once a price is known, since the query sends totalPrice.
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
                }


                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }

        }
    }

    /**
     * Preselects the first car type and requests its expected cost, as a tap on it would.
     * isDataLoaded is set only here, so an empty list lets the next initData request the list
     * again.
     */
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> targetList) {
        mList.clear();
        mList.addAll(targetList);
        if (mList != null && mList.size() > 0) {
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mAdapter.notifyDataSetChanged();
            isDataLoaded = true;
//        查询预估价接口:后台接口: orderType 订单类型 carTypeId
            if (HALF_DAILY_RENT_CAR == rentType) {
                ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00005", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
            } else if (DAILY_RENT_CAR == rentType) {
                ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00006", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
            }
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo detailInfo) {
        // The new id is stored on the returned detail before it is passed to the journey detail
        // screen; the host activity then finishes.
        detailInfo.setOrderId(orderId);
        Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", detailInfo);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSubmitOrderFailure(QueryResult result) {
        showToast(result.getExceptionMessage());

    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {
        // A null list is replaced by an empty one, so the else branch can call clear() on it.
        mCouponInfos = list == null ? new ArrayList<CouponInfo>() : list;
        // The first usable coupon is applied by default; the user can change it through the coupon
        // picker.
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            mDailyRentCarCoupon.setText(couponName);
        } else {
            mDailyRentCarCoupon.setText("");
            mDailyRentCarCoupon.setHint("未使用");
            mCouponInfos.clear();
            couponId = null;
        }
        // The coupon row is shown after the first answer, success or failure, and nothing in this
        // class hides it again.
        mDailyRentCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUsableCouponRequestFailure() {
        // A failure resets to no coupon, so the next order is sent without a couponId.
        mDailyRentCarCoupon.setText("");
        mDailyRentCarCoupon.setHint("未使用");
        mCouponInfos.clear();
        couponId = null;
        mDailyRentCarCouponLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo info) {
        // Both prices are cast to int, so a fractional cost such as 58.9 becomes 58.
        mDetailInfo = info;
        packageCost = (int) info.getPackageFixPrice();
        totalPrice = (int) info.getExpectCost();
        // Charge type 0 shows the expected cost; other types show the package price together with
        // the charge-type tip.
        if (mDetailInfo.getChargeType() == 0) {
            mDailyRentCarAppointmentMoney.setText("¥" + totalPrice);
            mDailyRentCarChargeTypeTip.setVisibility(View.GONE);
        } else {
            mDailyRentCarChargeTypeTip.setVisibility(View.VISIBLE);
            mDailyRentCarAppointmentMoney.setText("¥" + packageCost);
        }
        // Coupons are then queried for this price; relationCustomerId is still null if no wallet
        // account has been loaded yet.
        mDailyRentCarProjectionDetail.setVisibility(View.VISIBLE);
        //调用查询代金券接口
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
    }

    @Override
    public void onExpectCostRequestFailure() {
        // Zeroed prices make the call-car click stop at its price checks until a new estimate
        // arrives.
        mDailyRentCarProjectionDetail.setVisibility(View.GONE);
        totalPrice = 0;
        packageCost = 0;
        mDailyRentCarAppointmentMoney.setText("¥0");
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {
        // The old list is cleared, then the field is replaced by the new list. Position 0 is taken
        // as the default account and labelled "个人账户"; an empty list sets no account.
        mWalletAccountList.clear();
        mWalletAccountList = list;
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        mWalletAccount = mWalletAccountList.get(0);
        mDailyRentCarWithUserAccount.setText("个人账户");
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        // With one account there is nothing to pick, so the picker row is hidden. The loading
        // dialog is dismissed before the negative-balance dialog is shown.
        if (mWalletAccountList.size() == 1) {
            mDailyRentCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                mDialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mDailyRentCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failures are ignored; mWalletAccount keeps its value, so the call-car click is refused while
     * it is still null.
     */
    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        // Shows the one LoadingDialog built in onCreate; onRequestFinish dismisses it.
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Logs the user out, opens the login screen and finishes the host activity.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
    }

    public void onBackPressed() {
    }
}
