/*
 * Runs a booking form for a trip tied to a flight number. It collects pickup and drop-off places,
 * a time, a flight number, a passenger, a car type, a coupon and a wallet account, prices the trip
 * and submits an order. Network requests go through ApiService, and their results come back to
 * this fragment's presenter callbacks. The car-type reply picks a default car, the expected-cost
 * reply sets the price fields and triggers a coupon request, and the wallet reply sets the default
 * account and balance. Choices made in other activities return through onActivityResult; a new
 * place there, or a new car in onItemClick, requests the cost again. The call-car click checks
 * this shared state and either submits the order or shows a balance dialog. A successful submit
 * opens the order screen and finishes the host activity.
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
import cn.syvitra.user.activities.ChoosePlaneNumberActivity;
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
 * The fragment is its own adapter click listener and the receiver for five presenter interfaces,
 * so every ApiService call here passes this.
 */
public class ReceivePlaneFragment extends BaseFragment implements ServiceCarRecyclerAdapter.ItemClickListener,
        WalletAccountPresenter, ServiceCarInfoPresenter, SubmitOrderPresenter2, ExpectCostPresenter, UsableCouponListPresenter {
    /**
     * Set once the view exists. initData needs it together with the base class visibility flag
     * before it touches any bound view.
     */
    private boolean isInited = false;
    /**
     * Turns true only after a non-empty car-type list arrives. Until then, each initData call
     * rereads the start place from the activity intent, rebuilds the adapter and requests car
     * types again.
     */
    private boolean isDataLoaded = false;
    private List<CarTypeInfo> mList = new ArrayList<>();
    private String contactsName, contactsPhone;
    private String startPosition, startPositionDetail;
    private double startPositionLatitude, startPositionLongitude;
    private String appointmentTime;
    private String arrivePosition, arrivePositionDetail;
    private double arrivePositionLatitude, arrivePositionLongitude;
    private LoadingDialog mDialog;
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    private ServiceCarRecyclerAdapter mAdapter;
    private String planeNumber;
    private String contactMessage;
    /**
     * Replaced on each coupon reply. While it is empty, the coupon row shows a toast instead of
     * opening the picker.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private String couponId;
    private String couponName;
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    private WalletAccount mWalletAccount;
    /**
     * Both prices are whole units shown after the ¥ sign, truncated from the cost reply. Zero
     * means no price yet and blocks submitting.
     */
    private int totalPrice = 0;
    private int packageCost = 0;
    private float distance;
    private int duration;
    private String relationCustomerId;
    private CarTypeInfo serviceCarInfo;
    private OrderDetailInfo mDetailInfo;
    /**
     * Available balance of the selected wallet account. It is compared with totalPrice before
     * submitting, and any value below zero triggers the negative-balance dialog.
     */
    private float avaliableBalance;
    /**
     * These values select which text and buttons showTipDialog uses.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0, FLAG_BALANCE_NEGATIVE = 1;

    public static ReceivePlaneFragment newInstance() {
        return new ReceivePlaneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and shared by every request through onRequestStart
        // and onRequestFinish.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    /**
     * Override of the base class hook. Routing both this and onViewCreated through initData means
     * loading starts with whichever of visibility and view creation comes last.
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initData() {
        // Both flags are needed because the bound view fields are unset before onCreateView, and
        // no requests are sent while the fragment is hidden.
        if (isVisible && isInited) {
            //获取账户信息
            ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);

            if (!isDataLoaded) {
                Intent mIntent = getActivity().getIntent();
                // The start place comes from the host activity's intent. -1.0 is only the fallback
                // when an extra is absent, and scaled it would be sent as -1000000.
                startPositionLatitude = mIntent.getDoubleExtra("startLatitude", -1.0);
                startPositionLongitude = mIntent.getDoubleExtra("startLongitude", -1.0);
                startPosition = mIntent.getStringExtra("startPosition");
                startPositionDetail = mIntent.getStringExtra("startPositionDetail");
                mReceivePlaneStartPosition.setText(startPosition);

                // The adapter wraps mList itself, so the later clear and addAll in the car-type
                // callback appear after notifyDataSetChanged without a new adapter.
                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                mReceivePlaneTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mReceivePlaneTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);

                // The reply arrives in onServiceCarInfoRequestSuccess or
                // onServiceCarInfoRequestFailure.
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), MainActivity.openCityId, null, this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready before calling initData, which would otherwise do nothing.
        isInited = true;
        initData();
    }

    public void onBackPressed() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_plane, container, false);
        // Runs the generated binder, so every @Bind field below is set before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views; callbacks that arrive after this point must not use them.
        ButterKnife.unbind(this);
    }

    /**
     * ButterKnife fills the fields below from the layout ids, which is why they are
     * package-visible rather than private.
     */
    @Bind(R.id.receivePlaneForOther)
    TextView mReceivePlaneForOther;

    @Bind(R.id.receivePlaneChooseTime)
    TextView mReceivePlaneChooseTime;

    @Bind(R.id.receivePlanePlaneNumber)
    TextView mReceivePlanePlaneNumber;

    @Bind(R.id.receivePlaneStartPosition)
    TextView mReceivePlaneStartPosition;

    @Bind(R.id.receivePlaneArrivePosition)
    TextView mReceivePlaneArrivePosition;

    @Bind(R.id.receivePlaneTypeListView)
    RecyclerView mReceivePlaneTypeListView;

    @Bind(R.id.receivePlaneCoupon)
    TextView mReceivePlaneCoupon;

    @Bind(R.id.receivePlaneCouponLayout)
    LinearLayout mReceivePlaneCouponLayout;

    @Bind(R.id.receivePlaneAppointmentMoney)
    TextView mReceivePlaneAppointmentMoney;

    @Bind(R.id.receivePlaneWithUserAccount)
    TextView mReceivePlaneWithUserAccount;

    @Bind(R.id.receivePlaneWithUserAccountLayoutRoot)
    LinearLayout mReceivePlaneWithUserAccountLayoutRoot;

    @Bind(R.id.receivePlaneWithUserAccountLayout)
    LinearLayout mReceivePlaneWithUserAccountLayout;

    @Bind(R.id.receivePlaneProjectionDetail)
    TextView mReceivePlaneProjectionDetail;

    @Bind(R.id.receivePlaneChargeTypeTip)
    TextView mReceivePlaneChargeTypeTip;

    /**
     * All nine clickable views share this handler, which branches on the view id. Screens opened
     * for a result report back through onActivityResult under the request code used in each
     * branch.
     */
    @OnClick({
            R.id.receivePlaneForOtherLayout,
            R.id.receivePlaneProjectionDetail,
            R.id.receivePlaneChooseTime,
            R.id.receivePlanePlaneNumber,
            R.id.receivePlaneStartPosition,
            R.id.receivePlaneArrivePosition,
            R.id.receivePlaneCouponLayout,
            R.id.receivePlaneCallCar,
            R.id.receivePlaneWithUserAccountLayout
    })
    public void onClick(View view) {
        Intent mIntent;
        // The request codes ArrivePositionRequestCode, StartPositionRequestCode, ChooseContactsRequestCode, ChooseCouponRequestCode and ChoosePlaneNumberRequestCode must match the branches in onActivityResult.
        switch (view.getId()) {
            case R.id.receivePlaneForOtherLayout:
                mIntent = new Intent(mContext, ChooseContactsActivity.class);
                startActivityForResult(mIntent, AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.receivePlaneChooseTime:
                openChooseTimeView();
                break;
            case R.id.receivePlanePlaneNumber:
                mIntent = new Intent(mContext, ChoosePlaneNumberActivity.class);
                startActivityForResult(mIntent, AppConstants.ChoosePlaneNumberRequestCode);
                break;
            case R.id.receivePlaneStartPosition:
                mIntent = new Intent(mContext, ChoosePositionActivity.class);
                mIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(mIntent, AppConstants.StartPositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.receivePlaneArrivePosition:
                mIntent = new Intent(mContext, ChoosePositionActivity.class);
                mIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(mIntent, AppConstants.ArrivePositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.receivePlaneCouponLayout:
                // Only the coupon callbacks fill this list; before any reply or after a failure it
                // is empty and the picker is not opened.
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                mIntent = new Intent(mContext, CanUseCouponActivity.class);
                mIntent.setAction("ChooseUsableCouponAction");
                mIntent.putExtra("couponList", mCouponInfos);
                startActivityForResult(mIntent, AppConstants.ChooseCouponRequestCode);
                break;
            case R.id.receivePlaneCallCar:
                // mWalletAccount is set only by a non-empty wallet reply or by the account picker.
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                // This checks the displayed text, which is set only when the drop-off picker
                // returns data.
                if (TextUtils.isEmpty(mReceivePlaneArrivePosition.getText().toString())) {
                    showToast("下车地点不能为空");
                    return;
                }
                //检查服务车类型信息和计费规则是否已经获取到
                if (serviceCarInfo != null && mDetailInfo != null) {
                    // For charge type 0 the expected cost must be non-zero, and for charge type 1
                    // the package price must be. The later totalPrice check applies to both, so
                    // charge type 1 with packageCost 80 and totalPrice 0 passes here but stops
                    // there.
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
                    if (totalPrice == 0) {
                        showToast("正在计算预估价,请稍后...");
                        return;
                    }

                    // Coordinates are sent as integers in millionths of a degree, truncated toward
                    // zero, so 31.2345678 becomes 31234567. The order type literal matches the one
                    // sent with each cost request.
                    OrderDetailInfo mOrderInfo = new OrderDetailInfo();
                    mOrderInfo.setOrderType("OT00003")
                            .setUseCarTime(appointmentTime)
                            .setOrderBeginAddress(startPosition)
                            .setOrderBeginAddressDetail(startPositionDetail)
                            .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1e6))
                            .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1e6))
                            .setOrderTargetAddress(arrivePosition)
                            .setOrderTargetAddressDetail(arrivePositionDetail)
                            .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1e6))
                            .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1e6))
                            .setOrderCarTypeId(chooseCarTypeId)
                            .setOrderCarTypeName(chooseCarTypeName)
                            .setExpectDistance(distance)
                            .setExpectDurationTime(duration)
                            .setExpectCost(totalPrice)
                            .setPassengerName(contactsName)
                            .setPassengerPhone(contactsPhone)
                            .setPassengerMessage(contactMessage)
                            .setCouponId(couponId)
                            .setCustomerId(BaseActivity.getCustomerId(mContext))
                            .setWalletAccountId(mWalletAccount.getWalletAccountId())
                            .setFlightNumber(planeNumber)
                            .setChargeType(mDetailInfo.getChargeType());
                    // The balance checks are skipped only when the car type name equals the
                    // literal compared here.
                    if (!"出租车".equals(chooseCarTypeName)){
                        if (avaliableBalance < 0) {
                            showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                            return;
                        }
                        // Compares the float balance with the integer cost. A balance of 30.5
                        // against a cost of 45 opens the not-enough dialog, which receives the
                        // built order so its driver-recharge button can submit it.
                        if (avaliableBalance < totalPrice) {
                            //提示司机代充,充值
                            showTipDialog(FLAG_BALANCE_NOT_ENOUGH, mOrderInfo);
                            return;
                        }
                    }
                    // The result comes back through onSubmitOrderSuccess or onSubmitOrderFailure.
                    ApiService.getSubmitOrderAction(getCookieInfo(mContext), mOrderInfo, this);
                } else {
                    showToast("未获取到计费规则信息");
                    return;
                }
                break;
            case R.id.receivePlaneProjectionDetail:
                // Showing details needs both the selected car type and a cost reply. Charge type 0
                // opens a cost breakdown screen with both; any other charge type shows a rules
                // dialog built from the cost reply alone.
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                if (mDetailInfo.getChargeType() == 0) {
                    mIntent = new Intent(mContext, ProjectionCostDetailActivity.class);
                    mIntent.putExtra("serviceCarInfo", serviceCarInfo);
                    mIntent.putExtra("detailInfo", mDetailInfo);
                    startActivity(mIntent);
                } else {
                    CostRulerDialog mCostDialog = new CostRulerDialog(mContext);
                    mCostDialog.setCostData(mDetailInfo);
                    mCostDialog.show();
                }
                break;
            case R.id.receivePlaneWithUserAccountLayout:
                // Hands the current account list to the picker; the chosen account returns under
                // ChooseWalletAccountRequestCode.
                mIntent = new Intent(mContext, ChooseWalletAccountActivity.class);
                mIntent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(mIntent, AppConstants.ChooseWalletAccountRequestCode);
                break;
        }
    }

    /**
     * Offers a driver recharge or a top-up, but only for an account whose type equals the literal
     * checked below; any other type gets a toast and no dialog. Returns at once when no account is
     * selected.
     */
    private void showTipDialog(int flag,final OrderDetailInfo orderInfo) {
        if (mWalletAccount == null) {
            return;
        }
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        // Inside this method, this local dialog hides the loading-dialog field of the same name.
        SubmitOrderDialog mDialog = new SubmitOrderDialog(mContext);
        // The negative-balance variant is called with a null order and asks for the
        // driver-recharge control to be hidden.
        if (flag == FLAG_BALANCE_NEGATIVE) {
            mDialog.setDriverRechargeVisible(false);
            mDialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
        } else {
            mDialog.setDriverRechargeVisible(true);
            mDialog.setDialogTitle("您的可用余额不足", "司机代充", "充值");
        }
        mDialog.show();
        // Submits the order handed to this method unchanged, through the same callbacks as a
        // normal submit.
        mDialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交司机代充订单
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, ReceivePlaneFragment.this);
            }
        });
        // Opens the wallet screen for the selected account with startActivity, so nothing returns
        // through onActivityResult.
        mDialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, WalletActivity.class);
                mIntent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Changes the alpha of the host activity's window, from 1.0 for fully opaque to 0.0 for fully
     * transparent.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams mParams = getActivity().getWindow().getAttributes();
        mParams.alpha = alpha;
        getActivity().getWindow().setAttributes(mParams);
    }

    /**
     * Sets the appointment to five minutes from now (5 * 60 * 1000 = 300000 ms) with no picker, so
     * each click recomputes it from the current time. The field and the displayed text hold the
     * same string.
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        // 默认预约时间为五分钟后
        String time = getTime(new Date(System.currentTimeMillis() + 5 * 60 * 1000));
        mReceivePlaneChooseTime.setText(time);
        appointmentTime = time;
    }

    /**
     * Formats in the device's default time zone and locale. A new SimpleDateFormat per call avoids
     * sharing an instance of that class, which keeps mutable state.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Each branch acts only when data is non-null. A picker that returns no data leaves the
     * earlier choice in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1.0);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1.0);
                mReceivePlaneArrivePosition.setText(arrivePosition);
                // A new drop-off always re-requests the cost from the current start place and car
                // type; the reply arrives in onExpectCostRequestSuccess.
                ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6)
                        , (int) (startPositionLongitude * 1e6)
                        , (int) (arrivePositionLatitude * 1e6)
                        , (int) (arrivePositionLongitude * 1e6)
                        , "OT00003", chooseCarTypeId
                        , MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1.0);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1.0);
                mReceivePlaneStartPosition.setText(startPosition);
                // A new pickup re-prices only when a drop-off name is already set.
                if (!TextUtils.isEmpty(arrivePosition)) {
                    ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6)
                            , (int) (startPositionLongitude * 1e6)
                            , (int) (arrivePositionLatitude * 1e6)
                            , (int) (arrivePositionLongitude * 1e6)
                            , "OT00003"
                            , chooseCarTypeId
                            , MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId, this);
                }
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactsMessage");
                // Shows name and phone separated by three spaces; the message is kept only for the
                // order.
                mReceivePlaneForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                // An empty name clears the row, so the displayed text follows the returned coupon
                // id.
                if (TextUtils.isEmpty(couponName)) {
                    mReceivePlaneCoupon.setText("");
                } else {
                    mReceivePlaneCoupon.setText(couponName);
                }
            }
        } else if (AppConstants.ChoosePlaneNumberRequestCode == requestCode) {
            if (data != null) {
                planeNumber = data.getStringExtra("planeNumber");
                mReceivePlanePlaneNumber.setText("航班号" + "   " + planeNumber);
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                // The picker returns the whole account. Its relation customer id drives the coupon
                // request, which is sent again only when a price is already known.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mReceivePlaneWithUserAccount.setText("个人账户");
                } else {
                    mReceivePlaneWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
                }
                // A picked account with a negative balance raises the dialog at once rather than
                // waiting for submit.
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    /**
     * pos indexes mList, the list the adapter displays. The tapped type becomes the selection and
     * is re-priced only when a drop-off is shown.
     */
    @Override
    public void onItemClick(TextView tv, ImageView iv, int pos) {
        chooseCarTypeId = mList.get(pos).getCarTypeId();
        chooseCarTypeName = mList.get(pos).getCarTypeName();
        serviceCarInfo = mList.get(pos);
        // Clears the highlight on every attached item before marking the tapped one, so only one
        // item looks selected.
        clearAllViewBackground();
        tv.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        iv.setImageResource(R.drawable.icon_car_selected);
        if (!TextUtils.isEmpty(mReceivePlaneArrivePosition.getText().toString().trim())) {
            ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6)
                    , (int) (startPositionLongitude * 1e6)
                    , (int) (arrivePositionLatitude * 1e6)
                    , (int) (arrivePositionLongitude * 1e6), "OT00003", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId,
                    this);
        }

    }

    /**
     * Resets only items whose view holder is attached; off-screen positions return null and are
     * skipped. Image resource 0 removes the selected icon.
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder viewHolder = mReceivePlaneTypeListView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                ((TextView) viewHolder.itemView.findViewById(R.id.itemServiceCarName)).setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ((ImageView) viewHolder.itemView.findViewById(R.id.itemServiceCarSelected)).setImageResource(0);
            }
        }
    }

    /**
     * Copies the reply into the adapter's list, then makes the first car type the default
     * selection. An empty reply leaves isDataLoaded false, so the next initData asks again.
     */
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carTypeList) {
        mList.clear();
        mList.addAll(carTypeList);
        // mList is never reassigned, so only the size check decides here.
        if (mList != null && mList.size() > 0) {
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            this.serviceCarInfo = mList.get(0);
            mAdapter.notifyDataSetChanged();
            isDataLoaded = true;
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Attaches the returned id to the order, opens the pending-order screen with it, and finishes
     * the host activity so Back does not return to this form.
     */
    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderInfo) {
        orderInfo.setOrderId(orderId);
        Intent mIntent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
        mIntent.setAction("AppointmentCallCarAction");
        mIntent.putExtra("orderInfo", orderInfo);
        startActivity(mIntent);
        getActivity().finish();
    }

    @Override
    public void onSubmitOrderFailure(QueryResult queryResult) {
        showToast(queryResult.getExceptionMessage());
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo mDetailInfo) {
        this.mDetailInfo = mDetailInfo;
        // Both prices are truncated to whole units, so an expected cost of 45.8 becomes 45. Charge
        // type 0 shows totalPrice; any other type shows packageCost with the charge-type tip.
        packageCost = (int) mDetailInfo.getPackageFixPrice();
        totalPrice = (int) mDetailInfo.getExpectCost();
        if (this.mDetailInfo.getChargeType() == 0) {
            mReceivePlaneAppointmentMoney.setText("¥" + totalPrice);
            mReceivePlaneChargeTypeTip.setVisibility(View.GONE);
        } else {
            mReceivePlaneAppointmentMoney.setText("¥" + packageCost);
            mReceivePlaneChargeTypeTip.setVisibility(View.VISIBLE);
        }
        mReceivePlaneProjectionDetail.setVisibility(View.VISIBLE);
        // distance stays a float but loses its fraction, so 12.7 becomes 12.0.
        distance = (int) mDetailInfo.getExpectDistance();
        duration = mDetailInfo.getExpectDurationTime();
        //获取代金券列表,筛选指定乘客下可用代金券
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
    }

    /**
     * Resets every value taken from the last reply, so the call-car checks block submitting until
     * a new cost arrives. The loading dialog is dismissed here too.
     */
    @Override
    public void onExpectCostRequestFailure() {
        this.mDetailInfo = null;
        mReceivePlaneProjectionDetail.setVisibility(View.GONE);
        duration = 0;
        mDialog.dismiss();
        distance = 0;
        totalPrice = 0;
        packageCost = 0;
        mReceivePlaneAppointmentMoney.setText("¥0");
        showToast("预估价估算失败");
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> result) {
        mCouponInfos = result;
        // The first coupon in the reply is preselected. A null or empty reply is replaced by an
        // empty list, so the coupon click sees size zero.
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            mReceivePlaneCoupon.setText(couponName);
        } else {
            mReceivePlaneCoupon.setText("");
            mReceivePlaneCoupon.setHint("未使用");
            mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        mReceivePlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The coupon row stays visible but empty, and the cleared list keeps the picker closed.
     */
    @Override
    public void onUsableCouponRequestFailure() {
        mReceivePlaneCoupon.setText("");
        mReceivePlaneCoupon.setHint("未使用");
        mCouponInfos.clear();
        couponId = null;
        mReceivePlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> result) {
        // This clears the old list, then swaps in the new one. An empty reply sets no account;
        // otherwise the first one is the default.
        mWalletAccountList.clear();
        mWalletAccountList = result;
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        // The first account becomes the default. Its row text is set to the personal label
        // whatever its group name.
        mWalletAccount = mWalletAccountList.get(0);
        mReceivePlaneWithUserAccount.setText("个人账户");
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        // With a single account, the chooser row is hidden and a negative balance raises the
        // dialog at once. With several accounts, that check waits for submit or a choice in the
        // picker.
        if (mWalletAccountList.size() == 1) {
            mReceivePlaneWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                mDialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mReceivePlaneWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure leaves mWalletAccount as it was, so a failure on the first request keeps it null
     * and call-car shows the missing-account toast.
     */
    @Override
    public void onWalletAccountRequestFailure() {

    }

    /**
     * Every request here shows and hides the same loading dialog through this callback and
     * onRequestFinish.
     */
    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String errorMsg) {
        // Ignores the given message and shows a fixed connection-error string resource instead.
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Shows the message mapped by errorCodeToString, logs the user out, opens the login screen and
     * finishes the host activity.
     */
    @Override
    public void onReLogin(String errorMsg) {
        showToast(errorCodeToString(errorMsg));
        BaseActivity.ExitLoginSuccess(mContext);
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        startActivity(mIntent);
        getActivity().finish();
    }

}
